/*
 * Posts form parameters to two server endpoints and publishes each outcome through its own
 * LiveData as StateData. The requests run in rxLifeScope, so they are tied to this ViewModel's
 * lifetime. Each request first sets Loading, then sets either Success holding the parsed body or
 * Error holding the failure's code and message. Observers should handle all three states.
 */
package com.dorromex.arglobeshop.ui.main.community.communityItem

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dorromex.libs.base.BaseViewModel
import com.dorromex.libs.net.ResponseParser
import com.dorromex.libs.net.code
import com.dorromex.libs.net.msg
import com.dorromex.libs.state.StateData
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class CommunityItemViewModel : BaseViewModel() {
    val getCircleThemeData = MutableLiveData<StateData<CommunityItem>>()
    val circleLikeData = MutableLiveData<StateData<List<String>>>()

    /**
     * The vararg pairs become form fields via toMap, so a repeated key keeps only its last value.
     */
    fun getCircleTheme(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            val item = RxHttp.postForm("http://203.0.113.10:8886/Api/CircleTheme/getCircleTheme")
                .addAll(params.toMap())
                .toParser(object : ResponseParser<CommunityItem>() {})
                .await()
            getCircleThemeData.value = StateData.Success(item)
        }, {
            getCircleThemeData.value =
                StateData.Error(
                    it.code,
                    it.msg
                )
        }, {
            getCircleThemeData.value = StateData.Loading
        })
    }

    /**
     * Same flow as getCircleTheme, except the parsed body is a list of strings.
     */
    fun circleLike(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            val list = RxHttp.postForm("http://203.0.113.10:8886/Api/CircleLike/circleLike")
                .addAll(params.toMap())
                .toParser(object : ResponseParser<List<String>>() {})
                .await()
            circleLikeData.value = StateData.Success(list)
        }, {
            circleLikeData.value =
                StateData.Error(
                    it.code,
                    it.msg
                )
        }, {
            circleLikeData.value = StateData.Loading
        })
    }

}
