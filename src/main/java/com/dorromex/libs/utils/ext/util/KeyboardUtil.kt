package com.dorromex.libs.utils.ext.util

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

fun getInputMethodManager(context: Context): InputMethodManager =
    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

/** Hides the soft keyboard from the focused view, or from the window if nothing has focus. */
fun Activity.hideSoftInput() {
    val view = currentFocus ?: window.decorView
    getInputMethodManager(this).hideSoftInputFromWindow(view.windowToken, 0)
}
