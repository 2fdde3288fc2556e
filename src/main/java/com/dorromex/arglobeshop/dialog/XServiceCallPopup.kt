/*
 * Shows a centered popup that displays a phone number and lets the user either submit it or close
 * the popup. The layout is bound in initPopupContent, and each control reports to the delegate
 * first and only then dismisses.
 */
package com.dorromex.arglobeshop.dialog

import android.content.Context

import com.dorromex.arglobeshop.R
import com.dorromex.arglobeshop.databinding.XpoServiceCallBinding
import com.lxj.xpopup.core.CenterPopupView

/**
 * mobile is shown in tvMobile and handed back unchanged to onSubmit.
 */
class XServiceCallPopup(
    context: Context, var mobile: String, var delegate: DialogDelegate
) :
    CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.xpo_service_call
    }

    private lateinit var binding: XpoServiceCallBinding

    override fun initPopupContent() {
        super.initPopupContent()
        binding = XpoServiceCallBinding.bind(contentView)

        // The text is set only here, but the submit handler reads mobile when clicked, so
        // reassigning mobile later changes what onSubmit receives without changing the displayed
        // number.
        binding.tvMobile.setText(mobile)

        binding.tvSubmit.setOnClickListener {
            delegate.onSubmit(mobile)
            dismiss()
        }
        binding.ivClose.setOnClickListener {
            delegate.onCancel()
            dismiss()
        }
    }

    interface DialogDelegate {
        fun onCancel()
        fun onSubmit(mobile: String)
    }
}
