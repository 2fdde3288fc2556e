// Stand-in for RxHttp (com.github.liujingxing.rxhttp, not served): the RxHttp class that rxhttp-compiler
// generates, and toResponse, which it generates from the library's @Parser(name = "Response") ResponseParser.
package rxhttp.wrapper.param

import com.dorromex.libs.net.ResponseParser
import okhttp3.Call
import rxhttp.RxHttpPlugins
import rxhttp.toParser
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.coroutines.Await

open class RxHttp internal constructor(val param: Param) : CallFactory {
    private var assembled = false

    companion object {
        @JvmStatic
        fun postForm(url: String): RxHttpFormParam = RxHttpFormParam(Param(url))
    }

    /** Runs the global onParamAssembly once for this request, then builds the OkHttp call. */
    override fun newCall(): Call {
        if (!assembled) {
            assembled = true
            RxHttpPlugins.onParamAssembly?.invoke(param)
        }
        return RxHttpPlugins.client.newCall(param.buildRequest())
    }
}

class RxHttpFormParam internal constructor(param: Param) : RxHttp(param) {
    fun addAll(map: Map<String, *>): RxHttpFormParam = apply { map.forEach { (key, value) -> param.add(key, value) } }
}

inline fun <reified T> CallFactory.toResponse(): Await<T> = toParser(object : ResponseParser<T>() {})
