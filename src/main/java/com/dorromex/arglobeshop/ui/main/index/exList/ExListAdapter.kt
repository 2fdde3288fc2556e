/*
 * Binds each GoodsBean to one list row, loading goods_img into ivImg and showing the goods name
 * and price as text.
 */
package com.dorromex.arglobeshop.ui.main.index.exList

import com.dorromex.arglobeshop.databinding.ItemExListBinding
import com.dorromex.arglobeshop.ui.main.index.GoodsBean
import com.dorromex.arglobeshop.utils.ext.load
import com.dorromex.libs.base.BaseBindingQuickAdapter

class ExListAdapter(data: MutableList<GoodsBean>) :
    BaseBindingQuickAdapter<GoodsBean, ItemExListBinding>(data = data) {

    override fun convert(holder: BaseBindingHolder, item: GoodsBean) {
        val binding = holder.viewBinding
        binding.ivImg.load(item.goods_img)
        binding.tvGoodsName.setText(item.goods_name)
        // The price is shown exactly as received, prefixed with the ￥ sign and with no number
        // formatting.
        binding.tvShopPrice.setText("￥${item.shop_price}")
    }
}
