/*
 * Routes each StateData value to the matching ResultBuilder callback. Success passes its data,
 * Error passes its code and message, and Loading calls onLoading with no arguments.
 */
package com.dorromex.arglobeshop.ui.main.index.goodList.detail.comment

import androidx.lifecycle.Observer
import com.dorromex.libs.state.ResultBuilder
import com.dorromex.libs.state.StateData

internal class ResultObserver<T>(private val result: ResultBuilder<T>) : Observer<StateData<T>> {
    override fun onChanged(data: StateData<T>) {
        when (data) {
            is StateData.Success -> {
                result.onSuccess(data.data)
            }
            is StateData.Error -> {
                result.onError(data.code, data.msg)
            }
            is StateData.Loading -> {
                result.onLoading()
            }
        }
    }
}
