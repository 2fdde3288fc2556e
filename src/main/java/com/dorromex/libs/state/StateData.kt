package com.dorromex.libs.state

/**
 * The state of one request, as the view models post it: Loading, then Success or Error.
 */
sealed class StateData<out T> {
    object Loading : StateData<Nothing>()
    class Success<out T>(val data: T) : StateData<T>()
    class Error(val code: String, val msg: String) : StateData<Nothing>()
}
