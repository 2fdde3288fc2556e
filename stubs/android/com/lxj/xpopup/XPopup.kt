// Stand-in for XPopup (com.lxj.xpopup): the builder that configures a custom popup and hands it back to show.
package com.lxj.xpopup

import android.content.Context
import com.lxj.xpopup.core.BasePopupView

class XPopup {
    class Builder(private val context: Context) {
        private var backDismiss = true
        private var outsideDismiss = true
        private var openSoftInput = false
        private var focusEditText = true

        fun dismissOnBackPressed(value: Boolean) = apply { backDismiss = value }
        fun dismissOnTouchOutside(value: Boolean) = apply { outsideDismiss = value }
        fun autoOpenSoftInput(value: Boolean) = apply { openSoftInput = value }
        fun autoFocusEditText(value: Boolean) = apply { focusEditText = value }

        fun asCustom(popup: BasePopupView): BasePopupView {
            popup.dismissOnBackPressed = backDismiss
            popup.dismissOnTouchOutside = outsideDismiss
            popup.autoOpenSoftInput = openSoftInput
            popup.autoFocusEditText = focusEditText
            return popup
        }
    }
}
