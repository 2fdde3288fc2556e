/*
 * Fetches a product's detail, its SKU info and recommendations, and sends add-to-cart and favorite
 * requests, publishing each outcome to the screen through one LiveData per request. Every method
 * follows the same path: it launches a coroutine in rxLifeScope, posts its params as a form to a
 * fixed endpoint, parses the reply with ResponseParser, and then sets its LiveData. The LiveData
 * goes to Loading at the start, then to Success with the parsed data or to Error with the
 * throwable's code and message. Calls are not serialized, so when two calls overlap, whichever
 * finishes last sets the final value.
 */
package com.dorromex.arglobeshop.ui.main.index.goodList.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dorromex.arglobeshop.ui.main.index.GoodsBean
import com.dorromex.libs.base.BaseViewModel
import com.dorromex.libs.net.ResponseParser
import com.dorromex.libs.net.getCode
import com.dorromex.libs.net.getMsg
import com.dorromex.libs.state.StateData
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class GoodDetailViewModel : BaseViewModel() {
    /**
     * Observers get Loading, then either Success or Error, for each recommended_for_you call;
     * Success may carry a null list or null entries.
     */
    val recommended_for_youData = MutableLiveData<StateData<List<GoodsBean?>?>>()
    fun recommended_for_you(vararg params: Pair<String, Any?>){
        // The three lambdas passed to launch are the request body, the error handler and the start
        // handler, so Loading is set before the request runs.
        rxLifeScope.launch({
            // params.toMap() keeps the last value for a repeated key, so passing ("page" to 1,
            // "page" to 2) sends only page=2.
            val data = RxHttp.postForm("http://203.0.113.11:8886/Api/Index/recommended_for_you")
                .addAll(params.toMap())
                .toParser<List<GoodsBean?>?>(object : ResponseParser<List<GoodsBean?>?>() {})
                .await()
            recommended_for_youData.setValue(StateData.Success(data))
        }, {
            // Any failure lands here, whether it comes from the network, the parser or the server;
            // no exception reaches the caller.
            recommended_for_youData.setValue(StateData.Error(it.getCode(), it.getMsg()))
        }, {
            recommended_for_youData.setValue(StateData.Loading)
        })
    }

    /**
     * Holds the state of the goods_detail request; the parsed bean may be null even on Success.
     */
    val goods_detailData = MutableLiveData<StateData<GoodDetailBean?>>()
    fun goods_detail(vararg params: Pair<String, Any?>){
        rxLifeScope.launch({
            val data = RxHttp.postForm("http://203.0.113.11:8886/Api/Goods/goods_detail")
                .addAll(params.toMap())
                .toParser<GoodDetailBean?>(object : ResponseParser<GoodDetailBean?>() {})
                .await()
            goods_detailData.setValue(StateData.Success(data))
        }, {
            goods_detailData.setValue(StateData.Error(it.getCode(), it.getMsg()))
        }, {
            goods_detailData.setValue(StateData.Loading)
        })
    }
    /**
     * Holds the state of the goods_sku_info request, following the same Loading, Success and Error
     * sequence.
     */
    val goods_sku_infoData = MutableLiveData<StateData<GoodsSkuInfoBean?>>()
    fun goods_sku_info(vararg params: Pair<String, Any?>){
        rxLifeScope.launch({
            val data = RxHttp.postForm("http://203.0.113.11:8886/Api/Goods/goods_sku_info")
                .addAll(params.toMap())
                .toParser<GoodsSkuInfoBean?>(object : ResponseParser<GoodsSkuInfoBean?>() {})
                .await()
            goods_sku_infoData.setValue(StateData.Success(data))
        }, {
            goods_sku_infoData.setValue(StateData.Error(it.getCode(), it.getMsg()))
        }, {
            goods_sku_infoData.setValue(StateData.Loading)
        })
    }
    /**
     * Holds the state of the add_cart request; the reply is parsed only as a nullable list of
     * strings.
     */
    val add_cartData = MutableLiveData<StateData<List<String?>?>>()
    fun add_cart(vararg params: Pair<String, Any?>){
        rxLifeScope.launch({
            val data = RxHttp.postForm("http://203.0.113.11:8886/Api/Cart/add_cart")
                .addAll(params.toMap())
                .toParser<List<String?>?>(object : ResponseParser<List<String?>?>() {})
                .await()
            add_cartData.setValue(StateData.Success(data))
        }, {
            add_cartData.setValue(StateData.Error(it.getCode(), it.getMsg()))
        }, {
            add_cartData.setValue(StateData.Loading)
        })
    }
    /**
     * Holds the state of the favorite_goods request, separate from the state of removing a
     * favorite.
     */
    val favorite_goodsData = MutableLiveData<StateData<List<String?>?>>()
    fun favorite_goods(vararg params: Pair<String, Any?>){
        rxLifeScope.launch({
            val data = RxHttp.postForm("http://203.0.113.11:8886/Api/User/favorite_goods")
                .addAll(params.toMap())
                .toParser<List<String?>?>(object : ResponseParser<List<String?>?>() {})
                .await()
            favorite_goodsData.setValue(StateData.Success(data))
        }, {
            favorite_goodsData.setValue(StateData.Error(it.getCode(), it.getMsg()))
        }, {
            favorite_goodsData.setValue(StateData.Loading)
        })
    }
    /**
     * Holds the state of the favorite_goods_del request; it shares no LiveData with
     * favorite_goods, so each must be observed on its own.
     */
    val favorite_goods_delData = MutableLiveData<StateData<List<String?>?>>()
    fun favorite_goods_del(vararg params: Pair<String, Any?>){
        rxLifeScope.launch({
            val data = RxHttp.postForm("http://203.0.113.11:8886/Api/User/favorite_goods_del")
                .addAll(params.toMap())
                .toParser<List<String?>?>(object : ResponseParser<List<String?>?>() {})
                .await()
            favorite_goods_delData.setValue(StateData.Success(data))
        }, {
            favorite_goods_delData.setValue(StateData.Error(it.getCode(), it.getMsg()))
        }, {
            favorite_goods_delData.setValue(StateData.Loading)
        })
    }
}
