/*
 * Fills one sales-order goods row per GoodsInfoDTO with its image, name, optional spec line,
 * refund amount taken from shop_price, and bought quantity.
 */
package com.dorromex.arglobeshop.ui.main.mine.salesOrder.salesOrderFragment

import com.dorromex.arglobeshop.databinding.ItemSalesOrderItemBinding
import com.dorromex.arglobeshop.ui.main.mine.myOrder.orderFragment.GoodsInfoDTO
import com.dorromex.arglobeshop.utils.ext.load
import com.dorromex.libs.base.BaseBindingQuickAdapter

class SalesOrderItemAdapter(data: MutableList<GoodsInfoDTO>) :
    BaseBindingQuickAdapter<GoodsInfoDTO, ItemSalesOrderItemBinding>(
        -1, data
    ) {

    override fun convert(
        holder: BaseBindingHolder,
        item: GoodsInfoDTO
    ) {
        with(holder.getViewBinding<ItemSalesOrderItemBinding>()) {
            ivImg.load(item.goods_img)
            tvName.text = item.goods_name
            // An empty attr leaves the spec line blank instead of showing the label with nothing
            // after it.
            if (item.attr.isEmpty()) {
                tvSpace.text = ""
            } else {
                tvSpace.text = "规格：${item.attr}"
            }
            tvShopPrice.text = "退款金额：￥${item.shop_price}"
            // Quantity gets an "x" prefix, so a buy_number of 3 shows as "x3".
            tvNum.text = "x${item.buy_number}"
        }

    }
}
