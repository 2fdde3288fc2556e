/*
 * Shows version_desc in a centred popup, where tapping submit calls the delegate's onSubmit and
 * then dismisses, and the close icon only dismisses.
 */
package com.dorromex.arglobeshop.dialog

import android.content.Context
import com.dorromex.arglobeshop.R
import com.dorromex.arglobeshop.databinding.XpoNewVersionBinding
import com.lxj.xpopup.core.CenterPopupView

class XNewVersionPopup(
        context: Context,
        var version_desc: String,
        var delegate: DialogDelegate
) : CenterPopupView(context) {

    interface DialogDelegate {
        fun onSubmit()
        fun onCancel()
    }

    private lateinit var binding: XpoNewVersionBinding

    override fun getImplLayoutId(): Int {
        return R.layout.xpo_new_version
    }

    override fun initPopupContent() {
        super.initPopupContent()
        binding = XpoNewVersionBinding.bind(contentView)

        // version_desc is read only here, so changing the field later does not change the shown
        // text unless initPopupContent runs again.
        binding.tvVersionDesc.setText(version_desc)

        binding.tvSubmit.setOnClickListener {
            // The callback runs before dismiss is requested.
            delegate.onSubmit()
            dismiss()
        }

        binding.ivClose.setOnClickListener { dismiss() }
    }
}
