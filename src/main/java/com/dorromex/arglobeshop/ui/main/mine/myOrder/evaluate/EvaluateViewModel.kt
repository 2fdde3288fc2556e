/*
 * Loads an order's goods for evaluation and submits evaluations with two form POST requests, each
 * publishing its progress into its own LiveData. Each call sets Loading first, then Success with
 * the parsed list or Error with the failure's code and message.
 */
package com.dorromex.arglobeshop.ui.main.mine.myOrder.evaluate

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dorromex.libs.base.BaseViewModel
import com.dorromex.libs.net.ResponseParser
import com.dorromex.libs.net.code
import com.dorromex.libs.net.msg
import com.dorromex.libs.state.StateData
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class EvaluateViewModel:BaseViewModel() {
    val order_goods_listData = MutableLiveData<StateData<List<EvaluateBean>>>()
    val order_evaluationData = MutableLiveData<StateData<List<String>>>()



    /**
     *
     *商品订单列表
     */
    fun order_goods_list(vararg params: Pair<String, Any?>) {
        // The three lambdas are the request body, the error handler and the start handler, so
        // observers see Loading before any result.
        rxLifeScope.launch({
            val list=
                RxHttp.postForm("http://203.0.113.10:8886/Api/Order/order_goods_list")
                    .addAll(params.toMap())
                    .toParser(object : ResponseParser<List<EvaluateBean>>() {})
                    .await()
            order_goods_listData.value = StateData.Success(list)
        },{
            order_goods_listData.value = StateData.Error(it.code, it.msg)
        },{
            order_goods_listData.value = StateData.Loading
        })
    }

    /**
     *评论
     */
    fun order_evaluation(vararg params: Pair<String, Any?>) {
        rxLifeScope.launch({
            // Same flow as order_goods_list, but the response is parsed as a list of strings.
            val list=
                RxHttp.postForm("http://203.0.113.10:8886/Api/Order/order_evaluation")
                    .addAll(params.toMap())
                    .toParser(object : ResponseParser<List<String>>() {})
                    .await()
            order_evaluationData.value = StateData.Success(list)
        },{
            order_evaluationData.value = StateData.Error(it.code, it.msg)
        },{
            order_evaluationData.value = StateData.Loading
        })
    }


}
