/*
 * Supplies the HttpConfig values: the server address, the response field names holding status,
 * message and data, and which status values mean success (1) or error (0). No extra headers or
 * common parameters come from here. Error code 99 forces a logout and returns the user to the
 * login screen.
 */
package com.dorromex.arglobeshop.net

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ActivityUtils
import com.dorromex.arglobeshop.ui.account.LoginActivity
import com.dorromex.arglobeshop.utils.AccountUtils
import com.dorromex.libs.config.HttpConfig
import com.dorromex.libs.utils.getContext
import com.dorromex.libs.utils.ext.fillIntentArguments

class HttpConfigImpl : HttpConfig {
    override fun getBaseUrl(): String {
        return "http://203.0.113.11:8886"
    }

    override fun getSuccessCode(): Int {
        return 1
    }

    override fun getErrorCode(): Int {
        return 0
    }

    override fun getCode(): String {
        return "status"
    }

    override fun getMsg(): String {
        return "info"
    }

    override fun getData(): String {
        return "data"
    }

    override fun httpRequestHeader(): Map<String, String> {
        return emptyMap()
    }

    override fun httpCommonParams(): Map<String, Any> {
        return emptyMap()
    }

    override fun handlerNetworkError(code: Int) {
        if (code == 99) {
            AccountUtils.logout()
            val context = getContext()
            val intent = Intent(context, LoginActivity::class.java).fillIntentArguments()
            // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, so it
            // is added unless the context is an AppCompatActivity.
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            // Runs after the login screen starts, closing every other activity so only it remains.
            ActivityUtils.finishOtherActivities(LoginActivity::class.java)
        }
    }
}
