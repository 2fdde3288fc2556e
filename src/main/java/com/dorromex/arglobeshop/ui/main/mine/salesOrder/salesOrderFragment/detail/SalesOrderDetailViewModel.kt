/*
 * Sends refund requests as form posts and reports each outcome through its own LiveData as
 * StateData. All three calls share one flow: launch in rxLifeScope, publish Loading from the start
 * callback, then Success with the parsed body or Error with the failure's code and message.
 * LiveData keeps only the latest value, so a later call overwrites the earlier state, and an
 * observer attached late may miss Loading.
 */
package com.dorromex.arglobeshop.ui.main.mine.salesOrder.salesOrderFragment.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dorromex.libs.base.BaseViewModel
import com.dorromex.libs.net.ResponseParser
import com.dorromex.libs.net.code
import com.dorromex.libs.net.msg
import com.dorromex.libs.state.StateData
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class SalesOrderDetailViewModel: BaseViewModel() {
    /**
     * Holds the state of the most recent refund detail request.
     */
    val refund_infoData = MutableLiveData<StateData<SalesOrderDetailBean>>()
    fun refund_info(
        vararg pairs: Pair<String, Any?>
    ) {
        rxLifeScope.launch(
            {
                // The pairs become form fields; toMap keeps the last value for a repeated key, so
                // pairs ("a",1) and ("a",2) send a=2 only.
                val data = RxHttp.postForm("http://203.0.113.10:8886/Api/Refund/refund_info").addAll(pairs.toMap())
                    .toParser(object : ResponseParser<SalesOrderDetailBean>() {}).await()
                refund_infoData.value = StateData.Success(data)
            }, {
                // code and msg are extension properties from the network library that read the
                // error details from the thrown Throwable.
                refund_infoData.value = StateData.Error(it.code, it.msg)
            }, {
                refund_infoData.value = StateData.Loading
            }
        )
    }

    /**
     * The deletion result is parsed as a list of strings.
     */
    val del_refund_orderData = MutableLiveData<StateData<List<String>>>()
    fun del_refund_order(
        vararg pairs: Pair<String, Any?>
    ) {
        rxLifeScope.launch(
            {
                val data = RxHttp.postForm("http://203.0.113.10:8886/Api/Refund/del_refund_order").addAll(pairs.toMap())
                    .toParser(object : ResponseParser<List<String>>() {}).await()
                del_refund_orderData.value = StateData.Success(data)
            }, {
                del_refund_orderData.value = StateData.Error(it.code, it.msg)
            }, {
                del_refund_orderData.value = StateData.Loading
            }
        )
    }

    /**
     * Has its own LiveData, so its result never mixes with the deletion result.
     */
    val dischargePetitionData = MutableLiveData<StateData<List<String>>>()
    fun dischargePetition(
        vararg pairs: Pair<String, Any?>
    ) {
        rxLifeScope.launch(
            {
                val data = RxHttp.postForm("http://203.0.113.10:8886/Api/Refund/dischargePetition").addAll(pairs.toMap())
                    .toParser(object : ResponseParser<List<String>>() {}).await()
                dischargePetitionData.value = StateData.Success(data)
            }, {
                dischargePetitionData.value = StateData.Error(it.code, it.msg)
            }, {
                dischargePetitionData.value = StateData.Loading
            }
        )
    }
}
