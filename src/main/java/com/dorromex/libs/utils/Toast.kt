/*
 * Shows a short toast from any thread by re-posting the call to the main looper when it is made
 * elsewhere.
 */
package com.dorromex.libs.utils

import android.os.Handler
import android.os.Looper
import android.widget.Toast

/** A short toast from any thread. */
fun toast(msg: String) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show()
    } else {
        Handler(Looper.getMainLooper()).post { toast(msg) }
    }
}

/**
 * Without this name both toast(String) functions would compile to the same JVM signature.
 */
@JvmName("toastText")
fun String.toast() = toast(this)
