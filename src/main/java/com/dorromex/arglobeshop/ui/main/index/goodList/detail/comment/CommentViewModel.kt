/*
 * Posts the given pairs as a form to the goods comment endpoint and reports the request through
 * one LiveData, which moves to Loading when the request starts, then to Success with the parsed
 * list or to Error with the failure's code and message.
 */
package com.dorromex.arglobeshop.ui.main.index.goodList.detail.comment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dorromex.libs.base.BaseViewModel
import com.dorromex.libs.net.ResponseParser
import com.dorromex.libs.net.code
import com.dorromex.libs.net.msg
import com.dorromex.libs.state.StateData
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class CommentViewModel : BaseViewModel() {
    val goods_comment_listData = MutableLiveData<StateData<List<CommentBean>>>()
    /**
     * Pairs become form fields through toMap, so when a key repeats only the last pair's value is
     * sent.
     */
    fun goods_comment_list(vararg params:Pair<String,Any?>) {
        rxLifeScope.launch({
            val comments = RxHttp.postForm("http://203.0.113.1:8886/Api/Goods/goods_comment_list")
                .addAll(params.toMap())
                .toParser(object : ResponseParser<List<CommentBean>>() {})
                .await()
            goods_comment_listData.value = StateData.Success(comments)
        }, {
            goods_comment_listData.value = StateData.Error(it.code, it.msg)
        }, {
            goods_comment_listData.value = StateData.Loading
        })
    }
}
