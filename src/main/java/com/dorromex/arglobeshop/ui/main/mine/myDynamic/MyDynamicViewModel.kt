/*
 * Sends three form POST requests: fetching the user's circle themes, liking a circle item and
 * deleting a theme. Each request reports its progress through its own LiveData. Every method takes
 * caller-supplied key/value pairs as form fields and parses the reply with its matching parser.
 * Observers then see Loading, followed by either Success with the parsed list or Error with a code
 * and message.
 */
package com.dorromex.arglobeshop.ui.main.mine.myDynamic

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dorromex.libs.base.BaseViewModel
import com.dorromex.libs.net.code
import com.dorromex.libs.net.msg
import com.dorromex.libs.state.StateData
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class MyDynamicViewModel : BaseViewModel() {

    /**
     * Has no value until the first fetch. Later calls overwrite it, so overlapping requests leave
     * whichever finished last.
     */
    val getMyCircleThemeData: MutableLiveData<StateData<List<MyCircleTheme>>> = MutableLiveData()
    fun getMyCircleTheme(vararg params: Pair<String, Any>) {
        // onStart sets Loading before the request runs. If the post, parse or await throws,
        // onError replaces Loading with Error, so Success appears only after a full parse.
        rxLifeScope.launch(
            block = {
                val list = RxHttp.postForm("http://203.0.113.1:8886/Api/User/getMyCircleTheme")
                    .addAll(params.toMap())
                    .toParser(GetMyCircleThemeRequestParser())
                    .await()

                getMyCircleThemeData.value = StateData.Success(list)
            }, onError = {
                getMyCircleThemeData.value = StateData.Error(it.code, it.msg)
            }, onStart = {
                getMyCircleThemeData.value = StateData.Loading
            }
        )
    }

    /**
     * Carries the like result as a list of strings, following the same Loading, then Success or
     * Error, sequence.
     */
    val circleLikeData: MutableLiveData<StateData<List<String>>> = MutableLiveData()
    fun circleLike(vararg params: Pair<String, Any>) {
        rxLifeScope.launch(
            block = {
                val list = RxHttp.postForm("http://203.0.113.1:8886/Api/CircleLike/circleLike")
                    .addAll(params.toMap())
                    .toParser(CircleLikeRequestParser())
                    .await()

                circleLikeData.value = StateData.Success(list)
            }, onError = {
                circleLikeData.value = StateData.Error(it.code, it.msg)
            }, onStart = {
                circleLikeData.value = StateData.Loading
            }
        )
    }

    /**
     * Shared by all delete calls; deleting two themes at once leaves only the later-finishing
     * outcome visible here.
     */
    val delCircleThemeData: MutableLiveData<StateData<List<String>>> = MutableLiveData()
    fun delCircleTheme(vararg params: Pair<String, Any>) {
        rxLifeScope.launch(
            block = {
                val list = RxHttp.postForm("http://203.0.113.1:8886/Api/User/delCircleTheme")
                    .addAll(params.toMap())
                    .toParser(DelCircleThemeRequestParser())
                    .await()

                delCircleThemeData.value = StateData.Success(list)
            }, onError = {
                delCircleThemeData.value = StateData.Error(it.code, it.msg)
            }, onStart = {
                delCircleThemeData.value = StateData.Loading
            }
        )
    }

}
