/*
 * Sends address-editing requests to a remote API and reports each request's progress through
 * LiveData. Each of the four request methods posts its pairs as form fields to its own endpoint.
 * It parses the body with a ResponseParser for the given element type and writes the outcome into
 * the LiveData declared just above it. Observers of one LiveData see Loading, then either Success
 * with the parsed list or Error with a code and message. The four pairs share no state, but two
 * calls of the same method write to the same LiveData.
 */
package com.dorromex.arglobeshop.ui.main.mine.myAddress.edit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dorromex.arglobeshop.dialog.selectCity.CityBean
import com.dorromex.libs.base.BaseViewModel
import com.dorromex.libs.net.ResponseParser
import com.dorromex.libs.net.getCode
import com.dorromex.libs.net.getMsg
import com.dorromex.libs.state.StateData
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class EditAddressViewModel : BaseViewModel() {
    /**
     * Holds the latest state of the default-address request, and observers receive the parsed list
     * on success.
     */
    val user_address_defaultData = MutableLiveData<StateData<List<String>>>()

    fun user_address_default(vararg params: Pair<String, Any>) {
        // The first lambda runs the request, the second handles any thrown failure, and the third
        // sets Loading when the launch starts, before the request runs.
        rxLifeScope.launch(
                {
                    // The pairs become a map, so a repeated key keeps only its last value: ("id",
                    // 1) and ("id", 2) send id=2.
                    RxHttp.postForm("http://203.0.113.1:8886/Api/User/user_address_default")
                            .addAll(params.toMap())
                            .toParser(object : ResponseParser<List<String>>() {})
                            .await()
                                .let {
                                    user_address_defaultData.value = StateData.Success(it)
                                }
                }, {
            user_address_defaultData.value = StateData.Error(it.getCode(), it.getMsg())
        }, {
            user_address_defaultData.value = StateData.Loading
        })
    }

    val user_address_createData = MutableLiveData<StateData<List<String>>>()

    fun user_address_create(vararg params: Pair<String, Any>) {
        rxLifeScope.launch(
                {
                    RxHttp.postForm("http://203.0.113.1:8886/Api/User/user_address_create")
                            .addAll(params.toMap())
                            .toParser(object : ResponseParser<List<String>>() {})
                            .await()
                                .let {
                                    user_address_createData.value = StateData.Success(it)
                                }
                }, {
            user_address_createData.value = StateData.Error(it.getCode(), it.getMsg())
        }, {
            user_address_createData.value = StateData.Loading
        })
    }

    /**
     * Unlike the other three results, the elements here parse as CityBean rather than String.
     */
    val region_listData = MutableLiveData<StateData<List<CityBean>>>()

    fun region_list(vararg params: Pair<String, Any>) {
        rxLifeScope.launch(
                {
                    RxHttp.postForm("http://203.0.113.1:8886/Api/Public/region_list")
                            .addAll(params.toMap())
                            .toParser(object : ResponseParser<List<CityBean>>() {})
                            .await()
                                .let {
                                    region_listData.value = StateData.Success(it)
                                }
                }, {
            region_listData.value = StateData.Error(it.getCode(), it.getMsg())
        }, {
            region_listData.value = StateData.Loading
        })
    }

    val user_address_delData = MutableLiveData<StateData<List<String>>>()

    fun user_address_del(vararg params: Pair<String, Any>) {
        rxLifeScope.launch(
                {
                    RxHttp.postForm("http://203.0.113.1:8886/Api/User/user_address_del")
                            .addAll(params.toMap())
                            .toParser(object : ResponseParser<List<String>>() {})
                            .await()
                                .let {
                                    user_address_delData.value = StateData.Success(it)
                                }
                }, {
            // Error carries the code and message that getCode and getMsg read from the throwable.
            user_address_delData.value = StateData.Error(it.getCode(), it.getMsg())
        }, {
            user_address_delData.value = StateData.Loading
        })
    }
}
