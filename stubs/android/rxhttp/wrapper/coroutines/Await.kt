// Stand-in for RxHttp (com.github.liujingxing.rxhttp, not served): a request awaited from a coroutine.
package rxhttp.wrapper.coroutines

interface Await<out T> {
    suspend fun await(): T
}
