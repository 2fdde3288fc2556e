/*
 * Configures RxHttp with one OkHttp client (45 second timeouts, cache and log interceptors) and a
 * disk cache under the app's external cache directory. Requests go to the network first and read
 * the cache only when that fails. Each request gets the token when one is stored, plus the version
 * name, a time stamp and a deviceType header.
 */
package com.dorromex.arglobeshop.net

import android.app.Application
import com.dorromex.arglobeshop.utils.AccountUtils
import com.dorromex.arglobeshop.utils.VersionUtil
import com.dorromex.libs.net.interceptor.CacheInterceptor
import com.dorromex.libs.net.interceptor.logging.LogInterceptor
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.Pair
import okhttp3.OkHttpClient
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.cahce.CacheMode

class RxHttpManager private constructor() {

    companion object {
        fun init(context: Application, vararg params: Pair<String, Any?>) {
            val client = OkHttpClient.Builder()
                .connectTimeout(45, TimeUnit.SECONDS)
                .readTimeout(45, TimeUnit.SECONDS)
                .writeTimeout(45, TimeUnit.SECONDS)
                .addInterceptor(CacheInterceptor())
                .addInterceptor(LogInterceptor())
                .build()
            val cache = File(context.externalCacheDir, "RxHttpCache")

            RxHttpPlugins.init(client).setDebug(false, true)
                //缓存读取策略
                .setCache(cache, 100 * 1000, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE)
                .setExcludeCacheKeys("time")
                .setOnParamAssembly {
                    val token = AccountUtils.getToken()
                    if (token.isNotEmpty()) {
                        it.add("token", token)
                    }

                    //全局添加版本名称参数和设备类型
                    it.add("versionName", VersionUtil.getVersion(context))
                        .add("time", System.currentTimeMillis())
                        .addHeader("deviceType", "android")
                }
        }
    }
}
