/*
 * Fetches two goods lists, excellent and recommended, by form POST and reports each fetch through
 * its own LiveData of StateData. Each function sets Loading when the request starts, then Success
 * with the parsed list or Error with the failure's code and message. Each list has its own
 * matching parser. Callers observe the field and then call the function. Every call launches a new
 * request that writes to the same field, so later results overwrite earlier ones.
 */
package com.dorromex.arglobeshop.ui.main.index.goodList

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dorromex.arglobeshop.ui.main.index.GoodsBean
import com.dorromex.libs.base.BaseViewModel
import com.dorromex.libs.net.code
import com.dorromex.libs.net.msg
import com.dorromex.libs.state.StateData
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class GoodListViewModel :BaseViewModel(){
    val excellent_goods_dataData = MutableLiveData<StateData<List<GoodsBean>>>()
    fun excellent_goods_data(vararg params: Pair<String, Any>) {
        rxLifeScope.launch(block = {
            RxHttp.postForm("http://203.0.113.11:8886/Api/Index/excellent_goods_data").addAll(params.toMap()).toParser(ExcellentGoodsDataParser()).await().let {
                excellent_goods_dataData.value = StateData.Success(it)
            }
        },onError = {
            excellent_goods_dataData.value = StateData.Error(it.code, it.msg)
        },onStart = {
            excellent_goods_dataData.value = StateData.Loading
        })
    }

    val recommend_goods_dataData = MutableLiveData<StateData<List<GoodsBean>>>()
    fun recommend_goods_data(vararg params: Pair<String, Any>) {
        rxLifeScope.launch(block = {
            RxHttp.postForm("http://203.0.113.11:8886/Api/Index/recommend_goods_data").addAll(params.toMap()).toParser(RecommendGoodsDataParser()).await().let {
                recommend_goods_dataData.value = StateData.Success(it)
            }
        },onError = {
            recommend_goods_dataData.value = StateData.Error(it.code, it.msg)
        },onStart = {
            recommend_goods_dataData.value = StateData.Loading
        })
    }

}
