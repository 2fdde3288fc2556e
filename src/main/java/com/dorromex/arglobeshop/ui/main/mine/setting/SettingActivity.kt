/*
 * Settings screen that connects each row to a navigation or a confirmed action. Account edits and
 * feedback open their own activities, and the agreement rows open AgreementActivity with a title
 * and a page address. Clearing the cache, logging out and deleting the account run only from the
 * XTipPopup delegate's onSubmit. showCacheSize rebuilds the cache label on every onResume and
 * right after clearing, using the size string of cacheDir. Logout and deletion share one sequence:
 * clear the stored account, finish every open activity, then start LoginActivity.
 */
package com.dorromex.arglobeshop.ui.main.mine.setting

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.FileUtils
import com.dorromex.arglobeshop.base.BaseVMActivity
import com.dorromex.arglobeshop.databinding.ActivitySettingBinding
import com.dorromex.arglobeshop.dialog.XTipPopup
import com.dorromex.arglobeshop.ui.account.LoginActivity
import com.dorromex.arglobeshop.ui.main.mine.setting.feedback.FeedbackActivity
import com.dorromex.arglobeshop.ui.main.mine.setting.updateMobile.UpdateMobileActivity
import com.dorromex.arglobeshop.ui.main.mine.setting.updatePayPwd.UpdatePayPwdActivity
import com.dorromex.arglobeshop.ui.main.mine.setting.updatePwd.UpdatePwdActivity
import com.dorromex.arglobeshop.ui.main.other.AgreementActivity
import com.dorromex.arglobeshop.utils.AccountUtils
import com.dorromex.arglobeshop.utils.VersionUtil
import com.dorromex.libs.core.clickWithTrigger
import com.dorromex.libs.utils.ext.fillIntentArguments
import com.blankj.utilcode.util.ActivityUtils
import com.lxj.xpopup.XPopup
import java.text.DecimalFormat

class SettingActivity : BaseVMActivity<SettingViewModel, ActivitySettingBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.ivBack.clickWithTrigger {
            finish()
        }
        binding.appBar.tvTitle.text = "设置"

        binding.llUpdateMobile.clickWithTrigger {
            startActivity<UpdateMobileActivity>()
        }

        binding.llUpdatePwd.clickWithTrigger {
            startActivity<UpdatePwdActivity>()
        }

        binding.llUpdatePayPwd.clickWithTrigger {
            startActivity<UpdatePayPwdActivity>()
        }
        binding.llAboutUs.clickWithTrigger {
            AgreementActivity.launch(this, "关于我们", "http://203.0.113.11:8886/Api/Public/article_info/cat_id/2")

        }
        binding.llYonghu.clickWithTrigger {
            AgreementActivity.launch(this, "用户协议", "http://203.0.113.11:8886/Api/Public/article_info/cat_id/1")
        }
        binding.llYinsi.clickWithTrigger {
            AgreementActivity.launch(this, "隐私政策", "http://203.0.113.11:8886/Api/Public/article_info/cat_id/1")

        }
        binding.llFeedback.clickWithTrigger {
            startActivity<FeedbackActivity>()
        }

        binding.llClearCash.clickWithTrigger {
            // onSubmit clears the cache first and then recomputes, so the label shows the size
            // left after deletion. onCancel leaves everything unchanged.
            XPopup.Builder(this).asCustom(XTipPopup(this, "确定清除缓存吗", "确定","取消", object : XTipPopup.DialogDelegate {
                override fun onSubmit() {
                    clearWebViewCache()
                    showCacheSize()
                }

                override fun onCancel() {

                }

            })).show()
        }

        binding.llLoginOut.clickWithTrigger {
            XPopup.Builder(this).asCustom(XTipPopup(this, "确定退出登录吗?", "确定", "取消",object : XTipPopup.DialogDelegate {
                override fun onSubmit() {

                    // Order matters here. The account is cleared before the back stack is emptied,
                    // and LoginActivity is started only after finishAllActivities, so the login
                    // screen is left as the only open activity.
                    AccountUtils.logout()
                    ActivityUtils.finishAllActivities()
                    startActivity<LoginActivity>()
                    finish()
                }

                override fun onCancel() {

                }

            })).show()
        }

        binding.llZhuXiao.clickWithTrigger {
            XPopup.Builder(this).asCustom(XTipPopup(this, "确定注销帐号吗?", "确定","取消", object : XTipPopup.DialogDelegate {
                override fun onSubmit() {
                    // This runs the same local sequence as logout above: the account is cleared,
                    // all activities are finished and the login screen is started.
                    AccountUtils.logout()
                    ActivityUtils.finishAllActivities()
                    startActivity<LoginActivity>()
                    finish()
                }

                override fun onCancel() {

                }

            })).show()
        }


    }

    // Opens the given activity; a new task is requested when not started from an AppCompatActivity
    private inline fun <reified T : Activity> startActivity() {
        val context: Context = this
        val intent = Intent(context, T::class.java).fillIntentArguments()
        if (context !is AppCompatActivity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // The label is the VersionUtil version with a leading V. It is set once here and is not
        // refreshed on resume.
        binding.tvVersion.text = "V" + VersionUtil.getVersion(this)
    }

    override fun startObserve() {
    }

    /**
     * The size is recomputed on every resume, so it is current after the user returns from other
     * screens that may have written to the cache.
     */
    override fun onResume() {
        super.onResume()
        showCacheSize()
    }

    /**
     * This removes the two WebView database files and everything inside cacheDir, but keeps the
     * directory itself. Any exception is printed and swallowed, so a failure part-way leaves the
     * remaining files, and callers still refresh the label afterwards.
     */
    fun clearWebViewCache() {
        try{
            this.deleteDatabase("webview.db")
            this.deleteDatabase("webviewCache.db")
            FileUtils.deleteAllInDir(this.cacheDir)
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    fun showCacheSize() {
        var totalCacheSize = FileUtils.getSize(this.cacheDir).toString()
        // An empty cache is reported as the exact string 0.000B. It is displayed with the unit M
        // instead of B.
        if (totalCacheSize == "0.000B") {
            binding.tvCash.text = "0.00M"
        } else {
            // The trailing letters are the unit: "1.500MB" splits into "1.500" and "MB" and is
            // shown as "1.50MB", "512.000B" into "512.000" and "B".
            val strUnit = totalCacheSize.takeLastWhile { it.isLetter() }
            val strNumber = totalCacheSize.substring(0, totalCacheSize.length - strUnit.length)
            // The number is rounded to two decimals, so 0.999KB is shown as 1.00KB.
            val df = DecimalFormat("0.00")//格式化小数
            binding.tvCash.text= df.format(strNumber.toDouble()) + strUnit
        }
    }
}
