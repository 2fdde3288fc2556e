/*
 * Fetches tracking data for an order and publishes it as state through logistics_trackingData:
 * Loading when the request starts, Success with the parsed bean, or Error with the failure's code
 * and message.
 */
package com.dorromex.arglobeshop.ui.main.mine.myOrder.tracking

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dorromex.libs.base.BaseViewModel
import com.dorromex.libs.net.ResponseParser
import com.dorromex.libs.net.code
import com.dorromex.libs.net.msg
import com.dorromex.libs.state.StateData
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class TrackingViewModel : BaseViewModel() {
    val logistics_trackingData = MutableLiveData<StateData<TrackingBean>>()
    fun logistics_tracking(vararg params: Pair<String, Any>) {
        // Params become form fields through toMap, which keeps the last value when a key repeats;
        // the request runs in the view model's lifecycle scope.
        rxLifeScope.launch(
            block = {
                val bean: TrackingBean = RxHttp.postForm("http://203.0.113.10:8886/Api/Order/logistics_tracking")
                    .addAll(params.toMap())
                    .toParser(object : ResponseParser<TrackingBean>() {})
                    .await()
                logistics_trackingData.value = StateData.Success(bean)
            },
            onError = { logistics_trackingData.value = StateData.Error(it.code, it.msg) },
            onStart = { logistics_trackingData.value = StateData.Loading },
        )
    }

}
