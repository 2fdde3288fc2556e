/*
 * View helpers: a throttled click listener, visibility shorthands, and a Glide load with
 * placeholder and error images.
 */
package com.dorromex.libs.core

import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/** A click listener that ignores clicks coming within [time] ms of the last one it let through. */
fun <T : View> T.clickWithTrigger(time: Long = 600, block: (T) -> Unit) {
    // Each call keeps its own timestamp, so each listener throttles on its own, and -1 lets the
    // first click through.
    var last = -1L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // With time 600, clicks at 1000, 1300 and 1700 ms run the block at 1000 and 1700, since
        // 1700 - 1000 = 700.
        if (last < 0 || now - last >= time) {
            last = now
            block(this)
        }
    }
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun ImageView.load(url: Any?, @DrawableRes placeholder: Int = 0, @DrawableRes error: Int = 0) {
    // Glide is bound to this view, so the load follows the view's lifecycle.
    Glide.with(this).load(url).apply(RequestOptions().placeholder(placeholder).error(error)).into(this)
}
