/*
 * Posts caller-supplied form fields to a version endpoint and reports the outcome through one
 * LiveData as Loading, then Success with the parsed VersionInfoBean or Error carrying the
 * failure's code and message.
 */
package com.dorromex.arglobeshop.ui.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dorromex.libs.base.BaseViewModel
import com.dorromex.libs.net.ResponseParser
import com.dorromex.libs.net.code
import com.dorromex.libs.net.msg
import com.dorromex.libs.state.StateData
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class MainViewModel : BaseViewModel() {
    val version_infoData = MutableLiveData<StateData<VersionInfoBean>>()
    fun version_info(vararg params: Pair<String, Any?>) {
        // The third lambda runs first, so Loading is set before the request starts.
        rxLifeScope.launch({
            val bean = RxHttp.postForm("http://203.0.113.10:8886/Api/Public/version_info")
                .addAll(params.toMap())
                .toParser(object : ResponseParser<VersionInfoBean>() {})
                .await()
            version_infoData.value = StateData.Success(bean)
        }, {
            version_infoData.value = StateData.Error(it.code, it.msg)
        }, {
            version_infoData.value = StateData.Loading
        })
    }
}
