// Stand-in for RxHttp (com.github.liujingxing.rxhttp, not served): what makes the OkHttp call.
package rxhttp.wrapper

import okhttp3.Call

interface CallFactory {
    fun newCall(): Call
}
