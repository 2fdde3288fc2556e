/*
 * Binds each GoodsBean into a list row: it loads the goods image, sets the name, and shows the
 * price with a leading currency sign, drawing the digits before any decimal point at 16sp while
 * the rest keeps the row's default text size.
 */
package com.dorromex.arglobeshop.ui.main.index.category

import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan

import com.blankj.utilcode.util.SizeUtils
import com.dorromex.arglobeshop.databinding.ItemCategoryBeanListItemBinding
import com.dorromex.arglobeshop.ui.main.index.GoodsBean
import com.dorromex.arglobeshop.utils.ext.load
import com.dorromex.libs.base.BaseBindingQuickAdapter

class CategoryBeanListItemAdapter(data: MutableList<GoodsBean>) :
    BaseBindingQuickAdapter<GoodsBean, ItemCategoryBeanListItemBinding>(
        -1,
        data
    ) {


    override fun convert(
        holder: BaseBindingHolder,
        item: GoodsBean
    ) = holder.getViewBinding<ItemCategoryBeanListItemBinding>().run {
        ivImg.load(item.goods_img)
        tvGoodsName.text = item.goods_name
        // The span starts at index 1 so the currency sign keeps the default size; for example
        // "￥12.50" enlarges "12", and "￥12" also enlarges "12".
        val shopPrice = "￥" + item.shop_price
        val spannableString = SpannableString(shopPrice)
        // Enlarge the integer part of the price; prices without a decimal point are enlarged to the end
        spannableString.setSpan(
            AbsoluteSizeSpan(SizeUtils.sp2px(16F)),
            1,
            shopPrice.indexOf(".").let { if (it < 0) shopPrice.length else it },
            0
        )
        tvShopPrice.text = spannableString

    }


}
