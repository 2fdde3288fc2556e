/*
 * Fetches the user's points data and publishes the request state through my_integralData. It sets
 * Loading when the request starts, then either Success with the parsed bean or Error with the
 * failure's code and message.
 */
package com.dorromex.arglobeshop.ui.main.mine.integral

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dorromex.libs.base.BaseViewModel
import com.dorromex.libs.net.ResponseParser
import com.dorromex.libs.net.code
import com.dorromex.libs.net.msg
import com.dorromex.libs.state.StateData
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class MyIntegralViewModel : BaseViewModel() {

    //我的积分

    val my_integralData = MutableLiveData<StateData<MyIntegralBean>>()
    /**
     * Each pair becomes a form field, so "p" to 2 posts p=2. The request runs inside the view
     * model's rxLifeScope.
     */
    fun my_integral(vararg params: Pair<String, Any?>) {
        rxLifeScope.launch ({
            // The response is parsed by a ResponseParser subclass for MyIntegralBean, and await
            // suspends until it arrives.
            val bean = RxHttp.postForm("http://203.0.113.10:8886/Api/User/my_integral")
                .addAll(params.toMap())
                .toParser(object : ResponseParser<MyIntegralBean>() {})
                .await()
            my_integralData.value = StateData.Success(bean)
        }, {
            my_integralData.value = StateData.Error(it.code, it.msg)
        },{
            // This third block runs when the request starts, so observers see Loading before
            // Success or Error.
            my_integralData.value = StateData.Loading
        })
    }
}
