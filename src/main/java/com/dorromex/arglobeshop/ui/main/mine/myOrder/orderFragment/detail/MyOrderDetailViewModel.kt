/*
 * Sends form POST requests for one order: one loads its detail, and the others recover it, cancel
 * it or confirm its receipt. Each call follows one pattern inside rxLifeScope. onStart posts
 * Loading to that call's LiveData, and the block awaits a parsed body and posts Success. onError
 * posts Error with the failure's code and message. The four LiveData fields are separate, so the
 * calls do not touch each other's state and may overlap.
 */
package com.dorromex.arglobeshop.ui.main.mine.myOrder.orderFragment.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dorromex.libs.base.BaseViewModel
import com.dorromex.libs.net.getCode
import com.dorromex.libs.net.getMsg
import com.dorromex.libs.state.StateData
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class MyOrderDetailViewModel : BaseViewModel() {

    val order_detailData = MutableLiveData<StateData<MyOrderDetail>>()

    /**
     * Each pair becomes a form field. With duplicate keys toMap keeps the last pair, so ("id" to
     * 1, "id" to 2) sends id=2.
     */
    fun order_detail(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            // await suspends until the body is parsed. A network or parse failure is thrown here
            // and goes to onError, so Success is never posted for it.
            val data = RxHttp.postForm("http://203.0.113.10:8886/Api/Order/order_detail")
                    .addAll(params.toMap())
                    .toParser(OrderDetailResponseParser())
                    .await()
            order_detailData.value = StateData.Success(data)

        }, onError = {
            order_detailData.value = StateData.Error(it.getCode(), it.getMsg())
        }, onStart = {
            order_detailData.value = StateData.Loading
        }
        )
    }


    /**
     * The recover, cancel and receipt calls each receive their payload as a List<String>, parsed
     * through their own ResponseParser subclass.
     */
    val order_recoverData = MutableLiveData<StateData<List<String>>>()

    fun order_recover(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            val data = RxHttp.postForm("http://203.0.113.10:8886/Api/Order/order_recover")
                    .addAll(params.toMap())
                    .toParser(OrderRecoverResponseParser())
                    .await()
            order_recoverData.value = StateData.Success(data)

        }, onError = {
            order_recoverData.value = StateData.Error(it.getCode(), it.getMsg())
        }, onStart = {
            order_recoverData.value = StateData.Loading
        }
        )
    }


    val order_cancelData = MutableLiveData<StateData<List<String>>>()

    fun order_cancel(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            val data = RxHttp.postForm("http://203.0.113.10:8886/Api/Order/order_cancel")
                    .addAll(params.toMap())
                    .toParser(OrderCancelResponseParser())
                    .await()
            order_cancelData.value = StateData.Success(data)

        }, onError = {
            order_cancelData.value = StateData.Error(it.getCode(), it.getMsg())
        }, onStart = {
            order_cancelData.value = StateData.Loading
        }
        )
    }


    val order_receiptData = MutableLiveData<StateData<List<String>>>()

    fun order_receipt(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            val data = RxHttp.postForm("http://203.0.113.10:8886/Api/Order/order_receipt")
                    .addAll(params.toMap())
                    .toParser(OrderReceiptResponseParser())
                    .await()
            order_receiptData.value = StateData.Success(data)

        }, onError = {
            order_receiptData.value = StateData.Error(it.getCode(), it.getMsg())
        }, onStart = {
            order_receiptData.value = StateData.Loading
        }
        )
    }
}
