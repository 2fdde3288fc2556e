/*
 * Sends two form POST requests for changing the pay password: one resets it and one asks for an
 * SMS code. Each reports through its own LiveData, first Loading and then Success or Error. Each
 * request runs in rxLifeScope, where the third lambda sets Loading before the request and the
 * second turns a failure into Error.
 */
package com.dorromex.arglobeshop.ui.main.mine.setting.updatePayPwd

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dorromex.libs.base.BaseViewModel
import com.dorromex.libs.net.ResponseParser
import com.dorromex.libs.net.code
import com.dorromex.libs.net.msg
import com.dorromex.libs.state.StateData
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class UpdatePayPwdViewModel : BaseViewModel() {
    val user_find_pwdData: MutableLiveData<StateData<String>> = MutableLiveData()
    val smsCodeData: MutableLiveData<StateData<Boolean>> = MutableLiveData()

    /**
     * The pairs become the form fields; if a key repeats, toMap keeps the last value.
     */
    fun user_find_pwd(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            val result = RxHttp.postForm("http://203.0.113.10:8886/Api/Public/user_find_pwd")
                .addAll(params.toMap())
                .toParser(object : ResponseParser<String>() {})
                .await()
            user_find_pwdData.value = StateData.Success(result)
        }, {
            // The error code and message are taken from the thrown failure.
            user_find_pwdData.value = StateData.Error(it.code, it.msg)
        }, {
            user_find_pwdData.value = StateData.Loading
        })
    }

    fun smsCode(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            // The response body is ignored; only a successful call matters.
            RxHttp.postForm("http://203.0.113.10:8886/Api/Public/smsCode")
                .addAll(params.toMap())
                .toParser(object : ResponseParser<Any>() {})
                .await()
            // Success always carries true, so observers never see Success(false).
            smsCodeData.value = StateData.Success(true)
        }, {
            smsCodeData.value = StateData.Error(it.code, it.msg)
        }, {
            smsCodeData.value = StateData.Loading
        })
    }
}
