// Stand-in for XPopup's CenterPopupView (com.lxj.xpopup.core): content inflated from getImplLayoutId(), centred.
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

open class CenterPopupView(context: Context) : BasePopupView(context) {
    protected val centerPopupContainer: FrameLayout = contentContainer(Gravity.CENTER, LayoutParams.WRAP_CONTENT)

    /** The inflated layout; set by initPopupContent on the first show. */
    protected lateinit var contentView: View

    override fun initPopupContent() {
        super.initPopupContent()
        contentView = inflateInto(centerPopupContainer)
    }
}
