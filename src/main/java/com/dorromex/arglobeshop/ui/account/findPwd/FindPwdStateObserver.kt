/*
 * Forwards each StateData from a LiveData to ResultBuilder: Loading to onLoading, Success's data
 * to onSuccess, Error's code and msg to onError.
 */
package com.dorromex.arglobeshop.ui.account.findPwd

import androidx.lifecycle.Observer
import com.dorromex.libs.state.ResultBuilder
import com.dorromex.libs.state.StateData

class FindPwdStateObserver<T>(private val result: ResultBuilder<T>) : Observer<StateData<T>> {
    override fun onChanged(t: StateData<T>) {
        when (t) {
            is StateData.Loading -> result.onLoading()
            is StateData.Success -> result.onSuccess(t.data)
            is StateData.Error -> result.onError(t.code, t.msg)
        }
    }
}
