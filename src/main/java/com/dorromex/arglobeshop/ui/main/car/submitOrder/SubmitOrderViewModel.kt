/*
 * Sends form POSTs to order and user-center endpoints and publishes each outcome through a
 * LiveData of StateData. Each of the five methods follows one pattern: launch in rxLifeScope, set
 * Loading, post the vararg pairs as form fields, parse the body with ResponseParser, then set
 * Success with the parsed bean or Error with the failure's code and message. Callers observe the
 * matching Data field and then call its method. No state is shared between methods, so repeated
 * calls to one method overwrite its field in completion order.
 */
package com.dorromex.arglobeshop.ui.main.car.submitOrder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dorromex.arglobeshop.ui.main.mine.UserInfoBean
import com.dorromex.libs.base.BaseViewModel
import com.dorromex.libs.net.ResponseParser
import com.dorromex.libs.net.code
import com.dorromex.libs.net.msg
import com.dorromex.libs.state.StateData
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class SubmitOrderViewModel:BaseViewModel(){

    val order_confirm_rightData = MutableLiveData<StateData<OrderConfirmRightBean>>()
    fun order_confirm_right(vararg params: Pair<String, Any>) {
        // launch takes the request block, an error handler and a start handler; the start handler
        // runs before the request, so observers get Loading first.
        rxLifeScope.launch({
            // toMap turns the pairs into form fields, so a repeated key keeps only its last value,
            // and calling with no pairs posts an empty form.
            RxHttp.postForm("http://203.0.113.10:8886/Api/Order/order_confirm_right")
                .addAll(params.toMap())
                .toParser(object : ResponseParser<OrderConfirmRightBean>() {}).await().let {
                    // await suspends until the parsed bean arrives, and let wraps it in Success.
                    order_confirm_rightData.setValue(StateData.Success(it))
                }
        }, {
            // Failures from the request or from parsing both arrive here and are reduced to code
            // and msg.
            order_confirm_rightData.setValue(StateData.Error(it.code,it.msg))
        }, {
            order_confirm_rightData.setValue(StateData.Loading)
        })
    }

    val order_confirmData = MutableLiveData<StateData<OrderConfirmBean>>()
    fun order_confirm(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            RxHttp.postForm("http://203.0.113.10:8886/Api/Order/order_confirm")
                .addAll(params.toMap())
                .toParser(object : ResponseParser<OrderConfirmBean>() {}).await().let {
                    order_confirmData.setValue(StateData.Success(it))
                }
        }, {
            order_confirmData.setValue(StateData.Error(it.code,it.msg))
        }, {
            order_confirmData.setValue(StateData.Loading)
        })
    }

    /**
     * order_submit_right and order_submit both parse SubmitBean but write separate fields, so an
     * observer of one never sees the other's result.
     */
    val order_submit_rightData = MutableLiveData<StateData<SubmitBean>>()
    fun order_submit_right(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            RxHttp.postForm("http://203.0.113.10:8886/Api/Order/order_submit_right")
                .addAll(params.toMap())
                .toParser(object : ResponseParser<SubmitBean>() {}).await().let {
                    order_submit_rightData.setValue(StateData.Success(it))
                }
        }, {
            order_submit_rightData.setValue(StateData.Error(it.code,it.msg))
        }, {
            order_submit_rightData.setValue(StateData.Loading)
        })
    }

    val order_submitData = MutableLiveData<StateData<SubmitBean>>()
    fun order_submit(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            RxHttp.postForm("http://203.0.113.10:8886/Api/Order/order_submit")
                .addAll(params.toMap())
                .toParser(object : ResponseParser<SubmitBean>() {}).await().let {
                    order_submitData.setValue(StateData.Success(it))
                }
        }, {
            order_submitData.setValue(StateData.Error(it.code,it.msg))
        }, {
            order_submitData.setValue(StateData.Loading)
        })
    }

    val getUserInfoData = MutableLiveData<StateData<UserInfoBean>>()
    /**
     * This request uses the User path rather than Order, yet it follows the same form-POST
     * pattern.
     */
    fun getUserInfo(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            RxHttp.postForm("http://203.0.113.10:8886/Api/User/user_center")
                .addAll(params.toMap())
                .toParser(object : ResponseParser<UserInfoBean>() {}).await().let {
                    getUserInfoData.setValue(StateData.Success(it))
                }
        }, {
            getUserInfoData.setValue(StateData.Error(it.code,it.msg))
        }, {
            getUserInfoData.setValue(StateData.Loading)
        })
    }
}
