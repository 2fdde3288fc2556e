package com.dorromex.arglobeshop.utils.oss

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object ImageLoaderUtils {

    /** False for no context or an activity that is finishing or destroyed: Glide must not load there. */
    fun assertValidRequest(context: Context?): Boolean {
        var c = context
        while (c is ContextWrapper && c !is Activity) c = c.baseContext
        return when {
            context == null -> false
            c is Activity -> !c.isFinishing && !c.isDestroyed
            else -> true
        }
    }
}
