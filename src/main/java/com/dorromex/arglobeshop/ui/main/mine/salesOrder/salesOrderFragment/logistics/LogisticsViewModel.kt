/*
 * Fetches two lists from a refund backend and publishes each result through its own LiveData as a
 * loading, success or error state. Each method posts its parameters as a form, parses the response
 * into a list with ResponseParser, and awaits it inside rxLifeScope. The third block sets Loading
 * when the request starts, and the first or second block then replaces it. The two calls share no
 * state and may run in any order.
 */
package com.dorromex.arglobeshop.ui.main.mine.salesOrder.salesOrderFragment.logistics

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dorromex.libs.base.BaseViewModel
import com.dorromex.libs.net.ResponseParser
import com.dorromex.libs.net.getCode
import com.dorromex.libs.net.getMsg
import com.dorromex.libs.state.StateData
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class LogisticsViewModel : BaseViewModel() {
    /**
     * Holds the latest state of the courier company request, so observers see Loading followed by
     * Success or Error.
     */
    val express_companyData = MutableLiveData<StateData<MutableList<ExpressCompanyBean>>>()
    /**
     * 获取快递公司
     */
    fun express_company( vararg params: Pair<String, Any?>){
        rxLifeScope.launch(
            {
                // Every vararg pair becomes a form field, and for a duplicate key toMap keeps the
                // last value.
                val express_company = RxHttp.postForm("http://203.0.113.1:8886/Api/Refund/express_company")
                    .addAll(params.toMap())
                    .toParser(object : ResponseParser<MutableList<ExpressCompanyBean>>() {})
                    .await()
                express_companyData.value = StateData.Success(express_company)
            },
            {
                // getCode and getMsg take the code and message from the thrown error for the Error
                // state.
                express_companyData.value = StateData.Error(it.getCode(), it.getMsg())
            },
            {
                express_companyData.value = StateData.Loading
            }
        )
    }

    /**
     * Works like express_companyData, but for the order-number list request.
     */
    val express_order_numberData= MutableLiveData<StateData<MutableList<String>>>()
    /**
     * 获取快递单号
     */
    fun express_order_number( vararg params: Pair<String, Any?>){
        rxLifeScope.launch(
            {
                val express_order_number = RxHttp.postForm("http://203.0.113.1:8886/Api/Refund/express_order_number")
                    .addAll(params.toMap())
                    .toParser(object : ResponseParser<MutableList<String>>() {})
                    .await()
                express_order_numberData.value = StateData.Success(express_order_number)
            },
            {
                express_order_numberData.value = StateData.Error(
                    it.getCode(),
                    it.getMsg()
                )
            },
            {
                express_order_numberData.value = StateData.Loading
            }
        )
    }
}
