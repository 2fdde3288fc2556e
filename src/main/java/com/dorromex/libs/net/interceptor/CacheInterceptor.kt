package com.dorromex.libs.net.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/** Passes requests through; answers are cached by RxHttp's cache mode. */
class CacheInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
