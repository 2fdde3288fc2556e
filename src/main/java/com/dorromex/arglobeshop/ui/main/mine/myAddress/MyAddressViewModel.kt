/*
 * Fetches one page of the user's addresses and publishes its state through user_address_listData.
 * The state moves to Loading at start, then to Success with the parsed list or to Error with the
 * failure's code and msg.
 */
package com.dorromex.arglobeshop.ui.main.mine.myAddress

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dorromex.libs.base.BaseViewModel
import com.dorromex.libs.net.ResponseParser
import com.dorromex.libs.net.code
import com.dorromex.libs.net.msg
import com.dorromex.libs.state.StateData
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class MyAddressViewModel : BaseViewModel() {
    val user_address_listData: MutableLiveData<StateData<List<MyAddressBean>>> =
        MutableLiveData()

    fun user_address_list(vararg params: Pair<String, Any?>) {
        rxLifeScope.launch({
            // Params become form fields through toMap, so if a key appears twice, the last value
            // wins.
            val list = RxHttp.postForm("http://203.0.113.10:8886/Api/User/user_address_list")
                .addAll(params.toMap())
                .toParser(object : ResponseParser<List<MyAddressBean>>() {})
                .await()
            user_address_listData.value = StateData.Success(list)
        }, {
            user_address_listData.value = StateData.Error(it.code, it.msg)
        }, {
            // Runs when the launch starts, before the request is sent, so observers get Loading
            // first.
            user_address_listData.value = StateData.Loading
        })
    }

}
