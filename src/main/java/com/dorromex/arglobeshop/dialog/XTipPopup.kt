/*
 * Shows a centered confirmation popup whose title and button labels are supplied by the caller.
 * initPopupContent binds the xpo_tip layout, copies the three strings into it, and wires submit to
 * dismiss and then call onSubmit; cancel just dismisses without calling onCancel.
 */
package com.dorromex.arglobeshop.dialog

import android.content.Context

import com.dorromex.arglobeshop.R
import com.dorromex.arglobeshop.databinding.XpoTipBinding
import com.lxj.xpopup.core.CenterPopupView

class XTipPopup(
    context: Context,
    var title: String,
    var tvSubmitText: String,
    var tvCancelText: String,
    var delegate: DialogDelegate
) :
    CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.xpo_tip
    }

    private lateinit var binding: XpoTipBinding

    override fun initPopupContent() {
        super.initPopupContent()
        binding = XpoTipBinding.bind(contentView)

        // These strings are read only here, so changing title or the label properties afterwards
        // does not update the visible text.
        binding.tvTitle.setText(title)
        binding.tvSubmit.setText(tvSubmitText)
        binding.tvCancel.setText(tvCancelText)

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
