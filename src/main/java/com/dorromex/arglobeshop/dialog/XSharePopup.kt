/*
 * Presents a bottom sheet with two share choices and a close icon, binding the layout from the
 * first child of the bottom container rather than contentView. Each choice calls the delegate's
 * onSubmit with a numeric type, and all handlers are attached through clickWithTrigger.
 */
package com.dorromex.arglobeshop.dialog

import android.content.Context

import androidx.core.view.get

import com.dorromex.arglobeshop.R
import com.dorromex.arglobeshop.databinding.XpoShareBinding
import com.dorromex.libs.core.clickWithTrigger
import com.lxj.xpopup.core.BottomPopupView

class XSharePopup(context: Context, var delegate: DialogDelegate) :
        BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.xpo_share
    }

    private lateinit var binding: XpoShareBinding

    override fun initPopupContent() {
        super.initPopupContent()
        // The androidx get operator throws IndexOutOfBoundsException if the container has no child
        // at index 0.
        binding = XpoShareBinding.bind(bottomPopupContainer[0])

        // type 为所点击的分享项：ll1 为 1，ll2 为 2
        binding.ll1.clickWithTrigger {
            dismiss()
            delegate.onSubmit(1)
        }
        binding.ll2.clickWithTrigger {
            delegate.onSubmit(2)
            dismiss()
        }
        // Closing only dismisses; nothing in this popup calls onCancel.
        binding.ivClose.clickWithTrigger {
            dismiss()
        }
    }

    interface DialogDelegate {
        fun onCancel()
        fun onSubmit(type: Int)
    }
}
