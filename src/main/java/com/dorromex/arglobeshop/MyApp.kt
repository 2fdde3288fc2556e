/*
 * Sets up the application process. The companion's static block registers default pull-to-refresh
 * header and footer styles, attachBaseContext starts the Pgyer SDK, and onCreate records the
 * singleton before initialising the MVVM library and the HTTP manager. Other code reaches the
 * application through getInstance, and may later call initAll for the share SDK or exitApp to
 * close everything.
 */
package com.dorromex.arglobeshop

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import androidx.appcompat.app.AppCompatDelegate
import com.blankj.utilcode.util.ActivityUtils
import com.dorromex.arglobeshop.net.HttpConfigImpl
import com.dorromex.arglobeshop.net.RxHttpManager
import com.dorromex.libs.MVVMLibs
import com.mob.MobSDK
import com.pgyer.pgyersdk.PgyerSDKManager
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

class MyApp : Application() {

    companion object {
        /**
         * Null until onCreate runs, so getInstance can return null before that point.
         */
        private var instance: MyApp? = null

        @JvmStatic
        fun getInstance(): MyApp? {
            return instance
        }

        /**
         * Runs once when the class is first loaded, before onCreate, so these defaults apply to
         * every SmartRefreshLayout built afterwards.
         */
        init {
            /*注册默认Header*/
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
                ClassicsHeader(context).setSpinnerStyle(SpinnerStyle.Translate)
            }              /*注册默认Footer*/
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
                ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate)
            }
            if (Build.VERSION.SDK_INT < 21) {
                AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        MVVMLibs.init(this, debug = false, config = HttpConfigImpl())
        RxHttpManager.init(this)
    }
    //分享相关
    fun initAll(){
        MobSDK.submitPolicyGrantResult(true)
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // attachBaseContext runs before onCreate, so Pgyer starts before the singleton and the
        // other libraries are set up.
        initPgyerSdk(this)
    }

    //蒲公英
    private fun initPgyerSdk(application: Application) {
        PgyerSDKManager.Init().setContext(application).start()
    }

    /*退出程序*/
    fun exitApp() {
        try {
            ActivityUtils.finishAllActivities()
            System.exit(0) //干掉VM
            Process.killProcess(
                Process.myPid()
            ) //结束进程
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
