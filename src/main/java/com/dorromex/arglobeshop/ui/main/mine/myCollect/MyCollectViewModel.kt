/*
 * Loads a user's favorites list and sends reset and delete requests for favorites, each as a form
 * POST whose caller-supplied key/value pairs become the form fields. Each method launches a
 * coroutine tied to the view model's lifecycle and publishes to its own LiveData: Loading when the
 * request starts, then Success with the parsed list, or Error with the failure's code and message.
 * The three calls share no state, so an observer must watch the LiveData that belongs to the call
 * it made.
 */
package com.dorromex.arglobeshop.ui.main.mine.myCollect

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dorromex.libs.base.BaseViewModel
import com.dorromex.libs.net.ResponseParser
import com.dorromex.libs.net.code
import com.dorromex.libs.net.msg
import com.dorromex.libs.state.StateData
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class MyCollectViewModel : BaseViewModel() {
    val user_favorite_listData = MutableLiveData<StateData<List<MyCollectBean>>>()
    /**
     * The pairs pass through toMap before sending, so duplicate keys collapse and the last one
     * wins: ("page", 1), ("page", 2) sends page=2.
     */
    fun user_favorite_list(vararg params: kotlin.Pair<String, Any?>) {
        rxLifeScope.launch({
            //网络请求 await是挂起函数必须在协程中才能调用
            val list = RxHttp.postForm("http://203.0.113.10:8886/Api/User/user_favorite_list")
                .addAll(params.toMap())
                .toParser(object : ResponseParser<List<MyCollectBean>>() {})
                .await()
            user_favorite_listData.value= StateData.Success(list)
        }, {
            //请求过程发生错误会回调这里
            user_favorite_listData.value= StateData.Error(it.code,it.msg)

        }, {
            //网络请求开始的时候回调这里
            user_favorite_listData.value= StateData.Loading
        })
    }
    /**
     * The reset and delete replies are parsed as a list of strings and handed to observers
     * unchanged.
     */
    val favorite_goods_resetData = MutableLiveData<StateData<List<String>>>()
    fun favorite_goods_reset(vararg params: kotlin.Pair<String, Any?>) {
        rxLifeScope.launch({
            //网络请求 await是挂起函数必须在协程中才能调用
            val list = RxHttp.postForm("http://203.0.113.10:8886/Api/User/favorite_goods_reset")
                .addAll(params.toMap())
                .toParser(object : ResponseParser<List<String>>() {})
                .await()
            favorite_goods_resetData.value= StateData.Success(list)
        }, {
            //请求过程发生错误会回调这里
            favorite_goods_resetData.value= StateData.Error(it.code,it.msg)

        }, {
            //网络请求开始的时候回调这里
            favorite_goods_resetData.value= StateData.Loading
        })
    }
    /**
     * An observer of this LiveData sees Loading first, then exactly one Success or Error for each
     * call.
     */
    val favorite_goods_delData = MutableLiveData<StateData<List<String>>>()
    fun favorite_goods_del(vararg params: kotlin.Pair<String, Any?>) {
        rxLifeScope.launch({
            //网络请求 await是挂起函数必须在协程中才能调用
            val list = RxHttp.postForm("http://203.0.113.10:8886/Api/User/favorite_goods_del")
                .addAll(params.toMap())
                .toParser(object : ResponseParser<List<String>>() {})
                .await()
            favorite_goods_delData.value= StateData.Success(list)
        }, {
            //请求过程发生错误会回调这里
            favorite_goods_delData.value= StateData.Error(it.code,it.msg)

        }, {
            //网络请求开始的时候回调这里
            favorite_goods_delData.value= StateData.Loading
        })
    }
}
