/*
 * Edits a nickname in a centred popup: the field is prefilled with nickName, submit checks the
 * input and passes the trimmed text to the delegate, and cancel only dismisses.
 */
package com.dorromex.arglobeshop.dialog

import android.content.Context
import com.dorromex.arglobeshop.R
import com.dorromex.arglobeshop.databinding.XpoNicknameBinding
import com.dorromex.libs.utils.toast
import com.lxj.xpopup.core.CenterPopupView

class XNickNamePopup(
        context: Context,
        var nickName: String,
        var delegate: DialogDelegate
) : CenterPopupView(context) {

    interface DialogDelegate {
        fun onSubmit(nickName: String)
        fun onCancel()
    }

    private lateinit var binding: XpoNicknameBinding

    override fun getImplLayoutId(): Int {
        return R.layout.xpo_nickname
    }

    override fun initPopupContent() {
        super.initPopupContent()
        binding = XpoNicknameBinding.bind(contentView)
        binding.etNickName.setText(nickName)

        binding.tvSubmit.setOnClickListener {
            // For blank input the toast shows the field's own hint, trimmed, and the popup stays
            // open, so the hint text also serves as the error message.
            if (binding.etNickName.text.toString().trim().isEmpty()) {
                "${binding.etNickName.hint.toString().trim()}".toast()
                return@setOnClickListener
            }
            // Only non-blank text reaches onSubmit, so "  abc " is delivered as "abc".
            dismiss()
            delegate.onSubmit(binding.etNickName.text.toString().trim())
        }

        binding.tvCancel.setOnClickListener { dismiss() }
    }
}
