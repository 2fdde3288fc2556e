/*
 * Loads one inbox message with a form POST. It publishes Loading on push_detailData, then Success
 * with the parsed SysMsgBean or Error with the failure's code and message. The detail uses
 * SysMsgBean, the same bean type as the system message list.
 */
package com.dorromex.arglobeshop.ui.main.mine.message.msgDetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dorromex.arglobeshop.ui.main.mine.message.sysMsg.SysMsgBean
import com.dorromex.libs.base.BaseViewModel
import com.dorromex.libs.net.ResponseParser
import com.dorromex.libs.net.code
import com.dorromex.libs.net.msg
import com.dorromex.libs.state.StateData
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class MsgDetailViewModel : BaseViewModel() {

    val push_detailData = MutableLiveData<StateData<SysMsgBean>>()

    /**
     * One message of the inbox; the server marks it read.
     */
    fun push_detail(vararg params: Pair<String, Any>) {
        // The third block sets Loading before the request starts, so the detail screen shows its
        // dialog at once.
        rxLifeScope.launch({
            val bean = RxHttp.postForm("http://203.0.113.10:8886/Api/Inbox/push_detail")
                .addAll(params.toMap())
                .toParser(object : ResponseParser<SysMsgBean>() {})
                .await()
            push_detailData.value = StateData.Success(bean)
        }, {
            push_detailData.value = StateData.Error(it.code, it.msg)
        }, {
            push_detailData.value = StateData.Loading
        })
    }
}
