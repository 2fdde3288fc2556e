/*
 * Builds a centered consent popup that shows a fixed notice with two tappable agreement names and
 * an accept and a reject button. initPopupContent binds the xpo_private layout, colors the two
 * names and makes them clickable, then routes each button to the delegate before dismissing. The
 * binding is assigned only there, so it cannot be read before initPopupContent has run.
 */
package com.dorromex.arglobeshop.dialog

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import com.dorromex.arglobeshop.R
import com.dorromex.arglobeshop.databinding.XpoPrivateBinding
import com.dorromex.arglobeshop.ui.main.other.AgreementActivity
import com.lxj.xpopup.core.CenterPopupView

class XPrivatePopup(context: Context, var delegate: DialogDelegate) :
        CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.xpo_private
    }

    private lateinit var binding: XpoPrivateBinding

    override fun initPopupContent() {
        super.initPopupContent()
        binding = XpoPrivateBinding.bind(contentView)

        var spannableString = SpannableStringBuilder()
        spannableString.append("为了更好的保障您的权益，请您认真阅读《用户协议》和《隐私协议》的全部内容，同意并接受全部条款后开始使用我们的产品和服务。")
        // 设置可点击的文本
        val userAgreementClick: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                AgreementActivity.launch(context, "用户协议", "http://203.0.113.10:8886/Api/Public/article_info/cat_id/1")
            }
        }
        val privacyPolicyClick: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                AgreementActivity.launch(context, "隐私政策", "http://203.0.113.10:8886/Api/Public/article_info/cat_id/1")
            }
        }
        // Offsets are UTF-16 indices into the notice text, with the end excluded: 18 is the
        // opening bracket of the user agreement name and 24 is one past its closing bracket, so
        // 18..24 spans those six characters; 25..31 spans the privacy agreement name that follows
        // the joining character at 24.
        spannableString.setSpan(userAgreementClick, 18, 24, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(privacyPolicyClick, 25, 31, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 设置字体颜色
        val userAgreementColor = ForegroundColorSpan(Color.parseColor("#00acff"))
        val privacyPolicyColor = ForegroundColorSpan(Color.parseColor("#00acff"))
        // The color spans reuse the clickable ranges so the colored and tappable text match; each
        // range needs its own span instance, since setting one span object again would move it.
        spannableString.setSpan(userAgreementColor, 18, 24, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(privacyPolicyColor, 25, 31, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Without LinkMovementMethod the TextView does not pass taps on to ClickableSpan.onClick.
        binding.tvNum3.movementMethod = LinkMovementMethod.getInstance()
        binding.tvNum3.text = spannableString

        // The delegate is notified before the popup is dismissed.
        binding.tvKnow.setOnClickListener {
            delegate.onSubmit()
            dismiss()
        }

        binding.tvReject.setOnClickListener {
            delegate.onCancel()
            dismiss()
        }
    }

    interface DialogDelegate {
        fun onCancel()
        fun onSubmit()
    }
}
