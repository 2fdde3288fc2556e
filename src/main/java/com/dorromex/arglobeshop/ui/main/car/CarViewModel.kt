/*
 * A cart-screen view model that posts form requests to the server and publishes each outcome in
 * its own LiveData as a StateData value. Each method turns its key-value pairs into form fields,
 * parses the reply into the field's type, and sets Loading, then Success or Error. The calls share
 * no state and need no set order.
 */
package com.dorromex.arglobeshop.ui.main.car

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

class CarViewModel : BaseViewModel(){


    /**
     * 猜你喜欢
     */
    val recommended_for_youData:MutableLiveData<StateData<List<GoodsBean>>> = MutableLiveData()
    /**
     * toMap keeps the last value for a repeated key, so ("page" to 1, "page" to 2) sends page=2.
     */
    fun recommended_for_you(vararg params:Pair<String,Any>) {
        rxLifeScope.launch({
            // The anonymous ResponseParser subclass keeps the List<GoodsBean> type for parsing,
            // and await suspends until the reply arrives or fails.
            val list = RxHttp.postForm("http://203.0.113.1:8886/Api/User/recommended_for_you").addAll(params.toMap()).toParser(object : ResponseParser<List<GoodsBean>>() {}).await()
            recommended_for_youData.value = StateData.Success(list)
        },{
            // code and msg are read off the thrown error, so any failure in the request or the
            // parsing ends up here.
            recommended_for_youData.value= StateData.Error(it.code,it.msg)
        },{
            // This third block runs when the launch starts, so observers see Loading before any
            // Success or Error.
            recommended_for_youData.value= StateData.Loading
        })
    }


    /**
     * 购物车列表
     */
    val cart_listData:MutableLiveData<StateData<List<CarGoodsBean>>> = MutableLiveData()
    /**
     * Follows the same Loading, then Success or Error order, but parses the reply as
     * List<CarGoodsBean>.
     */
    fun cart_list(vararg params:Pair<String,Any>) {
        rxLifeScope.launch({
            val list = RxHttp.postForm("http://203.0.113.1:8886/Api/Cart/cart_list").addAll(params.toMap()).toParser(object : ResponseParser<List<CarGoodsBean>>() {}).await()
            cart_listData.value = StateData.Success(list)
        },{
            cart_listData.value= StateData.Error(it.code,it.msg)
        },{
            cart_listData.value= StateData.Loading
        })
    }

    /**
     * 删除购物车商品
     */
    val cart_goods_delData:MutableLiveData<StateData<String>> = MutableLiveData()
    fun cart_goods_del(vararg params:Pair<String,Any>) {
        rxLifeScope.launch({
            // Despite its name, list holds the parsed String reply.
            val list = RxHttp.postForm("http://203.0.113.1:8886/Api/Cart/cart_goods_del").addAll(params.toMap()).toParser(object : ResponseParser<String>() {}).await()
            cart_goods_delData.value = StateData.Success(list)
        },{
            cart_goods_delData.value= StateData.Error(it.code,it.msg)
        },{
            cart_goods_delData.value= StateData.Loading
        })
    }

    /**
     * 选中购物车商品
     */
    val cart_goods_selectedData:MutableLiveData<StateData<List<String>>> = MutableLiveData()
    fun cart_goods_selected(vararg params:Pair<String,Any>) {
        rxLifeScope.launch({
            // The reply is parsed as a list of strings.
            val list = RxHttp.postForm("http://203.0.113.1:8886/Api/Cart/cart_goods_selected").addAll(params.toMap()).toParser(object : ResponseParser<List<String>>() {}).await()
            cart_goods_selectedData.value = StateData.Success(list)
        },{
            cart_goods_selectedData.value= StateData.Error(it.code,it.msg)
        },{
            cart_goods_selectedData.value= StateData.Loading
        })
    }

    /**
     * 修改购物车数量
     */
    val save_cart_numberData:MutableLiveData<StateData<List<String>>> = MutableLiveData()
    fun save_cart_number(vararg params:Pair<String,Any>) {
        rxLifeScope.launch({
            // Also parsed as List<String>, so its observers expect that type.
            val list = RxHttp.postForm("http://203.0.113.1:8886/Api/Cart/save_cart_number").addAll(params.toMap()).toParser(object : ResponseParser<List<String>>() {}).await()
            save_cart_numberData.value = StateData.Success(list)
        },{
            save_cart_numberData.value= StateData.Error(it.code,it.msg)
        },{
            save_cart_numberData.value= StateData.Loading
        })
    }
}
