// Stand-in for RxHttp (com.github.liujingxing.rxhttp, not served): toParser, which awaits a request in a coroutine.
package rxhttp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.suspendCancellableCoroutine
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.parse.Parser

fun <T> CallFactory.toParser(parser: Parser<T>): Await<T> = object : Await<T> {
    /** Sends on Dispatchers.IO, parses there, resumes the caller; cancelling the coroutine cancels the call. */
    override suspend fun await(): T = suspendCancellableCoroutine { cont ->
        val call = newCall()
        cont.invokeOnCancellation { call.cancel() }
        Dispatchers.IO.asExecutor().execute {
            cont.resumeWith(runCatching { RxHttpPlugins.execute(call).use { parser.onParse(it) } })
        }
    }
}
