/*
 * Posts form requests to three refund endpoints and reports each outcome through that method's own
 * LiveData as StateData. Every method takes the same path: the start callback sets Loading, and
 * the response is parsed into the given list type. Success then carries the list, or Error carries
 * a code and message taken from the thrown exception.
 */
package com.dorromex.arglobeshop.ui.main.mine.salesOrder.salesOrderFragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dorromex.libs.base.BaseViewModel
import com.dorromex.libs.net.ResponseParser
import com.dorromex.libs.net.code
import com.dorromex.libs.net.msg
import com.dorromex.libs.state.StateData
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class SalesOrderViewModel : BaseViewModel() {
    val refund_listData = MutableLiveData<StateData<List<SalesOrderBean>>>()
    fun refund_list(
        vararg params: Pair<String, Any>
    ) {
        // The third lambda is the start callback, so Loading is posted before the request goes
        // out; the second lambda handles any failure in the block, parse errors included.
        rxLifeScope.launch({
            // params.toMap() keeps the last value when a key repeats, so each form field should be
            // passed once.
            val list = RxHttp.postForm("http://203.0.113.10:8886/Api/Refund/refund_list")
                .addAll(params.toMap())
                .toParser(object : ResponseParser<List<SalesOrderBean>>() {})
                .await()
            refund_listData.value = StateData.Success(list)
        }, {
            refund_listData.value = StateData.Error(it.code, it.msg)
        }, {
            refund_listData.value = StateData.Loading
        })
    }

    /**
     * Holds the delete call's state; on success its value is the parsed list of strings.
     */
    val del_refund_orderData = MutableLiveData<StateData<List<String>>>()
    fun del_refund_order(
        vararg params: Pair<String, Any>
    ) {
        rxLifeScope.launch({
            val list = RxHttp.postForm("http://203.0.113.10:8886/Api/Refund/del_refund_order")
                .addAll(params.toMap())
                .toParser(object : ResponseParser<List<String>>() {})
                .await()
            del_refund_orderData.value = StateData.Success(list)
        }, {
            del_refund_orderData.value = StateData.Error(it.code, it.msg)
        }, {
            del_refund_orderData.value = StateData.Loading
        })
    }

    val dischargePetitionData = MutableLiveData<StateData<List<String>>>()
    fun dischargePetition(
        vararg params: Pair<String, Any>
    ) {
        rxLifeScope.launch({
            val list = RxHttp.postForm("http://203.0.113.10:8886/Api/Refund/dischargePetition")
                .addAll(params.toMap())
                .toParser(object : ResponseParser<List<String>>() {})
                .await()
            dischargePetitionData.value = StateData.Success(list)
        }, {
            dischargePetitionData.value = StateData.Error(it.code, it.msg)
        }, {
            dischargePetitionData.value = StateData.Loading
        })
    }

}
