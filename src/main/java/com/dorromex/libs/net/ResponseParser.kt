package com.dorromex.libs.net

import android.os.Handler
import android.os.Looper
import com.dorromex.libs.MVVMLibs
import com.dorromex.libs.utils.ext.util.GsonUtils
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Response
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.parse.TypeParser

/**
 * Unwraps the server's envelope, e.g. {"status":1,"info":"ok","data":{...}}, with the key names and
 * success code of HttpConfig, and gives data as T (taken from the subclass's type argument).
 * Any other status is handed to HttpConfig.handlerNetworkError on the main thread and thrown as a
 * ParseException carrying the status and info. A missing data gives info for String and Any, an
 * empty list for lists, and null otherwise.
 */
open class ResponseParser<T> : TypeParser<T> {
    protected constructor() : super()
    constructor(type: Type) : super(type)

    override fun onParse(response: Response): T {
        if (!response.isSuccessful) throw HttpStatusCodeException(response)
        val config = MVVMLibs.httpConfig
        val body = JsonParser.parseString(response.body?.string().orEmpty()) as? JsonObject
            ?: throw JsonParseException("not a JSON object")
        val status = body.get(config.getCode())?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
        val info = body.get(config.getMsg())?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
        if (status != config.getSuccessCode().toString()) {
            val code = status.toIntOrNull() ?: config.getErrorCode()
            Handler(Looper.getMainLooper()).post { config.handlerNetworkError(code) }
            throw ParseException(status, info, response)
        }
        return convert(body.get(config.getData()), info)
    }

    @Suppress("UNCHECKED_CAST")
    private fun convert(data: JsonElement?, info: String): T {
        val type = types[0]
        val raw = (type as? ParameterizedType)?.rawType ?: type
        val isList = raw is Class<*> && Collection::class.java.isAssignableFrom(raw)
        val empty = data == null || data.isJsonNull
        return when {
            raw == String::class.java -> when {
                empty -> info
                data!!.isJsonPrimitive -> data.asString
                else -> data.toString()
            }
            empty && raw == Any::class.java -> info
            isList && (empty || !data!!.isJsonArray) -> ArrayList<Any>()
            empty -> null
            else -> GsonUtils.INSTANCE.gson.fromJson<Any>(data, type)
        } as T
    }
}
