/*
 * Shows the launch screen for two seconds, then requires privacy consent before opening
 * MainActivity. initView sets the theme and creates the timer, initData starts it, and the timer's
 * onFinish runs yinsiDialog. If consent is already stored, the app is initialised and navigation
 * happens at once; otherwise a popup decides between continuing and exiting. onDestroy cancels the
 * timer so no step fires after the screen is gone.
 */
package com.dorromex.arglobeshop.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import androidx.appcompat.app.AppCompatActivity
import com.dorromex.arglobeshop.MyApp
import com.dorromex.arglobeshop.R
import com.dorromex.arglobeshop.base.BaseVMActivity
import com.dorromex.arglobeshop.databinding.ActivitySplashBinding
import com.dorromex.arglobeshop.dialog.XPrivatePopup
import com.dorromex.arglobeshop.ui.main.MainActivity
import com.dorromex.arglobeshop.utils.AccountUtils
import com.dorromex.libs.utils.ext.fillIntentArguments
import com.lxj.xpopup.XPopup

  class SplashActivity : BaseVMActivity<SplashViewModel, ActivitySplashBinding>() {

      /**
       * The timer stays null when initView returns early, so the later ?. calls do nothing.
       */
      private var timer: CountDownTimer? = null;
    override fun initView(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme_Launcher)
        // 从后台重新点击桌面图标启动时，不重复打开启动页
        if (!isTaskRoot
            && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
            && intent.action != null && intent.action.equals(Intent.ACTION_MAIN)
        ) {
            finish()
            // Returning here skips creating the timer, so the consent check and navigation do not
            // run a second time.
            return
        }
        // Ticks every second are ignored; only the finish after 2000 ms matters.
        timer = object : CountDownTimer(2000, 1000) {
            override fun onFinish() {
                yinsiDialog()
            }

            override fun onTick(millisUntilFinished: Long) {}
        }
    }

    fun yinsiDialog() {
        if (AccountUtils.isPrivateAccept()) {
            MyApp.getInstance()!!.initAll()
            gotoActivity()
        } else {
            XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(
                    XPrivatePopup(
                        this@SplashActivity,
                        object : XPrivatePopup.DialogDelegate {
                            override fun onSubmit() {
                                AccountUtils.setPrivateAccept(true)
                                MyApp.getInstance()!!.initAll()
                                gotoActivity()
                            }

                            override fun onCancel() {
                                // Storing false means the popup appears again on the next launch.
                                AccountUtils.setPrivateAccept(false)
                                MyApp.getInstance()!!.exitApp()
                            }
                        }
                    )
                )
                .show()
        }
    }


    fun gotoActivity() {
        val context: Context = this
        val intent = Intent(context, MainActivity::class.java).fillIntentArguments()
        if (context !is AppCompatActivity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
        // Finishing removes the splash screen, so pressing Back from MainActivity does not return
        // here.
        finish()
    }

    override fun initData() {
        timer?.start()
    }


    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        timer = null
    }
}
