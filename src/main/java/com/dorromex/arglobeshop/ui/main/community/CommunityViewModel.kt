/*
 * Requests the circle topic list by form POST and publishes its state through circle_topicData.
 * The state is Loading when the request starts, then Success with the list, or Error with the
 * failure's code and message.
 */
package com.dorromex.arglobeshop.ui.main.community

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dorromex.libs.base.BaseViewModel
import com.dorromex.libs.net.code
import com.dorromex.libs.net.msg
import com.dorromex.libs.state.StateData
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class CommunityViewModel : BaseViewModel() {

    val circle_topicData = MutableLiveData<StateData<List<CircleTopicBean>>>()

    /**
     * Pairs are turned into a map, so when a key repeats, the last value wins.
     */
    fun circle_topic(vararg params: Pair<String, Any>){
        rxLifeScope.launch({
            val data = RxHttp.postForm("http://203.0.113.10:8886/Api/CircleTheme/circle_topic")
                .addAll(params.toMap())
                .toParser(CircleTopicResponseParser())
                .await()
            circle_topicData.value = StateData.Success(data)
        },{
            circle_topicData.value = StateData.Error(it.code,it.msg)
        },{
            // This third lambda is rxLifeScope's start callback, so Loading is posted before the
            // request's result or error.
            circle_topicData.value=StateData.Loading
        })
    }

}
