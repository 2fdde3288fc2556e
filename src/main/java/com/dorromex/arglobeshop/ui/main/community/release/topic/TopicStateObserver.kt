/*
 * Forwards each StateData emission to the matching ResultBuilder callback: Loading to onLoading,
 * Success with its data to onSuccess, and Error with its code and message to onError, so screens
 * supply only the handlers.
 */
package com.dorromex.arglobeshop.ui.main.community.release.topic

import androidx.lifecycle.Observer
import com.dorromex.libs.state.ResultBuilder
import com.dorromex.libs.state.StateData

class TopicStateObserver<T>(private val result: ResultBuilder<T>) : Observer<StateData<T>> {
    override fun onChanged(data: StateData<T>) {
        when (data) {
            is StateData.Loading -> {
                result.onLoading()
            }

            is StateData.Success -> {
                result.onSuccess(data.data)
            }

            is StateData.Error -> {
                result.onError(data.code, data.msg)
            }
        }
    }
}
