/*
 * Posts a dynamic built from caller-supplied form fields. publishDynamicData reports Loading when
 * the request starts, then either Success with the returned string list or Error with a code and
 * message.
 */
package com.dorromex.arglobeshop.ui.main.community.release

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dorromex.libs.base.BaseViewModel
import com.dorromex.libs.net.ResponseParser
import com.dorromex.libs.net.code
import com.dorromex.libs.net.msg
import com.dorromex.libs.state.StateData
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class ReleaseViewModel : BaseViewModel() {

    val publishDynamicData = MutableLiveData<StateData<List<String>>>()

    /**
     * If two pairs in params share a key, toMap keeps only the later value.
     */
    fun publishDynamic(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            val data = RxHttp.postForm("http://203.0.113.1:8886/Api/User/publishDynamic")
                .addAll(params.toMap())
                .toParser(object : ResponseParser<List<String>>() {})
                .await()
            publishDynamicData.value = StateData.Success(data)
        }, {
            publishDynamicData.value = StateData.Error(it.code, it.msg)
        }, {
            publishDynamicData.value = StateData.Loading
        })
    }


}
