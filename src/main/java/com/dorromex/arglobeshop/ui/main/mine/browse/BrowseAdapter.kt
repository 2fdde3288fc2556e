/*
 * Fills each row from a BrowseBean: image, name, description, and both prices written through
 * PriceUtil with a currency prefix.
 */
package com.dorromex.arglobeshop.ui.main.mine.browse

import com.dorromex.arglobeshop.databinding.ItemBrowseBinding
import com.dorromex.arglobeshop.utils.PriceUtil
import com.dorromex.arglobeshop.utils.ext.load
import com.dorromex.libs.base.BaseBindingQuickAdapter
import com.dorromex.libs.core.gone
import com.dorromex.libs.core.visible

class BrowseAdapter(data: MutableList<BrowseBean>) :
    BaseBindingQuickAdapter<BrowseBean, ItemBrowseBinding>(-1, data) {

    override fun convert(holder: BaseBindingHolder, item: BrowseBean) {
        holder.viewBinding.apply {
            ivImg.load(item.goods_img)
            // Only the exact string "1" shows ivGoodsName; an empty or any other value hides it.
            if (item.is_special_offer == "1"){
                ivGoodsName.visible()
                // Leading spaces shift the name right while ivGoodsName is shown.
                tvGoodsName.text = "         ${item.goods_name}"
            }else{
                tvGoodsName.text = item.goods_name
                ivGoodsName.gone()
            }
            tvGoodsDesc.text = item.goods_desc
            PriceUtil.setShopPrice(tvShopPrice, "\uffe5${item.shop_price}",24f)
            PriceUtil.setMarketPrice(tvMarketPrice, "\uffe5${item.market_price}")
        }
    }

}
