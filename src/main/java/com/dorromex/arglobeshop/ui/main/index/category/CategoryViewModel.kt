/*
 * Fetches category data from the server and publishes each request's progress through LiveData for
 * observers. Each fetch method posts the given key-value pairs as a form and parses the reply with
 * ResponseParser. It then sets its LiveData to Loading, followed by Success with the parsed list
 * or by Error with the failure's code and message. Requests run in the view model's rxLifeScope.
 */
package com.dorromex.arglobeshop.ui.main.index.category

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dorromex.libs.base.BaseViewModel
import com.dorromex.libs.net.ResponseParser
import com.dorromex.libs.net.getCode
import com.dorromex.libs.net.getMsg
import com.dorromex.libs.state.StateData
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class CategoryViewModel : BaseViewModel() {

    val first_category_listData: MutableLiveData<StateData<List<CategoryBean>>> =
        MutableLiveData()

    /**
     * If two pairs share a key, toMap keeps the later value.
     */
    fun first_category_list(vararg params: Pair<String, Any?>) {
        rxLifeScope.launch({
            val result: List<CategoryBean> =
                RxHttp.postForm("http://203.0.113.10:8886/Api/Cat/first_category_list")
                    .addAll(params.toMap())
                    .toParser(object : ResponseParser<List<CategoryBean>>() {})
                    .await()
            first_category_listData.value = StateData.Success(result)
        }, onError = {
            first_category_listData.value = StateData.Error(it.getCode(), it.getMsg())
        }, onStart = {
            first_category_listData.value = StateData.Loading
        })
    }


    /**
     * This follows the same flow as first_category_list, but it yields categories that each carry
     * their goods.
     */
    val cat_listData:MutableLiveData<StateData<List<CategoryListBean>>> = MutableLiveData()
    fun cat_list(vararg params: Pair<String, Any?>){
        rxLifeScope.launch({
            val result:List<CategoryListBean> = RxHttp.postForm("http://203.0.113.10:8886/Api/Cat/cat_list")
                .addAll(params.toMap())
                .toParser(object : ResponseParser<List<CategoryListBean>>() {})
                .await()
            cat_listData.value= StateData.Success(result)
        }, onError = {
           cat_listData.value = StateData.Error(it.getCode(),it.getMsg())
        }, onStart = {
            cat_listData.value= StateData.Loading
        })
    }
}
