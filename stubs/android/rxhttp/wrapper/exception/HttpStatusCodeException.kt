// Stand-in for RxHttp (com.github.liujingxing.rxhttp, not served): an HTTP status other than 2xx.
package rxhttp.wrapper.exception

import java.io.IOException
import okhttp3.Response

class HttpStatusCodeException(response: Response) : IOException(response.message) {
    val statusCode: Int = response.code
    val requestUrl: String = response.request.url.toString()
}
