/*
 * Adapts a ResultBuilder into a LiveData Observer by routing each emitted StateData by subtype.
 * Loading goes to onLoading, Success passes its data to onSuccess, and Error passes its code and
 * message to onError.
 */
package com.dorromex.arglobeshop.ui.main.mine.setting.updatePayPwd

import androidx.lifecycle.Observer
import com.dorromex.libs.state.ResultBuilder
import com.dorromex.libs.state.StateData

/**
 * 将状态分发给 ResultBuilder 中对应的回调
 */
class UpdatePayPwdObserver<T>(private val result: ResultBuilder<T>):
    Observer<StateData<T>> {

    override fun onChanged(data: StateData<T>) {
        when(data) {
            is StateData.Loading  ->{ result.onLoading() }
            is StateData.Success  ->{ result.onSuccess(data.data) }
            is StateData.Error    ->{ data.run { result.onError(code , msg) } }
        }
    }
}
