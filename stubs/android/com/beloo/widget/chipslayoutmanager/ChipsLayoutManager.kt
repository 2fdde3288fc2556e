// Stand-in for ChipsLayoutManager (com.beloo.widget.chipslayoutmanager): chips laid out in rows that wrap
// (flexbox's FlexboxLayoutManager does the layout), scrolling vertically; VERTICAL lays them out in wrapping columns.
package com.beloo.widget.chipslayoutmanager

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

class ChipsLayoutManager private constructor(context: Context, orientation: Int) : FlexboxLayoutManager(
    context, if (orientation == VERTICAL) FlexDirection.COLUMN else FlexDirection.ROW, FlexWrap.WRAP
) {
    /** Items that arrive with plain layout params (not inflated into the list) get flex ones, keeping their size and margins. */
    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams = when (lp) {
        is RecyclerView.LayoutParams -> LayoutParams(lp)
        is ViewGroup.MarginLayoutParams -> LayoutParams(lp)
        else -> LayoutParams(lp)
    }

    class Builder internal constructor(private val context: Context) {
        private var orientation = HORIZONTAL
        fun setOrientation(orientation: Int) = apply { this.orientation = orientation }
        fun build() = ChipsLayoutManager(context, orientation)
    }

    companion object {
        const val HORIZONTAL = 1
        const val VERTICAL = 2

        @JvmStatic
        fun newBuilder(context: Context) = Builder(context)
    }
}
