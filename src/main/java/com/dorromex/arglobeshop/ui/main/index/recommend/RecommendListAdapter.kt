/*
 * Binds each GoodsBean to a recommend-list row. The image is loaded and a special-offer badge is
 * shown or hidden. The name, description and both prices are written, each price prefixed with a
 * yuan sign.
 */
package com.dorromex.arglobeshop.ui.main.index.recommend

import com.dorromex.arglobeshop.databinding.ItemRecommendListBinding
import com.dorromex.arglobeshop.ui.main.index.GoodsBean
import com.dorromex.arglobeshop.utils.PriceUtil
import com.dorromex.arglobeshop.utils.ext.load
import com.dorromex.libs.base.BaseBindingQuickAdapter
import com.dorromex.libs.core.gone
import com.dorromex.libs.core.visible

class RecommendListAdapter(data: MutableList<GoodsBean>) :
    BaseBindingQuickAdapter<GoodsBean, ItemRecommendListBinding>(
        -1 ,
        data
    ){
    override fun convert(holder: BaseBindingHolder, item: GoodsBean) {
        holder.viewBinding.run {
            ivImg.load(item.goods_img)

            // Only the exact string "1" shows the badge; any other value, including an empty one,
            // hides it.
            if(item.is_special_offer=="1"){
                ivGoodsName.visible()
                // Leading spaces pad the name only while the badge is visible.
                tvGoodsName.text = "         ${item.goods_name}"
            }else{
                tvGoodsName.text = item.goods_name
                ivGoodsName.gone()
            }
            tvGoodsDesc.text = item.goods_desc
            // For example, a shop_price of 99 becomes "￥99" before PriceUtil formats it, passed
            // with 24f.
            val shop_price="￥"+item.shop_price
            PriceUtil.setShopPrice(tvShopPrice,shop_price,24f)
            val market_price="￥"+item.market_price
            PriceUtil.setMarketPrice(tvMarketPrice,market_price)
        }
    }
}
