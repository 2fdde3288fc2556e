/*
 * Posts two form requests, one to change the user's phone number and one to request an SMS code,
 * and publishes each call's progress as Loading, Success or Error on its own LiveData for
 * observers.
 */
package com.dorromex.arglobeshop.ui.main.mine.setting.updateMobile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dorromex.libs.base.BaseViewModel
import com.dorromex.libs.net.ResponseParser
import com.dorromex.libs.net.getCode
import com.dorromex.libs.net.getMsg
import com.dorromex.libs.state.StateData
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class UpdateMobileViewModel : BaseViewModel() {

    val edit_phoneData = MutableLiveData<StateData<String>>()
    /**
     * Each pair becomes a form field through toMap, so a repeated key keeps only its last value;
     * the parsed string is posted as Success, and any failure posts Error with its extracted code
     * and message.
     */
    fun edit_phone(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            val result = RxHttp.postForm("http://203.0.113.10:8886/Api/User/edit_phone").addAll(params.toMap())
                .toParser(object : ResponseParser<String>() {}).await()
            edit_phoneData.value = StateData.Success(result)
        }, {
            edit_phoneData.value = StateData.Error(it.getCode(), it.getMsg())
        }, {
            // This start callback posts Loading before the request runs.
            edit_phoneData.value = StateData.Loading
        })
    }

    val smsCodeData = MutableLiveData<StateData<Boolean>>()
    fun smsCode(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            // Only success matters here; the response body is ignored
            RxHttp.postForm("http://203.0.113.10:8886/Api/Public/smsCode").addAll(params.toMap())
                .toParser(object : ResponseParser<Any>() {}).await()
            // The value is always true, so observers learn only that the request succeeded.
            smsCodeData.value = StateData.Success(true)
        }, {
            smsCodeData.value = StateData.Error(it.getCode(), it.getMsg())
        }, {
            smsCodeData.value = StateData.Loading
        })
    }

}
