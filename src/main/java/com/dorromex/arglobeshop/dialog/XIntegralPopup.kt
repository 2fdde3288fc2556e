/*
 * Lets the user choose between two options, stored in is_use_integral as 0 or 1, with the
 * remaining integral shown in the title. The choice starts from the constructor value, each row
 * tap overwrites the field and redraws the radio icons through setTab, and submit dismisses the
 * popup and hands the current value to the delegate.
 */
package com.dorromex.arglobeshop.dialog

import android.content.Context
import androidx.core.view.get
import com.dorromex.arglobeshop.R
import com.dorromex.arglobeshop.databinding.XpoIntegralBinding
import com.dorromex.libs.core.clickWithTrigger
import com.lxj.xpopup.core.BottomPopupView

class XIntegralPopup(
        context: Context,
        var integral: String,
        var is_use_integral: Int,
        var delegate: DialogDelegate
) : BottomPopupView(context) {

    interface DialogDelegate {
        fun onSubmit(is_use_integral: Int)
        fun onCancel()
    }

    private lateinit var binding: XpoIntegralBinding

    override fun getImplLayoutId(): Int {
        return R.layout.xpo_integral
    }

    override fun initPopupContent() {
        super.initPopupContent()
        binding = XpoIntegralBinding.bind(bottomPopupContainer[0])


        binding.tvTitle.text = "积分(剩余：$integral)"

        // This draws the initial selection before any tap, so passing 1 marks iv2 as selected and
        // iv1 as unselected.
        setTab(is_use_integral)

        binding.ll1.clickWithTrigger {
            is_use_integral = 0
            setTab(is_use_integral)
        }

        binding.ll2.clickWithTrigger {
            is_use_integral = 1
            setTab(is_use_integral)
        }

        binding.tvSubmit.setOnClickListener {
            dismiss()
            delegate.onSubmit(is_use_integral)
        }

        binding.ivClose.setOnClickListener { dismiss() }
    }

    /**
     * The parameter shadows the field, and any value other than 0 or 1 leaves both icons as they
     * are.
     */
    fun setTab(is_use_integral: Int) {
        if (is_use_integral == 0) {
            binding.iv1.setImageResource(R.mipmap.redio_s)
            binding.iv2.setImageResource(R.mipmap.ddjs_icon_redio_n)
        } else if (is_use_integral == 1) {
            binding.iv1.setImageResource(R.mipmap.ddjs_icon_redio_n)
            binding.iv2.setImageResource(R.mipmap.redio_s)
        }
    }
}
