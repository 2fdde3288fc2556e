package com.dorromex.libs.net

import com.google.gson.JsonParseException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.exception.ParseException

/** The server's status for an error answer, the HTTP status for an HTTP error, else -1 (network), -2 (parse) or -3. */
val Throwable.code: String
    get() = when (this) {
        is ParseException -> errorCode
        is HttpStatusCodeException -> statusCode.toString()
        is JsonParseException -> "-2"
        is IOException -> "-1"
        else -> "-3"
    }

/** Text to show the user: the server's info for an error answer, else a fixed message; never empty. */
val Throwable.msg: String
    get() = when (this) {
        is ParseException -> message?.takeIf { it.isNotBlank() } ?: "请求失败"
        is HttpStatusCodeException -> "服务器异常($statusCode)，请稍后再试"
        is UnknownHostException, is ConnectException -> "网络连接失败，请检查网络"
        is SocketTimeoutException -> "网络连接超时，请稍后再试"
        is JsonParseException -> "数据解析失败"
        is IOException -> "网络异常，请稍后再试"
        else -> message?.takeIf { it.isNotBlank() } ?: "未知错误"
    }

@JvmName("codeOf")
fun Throwable.getCode(): String = code

@JvmName("msgOf")
fun Throwable.getMsg(): String = msg
