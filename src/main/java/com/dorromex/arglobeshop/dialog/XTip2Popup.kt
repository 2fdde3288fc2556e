/*
 * Shows a centered confirmation popup whose texts come entirely from the xpo_tip2 layout;
 * confirming dismisses and then calls the delegate's onSubmit, while cancelling only dismisses.
 */
package com.dorromex.arglobeshop.dialog

import android.content.Context

import com.dorromex.arglobeshop.R
import com.dorromex.arglobeshop.databinding.XpoTipBinding
import com.lxj.xpopup.core.CenterPopupView

class XTip2Popup(context: Context, var delegate: DialogDelegate) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.xpo_tip2
    }

    private lateinit var binding: XpoTipBinding

    override fun initPopupContent() {
        super.initPopupContent()
        // XpoTipBinding is generated from xpo_tip, so bind succeeds only if xpo_tip2 contains
        // views with every ID that binding requires.
        binding = XpoTipBinding.bind(contentView)

        binding.tvSubmit.setOnClickListener {
            dismiss()
            delegate.onSubmit()
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    interface DialogDelegate {
        fun onCancel()
        fun onSubmit()
    }
}
