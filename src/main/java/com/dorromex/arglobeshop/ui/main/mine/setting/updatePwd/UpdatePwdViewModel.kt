/*
 * Runs three form-POST requests, each reporting through its own LiveData of StateData. Every
 * method posts Loading, sends the vararg pairs as form fields, awaits the parsed body, then posts
 * Success or an Error built from the throwable's code and msg. Launching in rxLifeScope ties each
 * request to this view model's lifetime.
 */
package com.dorromex.arglobeshop.ui.main.mine.setting.updatePwd

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dorromex.arglobeshop.ui.main.mine.UserInfoBean
import com.dorromex.libs.base.BaseViewModel
import com.dorromex.libs.net.ResponseParser
import com.dorromex.libs.net.code
import com.dorromex.libs.net.msg
import com.dorromex.libs.state.StateData
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class UpdatePwdViewModel : BaseViewModel() {

    val user_find_pwdData = MutableLiveData<StateData<String>>()
    fun user_find_pwd(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            val data = RxHttp
                .postForm("http://203.0.113.10:8886/Api/Public/user_find_pwd")
                .addAll(params.toMap())
                .toParser(UserFindPwdParser())
                .await()
            user_find_pwdData.value = StateData.Success(data)
        }, {
            user_find_pwdData.value = StateData.Error(it.code, it.msg)
        }, {
            // The third lambda is the start callback, so Loading is posted before the request is
            // sent.
            user_find_pwdData.value = StateData.Loading
        })
    }



    val smsCodeData = MutableLiveData<StateData<Boolean>>()
    fun smsCode(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            RxHttp
                .postForm("http://203.0.113.10:8886/Api/Public/smsCode")
                .addAll(params.toMap())
                .toParser(object : ResponseParser<Any>() {})
                .await()
            // Success carries true whenever the request completes without throwing, whatever the
            // body held.
            smsCodeData.value = StateData.Success(true)
        }, {
            smsCodeData.value = StateData.Error(it.code, it.msg)
        }, {
            smsCodeData.value = StateData.Loading
        })
    }

    val getUserInfoData = MutableLiveData<StateData<UserInfoBean>>()
    fun getUserInfo(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            val data = RxHttp
                .postForm("http://203.0.113.10:8886/Api/User/user_center")
                .addAll(params.toMap())
                .toParser(GetUserInfoParser())
                .await()
            getUserInfoData.value = StateData.Success(data)
        }, {
            getUserInfoData.value = StateData.Error(it.code, it.msg)
        }, {
            getUserInfoData.value = StateData.Loading
        })
    }

}
