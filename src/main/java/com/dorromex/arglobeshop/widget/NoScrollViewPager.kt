/*
 * Blocks swipe paging with one flag. While the flag is off, the pager neither intercepts nor
 * handles touches, so they pass on to its children.
 */
package com.dorromex.arglobeshop.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager that ignores swipes until [setScroll] turns them on. Pages still change through
 * currentItem.
 */
class NoScrollViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    /**
     * Off by default, so a new pager ignores swipes until setScroll(true).
     */
    private var canScroll = false

    fun setScroll(scroll: Boolean) {
        canScroll = scroll
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = canScroll && super.onTouchEvent(ev)

    /**
     * When false, the pager never takes over a drag from its children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = canScroll && super.onInterceptTouchEvent(ev)
}
