/*
 * Draws each AttrValueDTO as a text chip whose background and text color follow isSelected; this
 * adapter only reads the flag, which SpecAdapter sets before calling notifyDataSetChanged.
 */
package com.dorromex.arglobeshop.dialog.spec

import android.graphics.Color
import com.dorromex.arglobeshop.R
import com.dorromex.arglobeshop.databinding.ItemSpecItemBinding
import com.dorromex.libs.base.BaseBindingQuickAdapter

class SpecItemAdapter(data: MutableList<AttrValueDTO>) :
    BaseBindingQuickAdapter<AttrValueDTO, ItemSpecItemBinding>(-1, data) {
    override fun convert(holder: BaseBindingHolder, item: AttrValueDTO) {
        val binding = holder.viewBinding

        binding.tvText.text = item.attr_value
        // Both branches set background and color, so a recycled view never keeps the other state's
        // style.
        if (item.isSelected) {
            binding.tvText.setBackgroundResource(R.drawable.bg_s_r5_edf1ff)
            binding.tvText.setTextColor(Color.parseColor("#1B54E4"))
        } else {
            binding.tvText.setBackgroundResource(R.drawable.bg_h_r5_eeeeee_ffffff)
            binding.tvText.setTextColor(Color.parseColor("#707070"))
        }

    }
}
