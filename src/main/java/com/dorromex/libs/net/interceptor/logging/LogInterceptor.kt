/*
 * Logs each HTTP call's method, URL, response code and elapsed time, and only does so while
 * MVVMLibs.debug is set; otherwise the request simply passes through.
 */
package com.dorromex.libs.net.interceptor.logging

import android.util.Log
import com.dorromex.libs.MVVMLibs
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response

/** Logs each request's method, URL, status and time when MVVMLibs runs in debug. */
class LogInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Skipping the timing here keeps the release path down to a single proceed call.
        if (!MVVMLibs.debug) return chain.proceed(request)
        val start = System.nanoTime()
        val response = chain.proceed(request)
        // Converting to milliseconds truncates, so 12,500,000 ns is logged as 12ms.
        val ms = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start)
        Log.d("HTTP", "${request.method} ${request.url} -> ${response.code} (${ms}ms)")
        return response
    }
}
