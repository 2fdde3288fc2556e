/*
 * Wraps three form POST calls on the user's browse records (list, reset and delete) and exposes
 * each outcome through its own LiveData as StateData. Each method launches in rxLifeScope and
 * turns its vararg pairs into form fields. It then parses the reply with its matching
 * ResponseParser and posts Success, or Error with the failure's code and message. The three calls
 * share no state, so they can be made in any order.
 */
package com.dorromex.arglobeshop.ui.main.mine.browse

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dorromex.libs.base.BaseViewModel
import com.dorromex.libs.net.code
import com.dorromex.libs.net.msg
import com.dorromex.libs.state.StateData
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class BrowseViewModel : BaseViewModel() {
    val user_browse_listData =
        MutableLiveData<StateData<List<BrowseBean>>>()

    /**
     * Duplicate keys in params collapse in mapOf, so the last pair for a key wins; with no params,
     * an empty form is sent.
     */
    fun user_browse_list(vararg params: Pair<String, Any>) {
        rxLifeScope.launch(
            {
                val data = RxHttp.postForm("http://203.0.113.10:8886/Api/User/user_browse_list")
                    .addAll(mapOf(*params))
                    .toParser(UserBrowseListParser())
                    .await()
                user_browse_listData.value = StateData.Success(data)
            },
            {
                user_browse_listData.value = StateData.Error(it.code, it.msg)
            },
            {
                // This third lambda is the start callback, so Loading is posted before the request
                // runs and before Success or Error replaces it.
                user_browse_listData.value = StateData.Loading
            }
        )
    }

    val user_browse_resetData =
        MutableLiveData<StateData<List<String>>>()

    fun user_browse_reset(vararg params: Pair<String, Any>) {
        rxLifeScope.launch(
            {
                val data = RxHttp.postForm("http://203.0.113.10:8886/Api/User/user_browse_reset")
                    .addAll(mapOf(*params))
                    .toParser(UserBrowseResetParser())
                    .await()
                user_browse_resetData.value = StateData.Success(data)
            },
            {
                user_browse_resetData.value = StateData.Error(it.code, it.msg)
            },
            {
                user_browse_resetData.value = StateData.Loading
            }
        )
    }

    val user_browse_delData =
        MutableLiveData<StateData<List<String>>>()

    fun user_browse_del(vararg params: Pair<String, Any>) {
        rxLifeScope.launch(
            {
                val data = RxHttp.postForm("http://203.0.113.10:8886/Api/User/user_browse_del")
                    .addAll(mapOf(*params))
                    .toParser(UserBrowseDelParser())
                    .await()
                user_browse_delData.value = StateData.Success(data)
            },
            {
                user_browse_delData.value = StateData.Error(it.code, it.msg)
            },
            {
                user_browse_delData.value = StateData.Loading
            }
        )
    }

}
