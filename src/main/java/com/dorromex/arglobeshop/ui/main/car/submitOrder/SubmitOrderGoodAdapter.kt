/*
 * Binds each CartListDTO to an item row, filling in its image, name, specification, price and
 * quantity.
 */
package com.dorromex.arglobeshop.ui.main.car.submitOrder

import com.dorromex.arglobeshop.databinding.ItemSubmitOrderGoodBinding
import com.dorromex.arglobeshop.utils.ext.load
import com.dorromex.libs.base.BaseBindingQuickAdapter

class SubmitOrderGoodAdapter(data: List<CartListDTO>) :
    BaseBindingQuickAdapter<CartListDTO, ItemSubmitOrderGoodBinding>(-1, data) {
    override fun convert(
        holder: BaseBindingHolder,
        item: CartListDTO
    ) {
        val binding = holder.viewBinding
        binding.ivImg.load(item.goods_img)
        binding.tvGoodsName.text = item.goods_name
        // Clearing the text when attr is empty keeps a reused row from showing an earlier item's
        // specification.
        if (item.attr.isEmpty()) {
            binding.tvAttr.text = ""
        } else {
            binding.tvAttr.text = "规格：${item.attr}"
        }
        // Values are shown as received: price "12.50" and buy_number "2" give "￥12.50" and "x2".
        binding.tvShopPrice.text = "￥${item.price}"
        binding.tvNum.text = "x${item.buy_number}"
    }


}
