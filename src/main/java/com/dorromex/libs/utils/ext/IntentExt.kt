/*
 * Copies key–value pairs into an Intent's extras, choosing the putExtra overload from each value's
 * runtime type, and returns the same Intent so calls can be chained.
 */
package com.dorromex.libs.utils.ext

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/** Puts each value as its runtime type, e.g. `"jumpType" to 1` as an Int extra; null is kept as null. */
fun Intent.fillIntentArguments(vararg params: Pair<String, Any?>): Intent {
    // The order of the cases matters: String is matched before CharSequence and Bundle before
    // Parcelable, so those values keep their narrower type; any other type throws
    // IllegalArgumentException.
    params.forEach { (key, value) ->
        when (value) {
            // The cast selects the String overload, so the key is present with a null value.
            null -> putExtra(key, null as String?)
            is String -> putExtra(key, value)
            is Int -> putExtra(key, value)
            is Long -> putExtra(key, value)
            is Boolean -> putExtra(key, value)
            is Float -> putExtra(key, value)
            is Double -> putExtra(key, value)
            is CharSequence -> putExtra(key, value)
            is Bundle -> putExtra(key, value)
            is Parcelable -> putExtra(key, value)
            is Serializable -> putExtra(key, value)
            else -> throw IllegalArgumentException("extra $key: ${value.javaClass.name} can't go into an Intent")
        }
    }
    return this
}

/**
 * A missing key or a null value gives defaultValue.
 */
fun Intent.getString(key: String, defaultValue: String = ""): String = getStringExtra(key) ?: defaultValue
