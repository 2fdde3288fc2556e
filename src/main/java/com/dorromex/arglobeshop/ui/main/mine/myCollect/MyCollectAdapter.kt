/*
 * Binds each favorited goods record to a list row: loads its image, sets the name and description,
 * shows a marker for special offers, and writes the current and original prices with a "￥" prefix.
 */
package com.dorromex.arglobeshop.ui.main.mine.myCollect

import com.dorromex.arglobeshop.databinding.ItemMyCollectBinding
import com.dorromex.arglobeshop.utils.PriceUtil
import com.dorromex.arglobeshop.utils.ext.load
import com.dorromex.libs.base.BaseBindingQuickAdapter
import com.dorromex.libs.core.gone
import com.dorromex.libs.core.visible

class MyCollectAdapter(data: MutableList<MyCollectBean>) :
    BaseBindingQuickAdapter<MyCollectBean, ItemMyCollectBinding>(
        -1,
        data
    ) {
    override fun convert(holder: BaseBindingHolder, item: MyCollectBean) {
        val viewBinding = holder.viewBinding
        viewBinding.ivImg.load(item.goods_img)
        // Only the exact string "1" counts as a special offer; any other value, including the
        // empty default, takes the plain branch.
        if (item.is_special_offer == "1") {
            viewBinding.ivGoodsName.visible()
            viewBinding.tvGoodsName.text = "         " + item.goods_name
        } else {
            // Both branches set the name text and the marker visibility, so a recycled row never
            // keeps the previous item's state.
            viewBinding.tvGoodsName.text = item.goods_name
            viewBinding.ivGoodsName.gone()
        }
        viewBinding.tvGoodsDesc.text = item.goods_desc
        PriceUtil.setShopPrice(viewBinding.tvShopPrice,"￥"+item.shop_price, 24f)
        PriceUtil.setMarketPrice(viewBinding.tvMarketPrice,"￥"+item.market_price)

    }
}
