package com.dorromex.arglobeshop

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import shopserver.ShopServer

/**
 * One stubs/server per test JVM, reached as the app reaches its back end: through the JVM's proxy
 * setting, so the app's fixed addresses are never contacted.
 */
object TestServer {
    val server: ShopServer by lazy {
        ShopServer.start(0).also {
            System.setProperty("http.proxyHost", "127.0.0.1")
            System.setProperty("http.proxyPort", it.port().toString())
        }
    }

    /** Runs the main looper until [done] holds: the app's requests answer on worker threads. */
    fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }
}
