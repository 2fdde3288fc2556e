/*
 * Wraps three form POST endpoints for the search screen, each with its own LiveData of StateData.
 * Each call posts Loading first, then Success with the parsed list, or Error with the failure's
 * code and message.
 */
package com.dorromex.arglobeshop.ui.main.index.search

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

class SearchViewModel : BaseViewModel() {

    val search_dataData = MutableLiveData<StateData<List<KeywordsBean>>>()
    /**
     * Params are sent as form fields, and toMap keeps the last value for a repeated key:
     * ("page",1),("page",2) sends page=2.
     */
    fun search_data(vararg params: Pair<String, Any>) {
        rxLifeScope.launch(
            {
                // The anonymous ResponseParser subclass keeps the List element type at runtime,
                // and await suspends until the body is parsed or the request fails.
                val searchdata = RxHttp.postForm("http://203.0.113.10:8886/Api/Index/search_data")
                    .addAll(params.toMap())
                    .toParser(object : ResponseParser<List<KeywordsBean>>() {}).await()
                search_dataData.value = StateData.Success(searchdata)
            },
            { e ->
                search_dataData.value = StateData.Error(e.code, e.msg)
            },
            {
                // This start block runs before the request, so observers see Loading before any
                // result.
                search_dataData.value = StateData.Loading
            }
        )
    }

    val reset_searchData = MutableLiveData<StateData<List<KeywordsBean>>>()
    /**
     * Follows the same flow as search_data, parsing KeywordsBean items into reset_searchData.
     */
    fun reset_search(vararg params: Pair<String, Any>) {
        rxLifeScope.launch(
            {
                val reset_search = RxHttp.postForm("http://203.0.113.10:8886/Api/Search/reset_search")
                    .addAll(params.toMap())
                    .toParser(object : ResponseParser<List<KeywordsBean>>() {}).await()
                reset_searchData.value = StateData.Success(reset_search)
            },
            { e ->
                reset_searchData.value = StateData.Error(e.code, e.msg)
            },
            {
                reset_searchData.value = StateData.Loading
            }
        )
    }

    val hot_goods_dataData = MutableLiveData<StateData<List<GoodsBean>>>()
    /**
     * Parses GoodsBean items, the type SearchHotAdapter displays.
     */
    fun hot_goods_data(vararg params: Pair<String, Any>) {
        rxLifeScope.launch(
            {
                val hot_goods_data = RxHttp.postForm("http://203.0.113.10:8886/Api/Index/hot_goods_data")
                    .addAll(params.toMap())
                    .toParser(object : ResponseParser<List<GoodsBean>>() {}).await()
                hot_goods_dataData.value = StateData.Success(hot_goods_data)
            },
            { e ->
                hot_goods_dataData.value = StateData.Error(e.code, e.msg)
            },
            {
                hot_goods_dataData.value = StateData.Loading
            }
        )
    }
}
