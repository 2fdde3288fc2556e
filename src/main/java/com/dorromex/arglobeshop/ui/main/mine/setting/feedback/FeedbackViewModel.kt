/*
 * Wraps two form-POST requests, one for the user centre and one for feedback, and publishes each
 * result into its own LiveData as StateData. Each call is launched in rxLifeScope with three
 * blocks: Loading is set when it starts, Success carries the parsed body, and Error carries the
 * code and message taken from the thrown error. Callers pass the form fields as pairs and then
 * observe the matching LiveData.
 */
package com.dorromex.arglobeshop.ui.main.mine.setting.feedback

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope

import com.dorromex.arglobeshop.ui.main.mine.UserInfoBean
import com.dorromex.libs.base.BaseViewModel
import com.dorromex.libs.net.code
import com.dorromex.libs.net.msg
import com.dorromex.libs.net.ResponseParser
import com.dorromex.libs.state.StateData

import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class FeedbackViewModel : BaseViewModel() {
    val getUserInfoData = MutableLiveData<StateData<UserInfoBean>>()
    /**
     * The pairs become form fields through toMap, so a repeated key keeps only its last value.
     */
    fun getUserInfo(vararg params: Pair<String, Any>) {
        rxLifeScope.launch(
            {
                val response = RxHttp.postForm("http://203.0.113.1:8886/Api/User/user_center")
                    .addAll(params.toMap())
                    .toParser(object : ResponseParser<UserInfoBean>() {}).await()
                getUserInfoData.value = StateData.Success(response)
            },
            {
                // code and msg are extension properties that pull an error code and message out of
                // the thrown exception.
                getUserInfoData.value = StateData.Error(it.code, it.msg)
            },
            {
                getUserInfoData.value = StateData.Loading
            })
    }

    /**
     * This is separate from getUserInfoData, so a feedback result never overwrites the user info
     * state.
     */
    val feedbackData = MutableLiveData<StateData<FeedbackBean>>()
    fun feedback(vararg params: Pair<String, Any>) {
        rxLifeScope.launch(
            {
                val response = RxHttp.postForm("http://203.0.113.1:8886/Api/User/feedback")
                    .addAll(params.toMap())
                    .toParser(object : ResponseParser<FeedbackBean>() {}).await()
                feedbackData.value = StateData.Success(response)
            },
            {
                feedbackData.value = StateData.Error(it.code, it.msg)
            },
            {
                feedbackData.value = StateData.Loading
            })
    }

}
