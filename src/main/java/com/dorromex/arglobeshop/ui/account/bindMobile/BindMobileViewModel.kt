/*
 * Requests an SMS verification code and submits a mobile-number binding. Each request's progress
 * goes to its own LiveData: Loading first, then either Success(true) or Error with the failure's
 * code and message. Both methods turn the vararg pairs into a form map, so a repeated key keeps
 * only its last value. The response body is awaited but never read.
 */
package com.dorromex.arglobeshop.ui.account.bindMobile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dorromex.libs.base.BaseViewModel
import com.dorromex.libs.net.code
import com.dorromex.libs.net.msg
import com.dorromex.libs.state.StateData
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

class BindMobileViewModel : BaseViewModel() {

    val smsCodeData = MutableLiveData<StateData<Boolean>>()
    val bind_mobileData = MutableLiveData<StateData<Boolean>>()


    //获取短信验证码
    fun smsCode(vararg params: Pair<String, Any>) {
        // The lambdas are the request block, the error handler and the start handler. The start
        // handler posts Loading before the request runs, and the scope is tied to this view
        // model's lifecycle.
        rxLifeScope.launch(
            {
                RxHttp.postForm("http://203.0.113.10:8886/Api/Public/smsCode")
                    .addAll(params.toMap())
                    .toResponse<Any>()
                    .await()
                // Reached only when await returns normally. Any exception from the request goes to
                // the error lambda instead, so the two outcomes are never both posted.
                smsCodeData.value = StateData.Success(true)
            },
            {
                smsCodeData.value = StateData.Error(it.code, it.msg)
            },
            {
                smsCodeData.value = StateData.Loading
            })
    }

    //提交绑定手机号
    fun bind_mobile(vararg params: Pair<String, Any>) {
        rxLifeScope.launch(
            {
                RxHttp.postForm("http://203.0.113.10:8886/Api/User/bind_mobile")
                    .addAll(params.toMap())
                    .toResponse<Any>()
                    .await()
                // Same pattern as smsCode. Success carries only true, so observers learn nothing
                // from the server's reply.
                bind_mobileData.value = StateData.Success(true)
            },
            {
                bind_mobileData.value = StateData.Error(it.code, it.msg)
            },
            {
                bind_mobileData.value = StateData.Loading
            })
    }
}
