/*
 * Binds each GoodsBean to a hot-search item view, loading goods_img into ivImg and goods_name into
 * tvGoodsName.
 */
package com.dorromex.arglobeshop.ui.main.index.search

import com.dorromex.arglobeshop.databinding.ItemSearchHotBinding
import com.dorromex.arglobeshop.ui.main.index.GoodsBean
import com.dorromex.arglobeshop.utils.ext.load
import com.dorromex.libs.base.BaseBindingQuickAdapter

class SearchHotAdapter(data: MutableList<GoodsBean>) :  BaseBindingQuickAdapter<GoodsBean,ItemSearchHotBinding>(-1,data){
    override fun convert(holder: BaseBindingHolder, item: GoodsBean) {
        holder.viewBinding.apply {
            ivImg.load(item.goods_img)
            // Five spaces go before the name, so its text starts indented.
            tvGoodsName.text = "     "+item.goods_name
        }
    }
}
