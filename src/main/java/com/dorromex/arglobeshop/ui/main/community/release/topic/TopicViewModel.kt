/*
 * Loads circle topics from the server and publishes each stage of the request as StateData on
 * circle_topicData, for the UI to observe. circle_topic posts the given pairs as form fields,
 * parses the reply with CircleTopicResponseParser and reports Loading, then Success or Error.
 */
package com.dorromex.arglobeshop.ui.main.community.release.topic

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dorromex.arglobeshop.ui.main.community.CircleTopicBean
import com.dorromex.arglobeshop.ui.main.community.CircleTopicResponseParser
import com.dorromex.libs.base.BaseViewModel
import com.dorromex.libs.net.code
import com.dorromex.libs.net.msg
import com.dorromex.libs.state.StateData
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class TopicViewModel : BaseViewModel() {

    val circle_topicData = MutableLiveData<StateData<List<CircleTopicBean>>>()

    /**
     * The pairs become form fields via toMap, so if a key repeats, the last pair wins.
     */
    fun circle_topic(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            val list = RxHttp.postForm("http://203.0.113.11:8886/Api/CircleTheme/circle_topic")
                .addAll(params.toMap())
                .toParser(CircleTopicResponseParser())
                .await()
            circle_topicData.value = StateData.Success(list)
        }, {
            circle_topicData.value = StateData.Error(it.code, it.msg)
        }, {
            // This is the start callback, so observers see Loading before Success or Error.
            circle_topicData.value = StateData.Loading
        })
    }

}
