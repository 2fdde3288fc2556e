package com.dorromex.libs.config

/**
 * How the server's answers look: the envelope's key names and status codes. handlerNetworkError is
 * called on the main thread with the status of every error answer.
 */
interface HttpConfig {
    fun getBaseUrl(): String
    fun getSuccessCode(): Int
    fun getErrorCode(): Int
    fun getCode(): String
    fun getMsg(): String
    fun getData(): String
    fun httpRequestHeader(): Map<String, String>
    fun httpCommonParams(): Map<String, Any>
    fun handlerNetworkError(code: Int)
}
