/*
 * Fetches one page of the user's comments and publishes the request's progress in
 * my_home_commentData. Loading is set first, then Success with the parsed list, or Error with the
 * failure's code and msg.
 */
package com.dorromex.arglobeshop.ui.main.mine.myComment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dorromex.libs.base.BaseViewModel
import com.dorromex.libs.net.ResponseParser
import com.dorromex.libs.net.code
import com.dorromex.libs.net.msg
import com.dorromex.libs.state.StateData
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class MyCommentViewModel : BaseViewModel() {
    val my_home_commentData = MutableLiveData<StateData<List<MyCommentBean>>>()
    fun my_home_comment(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            // The pairs are posted as form fields. toMap keeps the last value when a key is
            // repeated.
            val list = RxHttp.postForm("http://203.0.113.11:8886/Api/User/my_home_comment")
                .addAll(params.toMap())
                .toParser(object : ResponseParser<List<MyCommentBean>>() {})
                .await()
            my_home_commentData.value = StateData.Success(list)
        }, {
            my_home_commentData.value = StateData.Error(it.code, it.msg)
        }, {
            my_home_commentData.value = StateData.Loading
        })
    }
}
