/*
 * Posts search parameters as a form to the goods-search endpoint and publishes the outcome through
 * search_goods_listData: first Loading, then either Success with the parsed list or Error carrying
 * the failure's code and message.
 */
package com.dorromex.arglobeshop.ui.main.community.release.good

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dorromex.libs.base.BaseViewModel
import com.dorromex.libs.net.code
import com.dorromex.libs.net.msg
import com.dorromex.libs.state.StateData
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class GoodViewModel : BaseViewModel() {
    //查看搜索的商品列表
    val search_goods_listData = MutableLiveData<StateData<List<GoodBean>>>()
    fun search_goods_list(
        vararg params: Pair<String, Any>
    ) {
        // The third lambda runs when the coroutine starts, so observers receive Loading before
        // either result arrives.
        rxLifeScope.launch({
            val list = RxHttp.postForm("http://203.0.113.10:8886/Api/Goods/search_goods_list")
                .addAll(params.toMap())
                .toParser(GoodListParser())
                .await()
            search_goods_listData.value = StateData.Success(list)
        }, {
            search_goods_listData.value = StateData.Error(it.code, it.msg)
        }, {
            search_goods_listData.value = StateData.Loading
        })
    }
}
