/*
 * Shows a toast at screen center, shifted by a y offset of 380.
 */
package com.dorromex.arglobeshop.utils

import android.view.Gravity
import com.blankj.utilcode.util.ToastUtils

fun centerToast(text: String) {
    val toast = ToastUtils.make()
    toast.setGravity(Gravity.CENTER, 0, 380)
    toast.show(text)
}
