/*
 * Runs two login requests, one by credentials and one by third-party account. Each posts form
 * parameters and publishes Loading, then either Success with the parsed UserBean or Error, to its
 * own LiveData for the UI to observe.
 */
package com.dorromex.arglobeshop.ui.account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dorromex.libs.base.BaseViewModel
import com.dorromex.libs.net.ResponseParser
import com.dorromex.libs.net.code
import com.dorromex.libs.net.msg
import com.dorromex.libs.state.StateData
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class LoginViewModel : BaseViewModel() {
    val user_loginData = MutableLiveData<StateData<UserBean>>()
    val thirdLoginData = MutableLiveData<StateData<UserBean>>()
    /**
     * The pairs become the form body through toMap, so if a key repeats, only its last value is
     * sent.
     */
    fun user_login(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            val data = RxHttp.postForm("http://203.0.113.1:8886/Api/Login/user_login").addAll(params.toMap())
                .toParser(object : ResponseParser<UserBean>() {}).await()
            user_loginData.value = StateData.Success(data)
        }, {
            // Error carries the code and message that the code and msg extensions read from the
            // thrown exception.
            user_loginData.value = StateData.Error(it.code, it.msg)
        }, {
            // This third lambda runs when the coroutine starts, so observers see Loading before
            // Success or Error.
            user_loginData.value = StateData.Loading
        })
    }

    fun thirdLogin(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            // Follows the same flow as user_login, but reports through thirdLoginData.
            val data = RxHttp.postForm("http://203.0.113.1:8886/Api/Public/thirdLogin").addAll(params.toMap())
                .toParser(object : ResponseParser<UserBean>() {}).await()
            thirdLoginData.value = StateData.Success(data)
        }, {
            thirdLoginData.value = StateData.Error(it.code, it.msg)
        }, {
            thirdLoginData.value = StateData.Loading
        })
    }
}
