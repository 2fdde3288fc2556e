/*
 * Sends form requests that load a community theme's detail, like it, or add a comment, and
 * publishes each outcome as StateData in that action's own LiveData. All three methods follow one
 * path: the caller's key/value pairs become form fields, the matching parser decodes the awaited
 * reply, and the result is posted as Success. On failure the LiveData gets Error with the code and
 * message that the libs.net extensions take from the throwable. Observers see Loading before
 * Success or Error. Requests run in rxLifeScope, which ties them to this ViewModel's lifecycle.
 */
package com.dorromex.arglobeshop.ui.main.community.communityItem.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dorromex.libs.base.BaseViewModel
import com.dorromex.libs.net.code
import com.dorromex.libs.net.msg
import com.dorromex.libs.state.StateData
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class CommunityDetailViewModel : BaseViewModel() {
    val circleThemeDetailData = MutableLiveData<StateData<CommunityDetailBean>>()
    val circleLikeData = MutableLiveData<StateData<List<String>>>()
    val addCommentData = MutableLiveData<StateData<List<String>>>()

    fun CircleThemeDetail(vararg params: Pair<String, Any?>) {
        // The lambdas are, in order, the request body, the error handler and the start callback,
        // so Loading is posted before the request goes out.
        rxLifeScope.launch(
            {
                // params.toMap() keeps the last value for a repeated key, so ("id",1),("id",2)
                // sends id=2.
                val bean =
                    RxHttp.postForm("http://203.0.113.10:8886/Api/CircleTheme/CircleThemeDetail")
                        .addAll(params.toMap())
                        .toParser<CommunityDetailBean>(CircleThemeDetailParser())
                        .await()
                circleThemeDetailData.value = StateData.Success(bean)
            },
            {
                circleThemeDetailData.value = StateData.Error(it.code, it.msg)
            },
            {
                circleThemeDetailData.value = StateData.Loading
            }
        )
    }

    fun circleLike(vararg params: Pair<String, Any?>) {
        rxLifeScope.launch(
            {
                val list =
                    RxHttp.postForm("http://203.0.113.10:8886/Api/CircleLike/circleLike")
                        .addAll(params.toMap())
                        .toParser<List<String>>(CircleLikeParser())
                        .await()
                circleLikeData.value = StateData.Success(list)
            },
            {
                circleLikeData.value = StateData.Error(it.code, it.msg)
            },
            {
                circleLikeData.value = StateData.Loading
            }
        )
    }
    fun addComment(vararg params: Pair<String, Any?>) {
        rxLifeScope.launch(
            {
                val list =
                    RxHttp.postForm("http://203.0.113.10:8886/Api/CircleComment/addComment")
                        .addAll(params.toMap())
                        .toParser<List<String>>(AddCommentParser())
                        .await()
                addCommentData.value = StateData.Success(list)
            },
            {
                addCommentData.value = StateData.Error(it.code, it.msg)
            },
            {
                addCommentData.value = StateData.Loading
            }
        )
    }
}
