package com.dorromex.arglobeshop.dialog

import android.content.Context

import com.dorromex.arglobeshop.R
import com.dorromex.arglobeshop.databinding.XpoServiceCallBinding
import com.lxj.xpopup.core.CenterPopupView

/**
 * title is shown in tvMobile and handed back unchanged to onSubmit as the mobile value.
 */
class XServiceCallPopup(
    context: Context, var title: String, var delegate: DialogDelegate
) :
    CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.xpo_service_call
    }

    private lateinit var binding: XpoServiceCallBinding

    override fun initPopupContent() {
        super.initPopupContent()
        val b = XpoServiceCallBinding.bind(contentView)
        binding = b

        binding.tvMobile.setText(title)

        binding.tvSubmit.setOnClickListener {
            delegate.onSubmit(title)
            dismiss()
        }
        // The close icon is the only path here that reports onCancel.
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
