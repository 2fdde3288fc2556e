/*
 * Shows a centred popup with an image loaded from imgUrl, where tapping the image dismisses the
 * popup and calls onSubmit, and the close icon only dismisses.
 */
package com.dorromex.arglobeshop.dialog

import android.content.Context
import com.dorromex.arglobeshop.R
import com.dorromex.arglobeshop.databinding.XpoIndexTipBinding
import com.dorromex.arglobeshop.utils.ext.load
import com.lxj.xpopup.core.CenterPopupView

class XIndexTipPopup(
        context: Context,
        var imgUrl: String,
        var delegate: DialogDelegate
) : CenterPopupView(context) {

    interface DialogDelegate {
        fun onSubmit()
        fun onCancel()
    }

    private lateinit var binding: XpoIndexTipBinding

    override fun getImplLayoutId(): Int {
        return R.layout.xpo_index_tip
    }

    override fun initPopupContent() {
        super.initPopupContent()
        binding = XpoIndexTipBinding.bind(contentView)

        // imgUrl is read only here, so a later change to the field shows up only if
        // initPopupContent runs again.
        binding.ivImg.load(imgUrl)

        binding.ivImg.setOnClickListener {
            dismiss()
            delegate.onSubmit()
        }

        binding.ivClose.setOnClickListener { dismiss() }
    }
}
