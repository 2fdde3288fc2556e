/*
 * Posts form requests for liked circle themes and for circle likes, and publishes each outcome
 * through its own LiveData as StateData. Each call first sets its LiveData to Loading, then to
 * Success with the parsed list or to Error with a code and message.
 */
package com.dorromex.arglobeshop.ui.main.mine.myZan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dorromex.arglobeshop.ui.main.community.communityItem.CircleTheme
import com.dorromex.libs.base.BaseViewModel
import com.dorromex.libs.net.code
import com.dorromex.libs.net.msg
import com.dorromex.libs.state.StateData
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class MyZanViewModel : BaseViewModel() {


    val getCircleThemeLikeData = MutableLiveData<StateData<List<CircleTheme>>>()
    /**
     * The vararg pairs become form fields through toMap, so a repeated key keeps only its last
     * value: ("page" to 1, "page" to 2) sends page=2.
     */
    fun getCircleThemeLike(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            val list = RxHttp.postForm("http://203.0.113.10:8886/Api/User/getCircleThemeLike").addAll(params.toMap()).toParser<List<CircleTheme>>(
                CircleThemeLikeParser()
            ).await()
            getCircleThemeLikeData.value = StateData.Success(list)
        }, {
            getCircleThemeLikeData.value = StateData.Error(it.code, it.msg)
        },
            {
                // This third lambda runs as the launch starts, so observers get Loading before any
                // result.
                getCircleThemeLikeData.value = StateData.Loading
            })
    }

    val circleLikeData = MutableLiveData<StateData<List<String>>>()
    /**
     * Follows the same Loading, then Success or Error, sequence as getCircleThemeLike, with its
     * own LiveData.
     */
    fun circleLike(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            val list = RxHttp.postForm("http://203.0.113.10:8886/Api/CircleLike/circleLike").addAll(params.toMap()).toParser<List<String>>(
                CircleLikeParser()
            ).await()
            circleLikeData.value = StateData.Success(list)
        }, {
            circleLikeData.value = StateData.Error(it.code, it.msg)
        },
            {
                circleLikeData.value = StateData.Loading
            })
    }

}
