package com.dorromex.arglobeshop.ui.main.community.release.topic

import androidx.lifecycle.Observer
import com.dorromex.libs.state.ResultBuilder
import com.dorromex.libs.state.StateData

/**
 * Sends each emitted state to its one matching ResultBuilder callback, so the activity never
 * checks state types itself.
 */
class TopicStateObserver<T>(private val result: ResultBuilder<T>) : Observer<StateData<T>> {
    override fun onChanged(data: StateData<T>) {
        when (data) {
            is StateData.Loading -> {
                result.onLoading.invoke()
            }

            is StateData.Success -> {
                result.onSuccess.invoke(data.data)
            }

            is StateData.Error -> {
                result.onError.invoke(data.code, data.msg)
            }
        }
    }
}
