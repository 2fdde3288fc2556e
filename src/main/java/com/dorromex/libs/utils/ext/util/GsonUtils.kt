package com.dorromex.libs.utils.ext.util

import com.google.gson.Gson

/** One shared Gson. fromJson gives null for empty or invalid JSON instead of throwing. */
enum class GsonUtils {
    INSTANCE;

    val gson = Gson()

    fun <T> fromJson(json: String?, cls: Class<T>): T? =
        if (json.isNullOrBlank()) null else runCatching { gson.fromJson(json, cls) }.getOrNull()
}

fun Any.toJson(): String = GsonUtils.INSTANCE.gson.toJson(this)
