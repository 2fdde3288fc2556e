package com.dorromex.arglobeshop.utils

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

object SoftKeyboardUtils {

    /** Hides the soft keyboard from the activity's decor view, wherever the focus is. */
    fun closeInoutDecorView(activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        imm.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
    }
}
