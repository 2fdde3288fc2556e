// Stand-in for RxHttp (com.github.liujingxing.rxhttp, not served): global client, parameter hook and cache.
package rxhttp

import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.ByteString.Companion.encodeUtf8
import rxhttp.wrapper.cahce.CacheMode
import rxhttp.wrapper.param.Param

object RxHttpPlugins {
    private var okClient: OkHttpClient? = null
    internal var onParamAssembly: ((Param) -> Unit)? = null
        private set
    private var debug = false
    private var cacheDir: File? = null
    private var cacheMaxSize = 0L
    private var cacheMode = CacheMode.ONLY_NETWORK
    private var excludeCacheKeys = emptySet<String>()

    internal val client: OkHttpClient
        get() = okClient ?: OkHttpClient().also { okClient = it }

    @JvmStatic
    fun init(client: OkHttpClient): RxHttpPlugins = apply { okClient = client }

    /**
     * In this stub segmentPrint is ignored and debug only makes a failed cache write print its
     * stack trace, whereas in RxHttp debug mode turns on logging of each request and its response.
     */
    fun setDebug(debug: Boolean, segmentPrint: Boolean = false): RxHttpPlugins = apply { this.debug = debug }

    /**
     * Unlike RxHttp's setCache, which can also take a cache valid time, this stub takes no expiry,
     * so a cached answer is served for as long as its file stays in the directory.
     */
    fun setCache(cacheDir: File, maxSize: Long, cacheMode: CacheMode): RxHttpPlugins = apply {
        this.cacheDir = cacheDir
        cacheMaxSize = maxSize
        this.cacheMode = cacheMode
    }

    fun setExcludeCacheKeys(vararg keys: String): RxHttpPlugins = apply { excludeCacheKeys = keys.toSet() }

    /** Called with every request's parameters just before the request is built. */
    fun setOnParamAssembly(callback: (Param) -> Unit): RxHttpPlugins = apply { onParamAssembly = callback }

    /** Runs the call on the current thread and answers as the cache mode says. */
    internal fun execute(call: Call): Response {
        val request = call.request()
        return when (if (cacheDir == null) CacheMode.ONLY_NETWORK else cacheMode) {
            CacheMode.ONLY_NETWORK -> network(call)
            CacheMode.ONLY_CACHE -> readCache(request) ?: throw IOException("no cache for ${request.url}")
            CacheMode.READ_CACHE_FAILED_REQUEST_NETWORK -> readCache(request) ?: network(call)
            CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE -> try {
                network(call)
            } catch (e: IOException) {
                if (call.isCanceled()) throw e
                readCache(request) ?: throw e
            }
        }
    }

    private fun network(call: Call): Response {
        val response = call.execute()
        if (!response.isSuccessful || cacheDir == null) return response
        val body = response.body!!
        val type = body.contentType()
        val bytes = body.bytes()
        writeCache(call.request(), bytes)
        return response.newBuilder().body(bytes.toResponseBody(type)).build()
    }

    /** url plus the form fields, without the excluded keys. */
    private fun cacheFile(request: Request): File {
        val form = request.body as? FormBody
        val fields = (0 until (form?.size ?: 0)).map { form!!.name(it) to form.value(it) }
            .filter { it.first !in excludeCacheKeys }
            .joinToString("&") { "${it.first}=${it.second}" }
        return File(cacheDir, "${request.url}?$fields".encodeUtf8().md5().hex())
    }

    @Synchronized
    private fun readCache(request: Request): Response? {
        val file = cacheFile(request).takeIf { it.isFile } ?: return null
        file.setLastModified(System.currentTimeMillis())
        return Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body(file.readBytes().toResponseBody()).build()
    }

    /** Least recently used entries go first once the directory is over its size. */
    @Synchronized
    private fun writeCache(request: Request, bytes: ByteArray) {
        try {
            val dir = cacheDir!!.apply { mkdirs() }
            cacheFile(request).writeBytes(bytes)
            val files = dir.listFiles().orEmpty().sortedBy { it.lastModified() }.toMutableList()
            var size = files.sumOf { it.length() }
            while (size > cacheMaxSize && files.size > 1) {
                val oldest = files.removeAt(0)
                size -= oldest.length()
                oldest.delete()
            }
        } catch (e: IOException) {
            if (debug) e.printStackTrace()
        }
    }
}
