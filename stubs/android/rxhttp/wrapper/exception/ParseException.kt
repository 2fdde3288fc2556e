// Stand-in for RxHttp (com.github.liujingxing.rxhttp, not served): a business error read from the answer.
package rxhttp.wrapper.exception

import java.io.IOException
import okhttp3.Response

class ParseException(val errorCode: String, message: String?, response: Response?) : IOException(message) {
    val requestUrl: String? = response?.request?.url?.toString()
}
