package com.dorromex.libs.state

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * The callbacks for one request's states. Set them as properties (`onLoading = {}`) or with the
 * functions of the same names (`onLoading {}`); unset ones do nothing.
 */
class ResultBuilder<T> {
    var onLoading: () -> Unit = {}
    var onSuccess: (T) -> Unit = {}
    var onError: (code: String, msg: String) -> Unit = { _, _ -> }

    fun onLoading(block: () -> Unit) {
        onLoading = block
    }

    fun onSuccess(block: (T) -> Unit) {
        onSuccess = block
    }

    fun onError(block: (code: String, msg: String) -> Unit) {
        onError = block
    }
}

/** Observes the states with [owner] and hands each to its callback of [init]. */
fun <T> LiveData<StateData<T>>.observeState(owner: LifecycleOwner, init: ResultBuilder<T>.() -> Unit) {
    val result = ResultBuilder<T>().apply(init)
    observe(owner, Observer {
        when (it) {
            is StateData.Loading -> result.onLoading()
            is StateData.Success -> result.onSuccess(it.data)
            is StateData.Error -> result.onError(it.code, it.msg)
        }
    })
}
