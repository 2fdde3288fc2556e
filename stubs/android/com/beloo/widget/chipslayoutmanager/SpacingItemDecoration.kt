// Stand-in for ChipsLayoutManager's SpacingItemDecoration (com.beloo.widget.chipslayoutmanager): even gaps between chips.
package com.beloo.widget.chipslayoutmanager

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(private val horizontalSpacing: Int, private val verticalSpacing: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val h = horizontalSpacing / 2
        val v = verticalSpacing / 2
        outRect.set(h, v, h, v)
    }
}
