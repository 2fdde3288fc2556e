/*
 * Shows a centred confirmation popup whose submit button closes it and then calls the delegate's
 * onSubmit, while the close icon only dismisses it.
 */
package com.dorromex.arglobeshop.dialog

import android.content.Context
import com.dorromex.arglobeshop.R
import com.dorromex.arglobeshop.databinding.XpoCheXiaoBinding
import com.lxj.xpopup.core.CenterPopupView

class XCheXIaoPopup(
        context: Context,
        var delegate: DialogDelegate
) : CenterPopupView(context) {

    interface DialogDelegate {
        fun onSubmit()
        fun onCancel()
    }

    private lateinit var binding: XpoCheXiaoBinding

    override fun getImplLayoutId(): Int {
        return R.layout.xpo_che_xiao
    }

    override fun initPopupContent() {
        super.initPopupContent()
        binding = XpoCheXiaoBinding.bind(contentView)

        // The popup is dismissed before the callback runs, so the delegate is called while the
        // popup is already closing.
        binding.tvSubmit.setOnClickListener {
            dismiss()
            delegate.onSubmit()
        }

        binding.ivClose.setOnClickListener { dismiss() }
    }
}
