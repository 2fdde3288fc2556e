/*
 * Loads the user's centre data and unread message count with form POSTs, and publishes each result
 * as StateData on its own LiveData. Both methods follow one pattern in rxLifeScope: Loading when
 * the launch starts, then Success with the parsed bean, or Error with the failure's code and
 * message. MessageActivity reuses this ViewModel only for unread_messages.
 */
package com.dorromex.arglobeshop.ui.main.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dorromex.libs.base.BaseViewModel
import com.dorromex.libs.net.ResponseParser
import com.dorromex.libs.net.code
import com.dorromex.libs.net.msg
import com.dorromex.libs.state.StateData
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class MineViewModel : BaseViewModel() {

    val getUserInfoData = MutableLiveData<StateData<UserInfoBean>>()
    val unread_messagesData = MutableLiveData<StateData<MsgNumBean>>()

    /**
     * The pairs are sent as form fields, and a repeated key keeps its last value.
     */
    fun getUserInfo(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            val bean = RxHttp.postForm("http://203.0.113.10:8886/Api/User/user_center")
                .addAll(params.toMap())
                .toParser(object : ResponseParser<UserInfoBean>() {})
                .await()
            getUserInfoData.value = StateData.Success(bean)
        }, {
            getUserInfoData.value = StateData.Error(it.code, it.msg)
        }, {
            getUserInfoData.value = StateData.Loading
        })
    }

    /**
     * When called with no pairs, as MessageActivity does, the request carries no form fields from
     * this call.
     */
    fun unread_messages(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            val bean = RxHttp.postForm("http://203.0.113.10:8886/Api/User/unread_messages")
                .addAll(params.toMap())
                .toParser(object : ResponseParser<MsgNumBean>() {})
                .await()
            unread_messagesData.value = StateData.Success(bean)
        }, {
            unread_messagesData.value = StateData.Error(it.code, it.msg)
        }, {
            unread_messagesData.value = StateData.Loading
        })
    }
}
