// Stand-in for XPopup's BottomPopupView (com.lxj.xpopup.core): content inflated from getImplLayoutId() as child 0
// of bottomPopupContainer, at the bottom of the screen, full width.
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout

open class BottomPopupView(context: Context) : BasePopupView(context) {
    protected val bottomPopupContainer: FrameLayout = contentContainer(Gravity.BOTTOM, LayoutParams.MATCH_PARENT)

    override fun initPopupContent() {
        super.initPopupContent()
        inflateInto(bottomPopupContainer)
    }
}
