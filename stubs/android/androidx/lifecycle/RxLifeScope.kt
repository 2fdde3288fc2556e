// Stand-in for RxLife's coroutine scope (com.github.liujingxing.rxlife:rxlife-coroutine, not served).
package androidx.lifecycle

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/** Runs on the view model's scope (Dispatchers.Main), so it is cancelled when the view model is cleared. */
val ViewModel.rxLifeScope: RxLifeScope
    get() = RxLifeScope(viewModelScope)

class RxLifeScope(private val scope: CoroutineScope) {

    /** onStart first, then block; a failure other than cancellation goes to onError; onFinally last. */
    fun launch(
        block: suspend CoroutineScope.() -> Unit,
        onError: ((Throwable) -> Unit)? = null,
        onStart: (() -> Unit)? = null,
        onFinally: (() -> Unit)? = null,
    ): Job = scope.launch {
        try {
            coroutineScope {
                onStart?.invoke()
                block()
            }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            if (onError != null) onError(e) else e.printStackTrace()
        } finally {
            onFinally?.invoke()
        }
    }
}
