/*
 * Posts form requests to ask for an SMS code and to register, and publishes each call's progress
 * to its own LiveData as Loading, then Success or Error. Both methods turn the caller's pairs into
 * form fields, parse the reply with a ResponseParser and run inside rxLifeScope, so the call is
 * tied to this view model's lifecycle. Observers of smsCodeData learn only that the request
 * succeeded, while registerData carries the parsed UserBean.
 */
package com.dorromex.arglobeshop.ui.account.register

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dorromex.arglobeshop.ui.account.UserBean
import com.dorromex.libs.base.BaseViewModel
import com.dorromex.libs.net.ResponseParser
import com.dorromex.libs.net.code
import com.dorromex.libs.net.msg
import com.dorromex.libs.state.StateData
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class RegisterViewModel : BaseViewModel() {
    val smsCodeData: MutableLiveData<StateData<Boolean>> = MutableLiveData()
    val registerData: MutableLiveData<StateData<UserBean>> = MutableLiveData()
    /**
     * Pairs with the same key collapse in toMap, and the last value wins.
     */
    fun smsCode(vararg params: Pair<String, Any?>) {
        rxLifeScope.launch({
            // Only success matters here; the response body is discarded
            RxHttp.postForm("http://203.0.113.1:8886/Api/Public/smsCode")
                .addAll(params.toMap())
                .toParser(object : ResponseParser<Any>() {})
                .await()
            smsCodeData.value = StateData.Success(true)
        }, {
            // Any failure, whether from the network or from the parser, lands here and is turned
            // into an error code and message.
            smsCodeData.value = StateData.Error(it.code, it.msg)
        }, {
            smsCodeData.value = StateData.Loading
        })
    }

    fun register(vararg params: Pair<String, Any?>) {
        rxLifeScope.launch({
            // await suspends until the body is parsed, so the Success line below runs only after a
            // parsed reply.
            val userBean = RxHttp.postForm("http://203.0.113.1:8886/Api/Public/register")
                .addAll(params.toMap())
                .toParser(object : ResponseParser<UserBean>() {})
                .await()
            registerData.value = StateData.Success(userBean)
        }, {
            registerData.value = StateData.Error(it.code, it.msg)
        }, { registerData.value = StateData.Loading })
    }
}
