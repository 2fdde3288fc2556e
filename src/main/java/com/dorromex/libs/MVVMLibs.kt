package com.dorromex.libs

import android.app.Application
import com.dorromex.libs.config.HttpConfig

/**
 * Holds the application (for getContext and toast) and the HTTP config (for ResponseParser).
 * RxHttp itself is set up by the app.
 */
object MVVMLibs {
    lateinit var app: Application
        private set
    lateinit var httpConfig: HttpConfig
        private set
    var debug = false
        private set

    fun init(app: Application, debug: Boolean, config: HttpConfig) {
        this.app = app
        this.debug = debug
        httpConfig = config
    }
}
