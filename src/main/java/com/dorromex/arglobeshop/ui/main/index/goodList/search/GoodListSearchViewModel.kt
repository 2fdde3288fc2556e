/*
 * Posts the search parameters as a form to the goods-list search endpoint and publishes each stage
 * through goods_listData. Observers see Loading, then either Success with the parsed goods list or
 * Error with the failure's code and message.
 */
package com.dorromex.arglobeshop.ui.main.index.goodList.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dorromex.arglobeshop.ui.main.index.GoodsBean
import com.dorromex.libs.base.BaseViewModel
import com.dorromex.libs.net.ResponseParser
import com.dorromex.libs.net.code
import com.dorromex.libs.net.msg
import com.dorromex.libs.state.StateData
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class GoodListSearchViewModel : BaseViewModel() {

    val goods_listData : MutableLiveData<StateData<List<GoodsBean>>> =
        MutableLiveData()
    /**
     * Each pair becomes one form field, and if a key appears twice, toMap keeps the last value.
     */
    fun goods_list(vararg params: Pair<String, Any?>) {
        rxLifeScope.launch({
            val request = RxHttp.postForm("http://203.0.113.1:8886/Api/Index/goods_list_search")
                .addAll(params.toMap())

            // Suspends until the response is parsed into the goods list; any failure here goes to
            // the error block instead.
            val data: List<GoodsBean> = request.toParser(object : ResponseParser<List<GoodsBean>>() {}).await()

            goods_listData.value = StateData.Success(data,)
        }, {
            goods_listData.value = StateData.Error(it.code, it.msg)
        }, {
            // The third block sets Loading when the launch starts.
            goods_listData.value = StateData.Loading
        })

    }

}
