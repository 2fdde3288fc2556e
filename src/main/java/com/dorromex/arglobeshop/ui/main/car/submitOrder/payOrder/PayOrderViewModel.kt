/*
 * Sends payment requests for an order to one order-pay endpoint and exposes each outcome as
 * observable state. Each of the three methods posts the caller's pairs as form fields. It parses
 * the reply into a different type: a String, a PayInfoBean or a List<String>. It reports through
 * its own LiveData, first Loading from onStart and then Success or Error.
 */
package com.dorromex.arglobeshop.ui.main.car.submitOrder.payOrder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dorromex.arglobeshop.ui.main.car.submitOrder.payOrder.weChatPay.PayInfoBean
import com.dorromex.libs.base.BaseViewModel
import com.dorromex.libs.net.ResponseParser
import com.dorromex.libs.net.getCode
import com.dorromex.libs.net.getMsg
import com.dorromex.libs.state.StateData
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class PayOrderViewModel : BaseViewModel() {

     /**
      * Holds the state of the alipay call, whose successful reply is parsed as a plain String.
      */
     val order_pay_alipayData: MutableLiveData<StateData<String>>  = MutableLiveData()

    /**
     * The vararg pairs are turned into form fields with toMap, so a repeated key keeps only its
     * last value; for example ("a" to 1, "a" to 2) sends a=2.
     */
    fun order_pay_alipay(vararg params: Pair<String, Any?>) {
        rxLifeScope.launch({
            //异步请求
            RxHttp.postForm("http://203.0.113.10:8886/Api/Order/order_pay").addAll(params.toMap())
                .toParser(object : ResponseParser<String>() {}).await().also{
                    order_pay_alipayData.value = StateData.Success(it)
                }
        }, onError = {
            order_pay_alipayData.value = StateData.Error(it.getCode(), it.getMsg())
        }, onStart = {
            order_pay_alipayData.value = StateData.Loading
        })
    }

     /**
      * Holds the state of the wechat call, whose reply is parsed into a PayInfoBean instead of a
      * String.
      */
     val order_pay_wechatData: MutableLiveData<StateData<PayInfoBean>>  = MutableLiveData()

     fun order_pay_wechat(vararg params: Pair<String, Any?>) {
        rxLifeScope.launch({
            //异步请求
            RxHttp.postForm("http://203.0.113.10:8886/Api/Order/order_pay").addAll(params.toMap())
                .toParser(object : ResponseParser<PayInfoBean>() {}).await().also{
                    order_pay_wechatData.value = StateData.Success(it)
                }
        }, onError = {
            order_pay_wechatData.value = StateData.Error(it.getCode(), it.getMsg())
        }, onStart = {
            order_pay_wechatData.value = StateData.Loading
        })
     }

    /**
     * Holds the state of the simulated call, whose reply is parsed as a list of strings.
     */
    val order_pay_simulatedData: MutableLiveData<StateData<List<String>>>  = MutableLiveData()

    fun order_pay_simulated(vararg params: Pair<String, Any?>) {
        rxLifeScope.launch({
            //异步请求
            RxHttp.postForm("http://203.0.113.10:8886/Api/Order/order_pay").addAll(params.toMap())
                .toParser(object : ResponseParser<List<String>>() {}).await().also{
                    order_pay_simulatedData.value = StateData.Success(it)
                }
        }, onError = {
            order_pay_simulatedData.value = StateData.Error(it.getCode(), it.getMsg())
        }, onStart = {
            order_pay_simulatedData.value = StateData.Loading
        })
    }
}
