// Stand-in for RxHttp (com.github.liujingxing.rxhttp, not served): cache policies (the package name is RxHttp's own spelling).
package rxhttp.wrapper.cahce

enum class CacheMode {
    ONLY_NETWORK,
    ONLY_CACHE,
    READ_CACHE_FAILED_REQUEST_NETWORK,
    REQUEST_NETWORK_FAILED_READ_CACHE,
}
