// Stand-in for RxHttp (com.github.liujingxing.rxhttp, not served): a response parser.
package rxhttp.wrapper.parse

import okhttp3.Response

fun interface Parser<out T> {
    fun onParse(response: Response): T
}
