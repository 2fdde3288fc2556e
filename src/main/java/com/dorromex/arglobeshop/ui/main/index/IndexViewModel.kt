/*
 * Posts the caller's key-value pairs as a form to the home-data endpoint and parses the reply with
 * HomeDataResponseParser. It then publishes Loading, Success or Error through home_dataData for
 * observers.
 */
package com.dorromex.arglobeshop.ui.main.index

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dorromex.libs.base.BaseViewModel
import com.dorromex.libs.net.code
import com.dorromex.libs.net.msg
import com.dorromex.libs.state.StateData
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class IndexViewModel : BaseViewModel() {
    val home_dataData: MutableLiveData<StateData<HomeBean>> =
        MutableLiveData<StateData<HomeBean>>()

    /**
     * Duplicate keys in params collapse to the last value when toMap builds the form.
     */
    fun home_data(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            val homeBean = RxHttp.postForm("http://203.0.113.1:8886/Api/Index/home_data")
                .addAll(params.toMap())
                .toParser(HomeDataResponseParser())
                .await()
            home_dataData.value = StateData.Success(homeBean)

        }, {
            // error
            home_dataData.value = StateData.Error(code = it.code, msg = it.msg)
        }, {
            // This last lambda runs before the request, so observers see Loading first.
            home_dataData.value = StateData.Loading

        })


    }

}
