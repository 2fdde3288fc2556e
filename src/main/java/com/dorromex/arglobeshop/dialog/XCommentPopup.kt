/*
 * Collects a line of text in a bottom sheet that uses title as the input hint, and passes the
 * trimmed text to the delegate when send is tapped.
 */
package com.dorromex.arglobeshop.dialog

import android.content.Context
import androidx.core.view.get
import com.dorromex.arglobeshop.R
import com.dorromex.arglobeshop.databinding.XpoCommentBinding
import com.dorromex.libs.utils.toast
import com.lxj.xpopup.core.BottomPopupView

class XCommentPopup(
        context: Context,
        var title: String,
        var delegate: DialogDelegate
) : BottomPopupView(context) {

    interface DialogDelegate {
        fun onSubmit(text:String)
        fun onCancel()
    }

    private lateinit var binding: XpoCommentBinding

    override fun getImplLayoutId(): Int {
        return R.layout.xpo_comment
    }

    override fun initPopupContent() {
        super.initPopupContent()
        // This binds to the first child of the bottom popup container rather than to contentView,
        // and reading the lateinit binding before this line runs would throw.
        binding = XpoCommentBinding.bind(bottomPopupContainer[0])


        binding.etText.setHint(title)

        binding.tvSend.setOnClickListener {
            // Whitespace-only input counts as empty, so "   " trims to "", shows a toast and
            // leaves the popup open.
            if (binding.etText.text.toString().trim().isEmpty()) {
                "请输入内容".toast()
                return@setOnClickListener
            }
            delegate.onSubmit(binding.etText.text.toString().trim())
            dismiss()
        }

    }
}
