// Stand-in for RxHttp (com.github.liujingxing.rxhttp, not served): the parameters of one form request.
package rxhttp.wrapper.param

import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.Request

class Param internal constructor(val url: String) {
    private val fields = ArrayList<Pair<String, Any?>>()
    private val headers = Headers.Builder()

    fun add(key: String, value: Any?): Param = apply { fields += key to value }

    fun addHeader(key: String, value: String): Param = apply { headers.add(key, value) }

    /** A POST with an application/x-www-form-urlencoded body; null values are left out. */
    fun buildRequest(): Request {
        val body = FormBody.Builder()
        fields.forEach { (key, value) -> if (value != null) body.add(key, value.toString()) }
        return Request.Builder().url(url).headers(headers.build()).post(body.build()).build()
    }
}
