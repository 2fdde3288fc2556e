/*
 * Wraps three form POST endpoints for refund reasons, refund amount and refund submit, and each
 * one publishes its progress into its own LiveData of StateData. Each call runs in rxLifeScope and
 * parses the body with ResponseParser into its bean type. It posts Loading at the start, then
 * Success with the parsed data or Error with the throwable's code and msg. Callers pass any
 * key/value pairs, which become form fields, and the screen observes the matching LiveData to
 * react.
 */
package com.dorromex.arglobeshop.ui.main.mine.myOrder.refund.sales

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dorromex.libs.base.BaseViewModel
import com.dorromex.libs.net.ResponseParser
import com.dorromex.libs.net.code
import com.dorromex.libs.net.msg
import com.dorromex.libs.state.StateData
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class RefundSalesViewModel : BaseViewModel() {
    val refund_reasonData = MutableLiveData<StateData<List<RefundReasonBean>>>()
    /**
     * If params repeats a key, toMap keeps only the last pair, so only one value for that field is
     * sent.
     */
    fun refund_reason(vararg params: Pair<String, Any>) {
        // The third lambda is the start callback, so observers see Loading before Success or
        // Error.
        rxLifeScope.launch({
            val data = RxHttp.postForm("http://203.0.113.10:8886/Api/Refund/refund_reason")
                .addAll(params.toMap())
                .toParser(object : ResponseParser<List<RefundReasonBean>>() {})
                .await()
            refund_reasonData.value = StateData.Success(data)
        }, {
            refund_reasonData.value = StateData.Error(it.code, it.msg)
        }, {
            refund_reasonData.value = StateData.Loading
        })
    }

    val refund_submitData = MutableLiveData<StateData<RefundSubmitBean>>()

    fun refund_submit(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            val data = RxHttp.postForm("http://203.0.113.10:8886/Api/Refund/refund_submit")
                .addAll(params.toMap())
                .toParser(object : ResponseParser<RefundSubmitBean>() {})
                .await()
            refund_submitData.value = StateData.Success(data)
        }, {
            refund_submitData.value = StateData.Error(it.code, it.msg)
        }, {
            refund_submitData.value = StateData.Loading
        })
    }
    val refund_amountData = MutableLiveData<StateData<RefundAmount>>()

    fun refund_amount(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            val data = RxHttp.postForm("http://203.0.113.10:8886/Api/Refund/refund_amount")
                .addAll(params.toMap())
                .toParser(object : ResponseParser<RefundAmount>() {})
                .await()
            refund_amountData.value = StateData.Success(data)
        }, {
            refund_amountData.value = StateData.Error(it.code, it.msg)
        }, {
            refund_amountData.value = StateData.Loading
        })
    }
}
