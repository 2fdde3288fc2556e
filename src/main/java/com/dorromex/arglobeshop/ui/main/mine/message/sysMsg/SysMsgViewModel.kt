/*
 * Loads one page of messages with a form POST and publishes each stage as a StateData value on
 * push_listData.
 */
package com.dorromex.arglobeshop.ui.main.mine.message.sysMsg

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dorromex.libs.base.BaseViewModel
import com.dorromex.libs.net.code
import com.dorromex.libs.net.msg
import com.dorromex.libs.state.StateData
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class SysMsgViewModel : BaseViewModel() {

    val push_listData = MutableLiveData<StateData<MutableList<SysMsgBean>>>()

    /**
     * The params become form fields; the third lambda emits Loading first, and then the request
     * ends in either Success with the parsed list or Error with its code and msg.
     */
    fun push_list(vararg params: Pair<String, Any>){
        rxLifeScope.launch(
            {
                val ps = RxHttp.postForm("http://203.0.113.10:8886/Api/Inbox/push_list")
                    .addAll(params.toMap())
                    .toParser(SysMsgListParser())
                    .await()
                push_listData.value = StateData.Success(ps)
            },
            {
                push_listData.value = StateData.Error(it.code, it.msg)
            },
            {
                push_listData.value = StateData.Loading
            }
        )
    }



}
