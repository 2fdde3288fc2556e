package com.dorromex.libs.core

import android.os.SystemClock
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

/** An item click listener that ignores clicks coming within [time] ms of the last one it let through. */
fun BaseQuickAdapter<*, *>.setOnItemClick(time: Long = 600, block: (view: View, position: Int) -> Unit) {
    var last = -1L
    setOnItemClickListener { _, view, position ->
        val now = SystemClock.elapsedRealtime()
        if (last < 0 || now - last >= time) {
            last = now
            block(view, position)
        }
    }
}
