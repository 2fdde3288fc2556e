/*
 * Binds one left-pane category row: it writes the name and switches the tip icon, text color,
 * background and typeface between two styles. Selection is not managed here. The activity flips
 * isSelected and calls notifyDataSetChanged to restyle the rows.
 */
package com.dorromex.arglobeshop.ui.main.index.category

import android.graphics.Color
import android.graphics.Typeface
import com.dorromex.arglobeshop.R
import com.dorromex.arglobeshop.databinding.ItemCategoryBeanBinding
import com.dorromex.libs.base.BaseBindingQuickAdapter
import com.dorromex.libs.core.gone
import com.dorromex.libs.core.visible

/**
 * Left-pane rows, styled only by isSelected.
 */
class CategoryBeanAdapter(data: MutableList<CategoryBean>) :
    BaseBindingQuickAdapter<CategoryBean, ItemCategoryBeanBinding>(
        -1, data
    ) {
    override fun convert(
        holder: BaseBindingHolder,
        item: CategoryBean
    ) {
        val viewBinding = holder.viewBinding
        viewBinding.tvText.text = item.cat_name

        // Both branches set every styled property, because a recycled holder would otherwise keep
        // the previous row's look.
        if(item.isSelected){
            viewBinding.ivTip.visible()
            viewBinding.tvText.setTextColor(
                Color.parseColor("#333333")
            )
            viewBinding.clBg.setBackgroundColor(Color.WHITE)
            viewBinding.tvText.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }else{
            viewBinding.ivTip.gone()
            viewBinding.tvText.setTextColor(
                Color.parseColor("#666666")
            )
            viewBinding.clBg.setBackgroundColor(
                context.getColor(
                    R.color.color_page
                )
            )
            viewBinding.tvText.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
    }
}
