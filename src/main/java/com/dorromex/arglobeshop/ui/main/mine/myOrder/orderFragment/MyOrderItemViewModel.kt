/*
 * Sends four order form POSTs (list, recover, cancel and confirm receipt) and publishes each
 * outcome to its own LiveData. Every method follows the same path: its vararg pairs become form
 * fields, the reply is parsed into a typed list, and the coroutine runs in rxLifeScope, which is
 * bound to this ViewModel. Each LiveData moves to Loading first, then to Success or Error. Callers
 * observe the field that matches the method they call, and a new call to a method overwrites that
 * field's previous state.
 */
package com.dorromex.arglobeshop.ui.main.mine.myOrder.orderFragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dorromex.libs.base.BaseViewModel
import com.dorromex.libs.net.ResponseParser
import com.dorromex.libs.net.code
import com.dorromex.libs.net.msg
import com.dorromex.libs.state.StateData
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class MyOrderItemViewModel : BaseViewModel() {
    val order_listData = MutableLiveData<StateData<List<MyOrderItemBean>>>()

    //订单列表
    fun order_list(vararg params: Pair<String, Any>) {
        // The first lambda is the request, the second handles any thrown error, and the third runs
        // before the request, so observers see Loading first.
        rxLifeScope.launch({
            order_listData.value = StateData.Success(
                RxHttp.postForm("http://203.0.113.1:8886/Api/Order/order_list")
                    .addAll(params.toMap())
                    .toParser(object : ResponseParser<List<MyOrderItemBean>>() {})
                    .await()
            )
        }, {
            // Failures in the request, the await or the parsing all reach this handler as the
            // thrown error.
            order_listData.value = StateData.Error(it.code, it.msg)
        }, {
            order_listData.value = StateData.Loading
        })
    }

    /**
     * The three order actions below parse their reply as a list of strings, not as order items.
     */
    val order_recoverData = MutableLiveData<StateData<List<String>>>()

    //恢复订单
    fun order_recover(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            order_recoverData.value = StateData.Success(
                RxHttp.postForm("http://203.0.113.1:8886/Api/Order/order_recover")
                    .addAll(params.toMap())
                    .toParser(object : ResponseParser<List<String>>() {})
                    .await()
            )
        }, {
            order_recoverData.value = StateData.Error(it.code, it.msg)
        }, {
            order_recoverData.value = StateData.Loading
        })
    }

    val order_cancelData = MutableLiveData<StateData<List<String>>>()

    //取消订单
    fun order_cancel(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            order_cancelData.value = StateData.Success(
                RxHttp.postForm("http://203.0.113.1:8886/Api/Order/order_cancel")
                    .addAll(params.toMap())
                    .toParser(object : ResponseParser<List<String>>() {})
                    .await()
            )
        }, {
            order_cancelData.value = StateData.Error(it.code, it.msg)
        }, {
            order_cancelData.value = StateData.Loading
        })
    }

    val order_receiptData = MutableLiveData<StateData<List<String>>>()

    //用户确认收货
    fun order_receipt(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            order_receiptData.value = StateData.Success(
                RxHttp.postForm("http://203.0.113.1:8886/Api/Order/order_receipt")
                    .addAll(params.toMap())
                    .toParser(object : ResponseParser<List<String>>() {})
                    .await()
            )
        }, {
            order_receiptData.value = StateData.Error(it.code, it.msg)
        }, {
            order_receiptData.value = StateData.Loading
        })
    }
}
