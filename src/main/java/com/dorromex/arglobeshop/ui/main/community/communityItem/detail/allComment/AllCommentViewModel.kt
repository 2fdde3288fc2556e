/*
 * Sends form POSTs that load a comment thread or add a comment, and publishes the progress of each
 * call as StateData on its own LiveData. Each method launches three blocks in rxLifeScope. The
 * last block sets Loading before the request starts. The first block awaits the parsed answer and
 * sets Success. The second block turns any failure into Error with its code and message. A screen
 * observing one of these LiveData sees Loading and then either Success or Error.
 */
package com.dorromex.arglobeshop.ui.main.community.communityItem.detail.allComment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dorromex.arglobeshop.ui.main.community.communityItem.detail.AddCommentParser
import com.dorromex.arglobeshop.ui.main.community.communityItem.detail.ReplyBean
import com.dorromex.libs.base.BaseViewModel
import com.dorromex.libs.net.ResponseParser
import com.dorromex.libs.net.code
import com.dorromex.libs.net.msg
import com.dorromex.libs.state.StateData
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class AllCommentViewModel : BaseViewModel() {
    val reply_to_allData = MutableLiveData<StateData<ReplyBean>>()
    val addCommentData = MutableLiveData<StateData<List<String>>>()

    /**
     * One comment with one page of its replies in child.
     */
    fun reply_to_all(vararg params: Pair<String, Any?>) {
        rxLifeScope.launch(
            {
                // params.toMap keeps the last value of a repeated key, so duplicate pairs send a
                // single form field.
                val bean =
                    RxHttp.postForm("http://203.0.113.10:8886/Api/CircleTheme/reply_to_all")
                        .addAll(params.toMap())
                        .toParser(object : ResponseParser<ReplyBean>() {})
                        .await()
                reply_to_allData.value = StateData.Success(bean)
            },
            {
                reply_to_allData.value = StateData.Error(it.code, it.msg)
            },
            {
                reply_to_allData.value = StateData.Loading
            }
        )
    }

    /**
     * This follows the same Loading, Success or Error sequence as reply_to_all, but publishes it
     * on addCommentData.
     */
    fun addComment(vararg params: Pair<String, Any?>) {
        rxLifeScope.launch(
            {
                val list =
                    RxHttp.postForm("http://203.0.113.10:8886/Api/CircleComment/addComment")
                        .addAll(params.toMap())
                        .toParser<List<String>>(AddCommentParser())
                        .await()
                addCommentData.value = StateData.Success(list)
            },
            {
                addCommentData.value = StateData.Error(it.code, it.msg)
            },
            {
                addCommentData.value = StateData.Loading
            }
        )
    }
}
