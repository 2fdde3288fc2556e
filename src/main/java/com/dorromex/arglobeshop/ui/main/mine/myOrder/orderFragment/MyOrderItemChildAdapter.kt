/*
 * Binds each goods line of one order into a row, showing its image, name, optional spec text,
 * price with a currency sign, quantity as "x" plus the count, and a refund label picked by that
 * line's return status. One order_status shared by the whole adapter decides whether any row can
 * show that label. Every bind first resets the label to its hidden default look. That way a reused
 * row never keeps another item's state.
 */
package com.dorromex.arglobeshop.ui.main.mine.myOrder.orderFragment

import android.graphics.Color
import com.dorromex.arglobeshop.R
import com.dorromex.arglobeshop.databinding.ItemMyOrderItemChildBinding
import com.dorromex.arglobeshop.utils.ext.load
import com.dorromex.libs.base.BaseBindingQuickAdapter
import com.dorromex.libs.core.gone
import com.dorromex.libs.core.visible

class MyOrderItemChildAdapter(data: MutableList<GoodsInfoDTO>) :
    BaseBindingQuickAdapter<GoodsInfoDTO, ItemMyOrderItemChildBinding>(-1, data) {
    /**
     * This status applies to every row, so the caller sets it before binding. It must parse as an
     * integer, or parseInt throws. The default "0" keeps every label hidden.
     */
    var order_status = "0"
    override fun convert(holder: BaseBindingHolder, item: GoodsInfoDTO) {
        holder.getViewBinding<ItemMyOrderItemChildBinding>().run {
            ivImg.load(item.goods_img)
            tvName.text = item.goods_name
            // This branch clears the text explicitly, so a reused row drops the previous item's
            // spec.
            if (item.attr.isEmpty()) {
                tvSpace.text = ""
            } else {
                tvSpace.text = "规格：" + item.attr
            }
            tvShopPrice.text = "￥" + item.shop_price
            tvNum.text = "x" + item.buy_number
            // The reset runs before the early return below, so a reused row that showed a label is
            // hidden again. Otherwise it would keep the old text and style.
            tv1.setBackgroundResource(R.drawable.bg_h_r26_e7e5e5)
            tv1.setTextColor(Color.parseColor("#595C6C"))
            tv1.gone()
            // The refund button/status is only shown once the order is past status 1
            if (Integer.parseInt(order_status) <= 1) {
                // For example, order status "1" stops here and tv1 stays gone, while "2" goes on
                // to the return-status switch.
                return@run
            }
            // The switch matches on the exact string, so any value not listed leaves tv1 hidden
            // and styled as it was reset above.
            when (item.order_return_status) {
                "0"->{
                    // Statuses "0", "3", "6" and "8" all get this same drawable, colour and text.
                    tv1.setBackgroundResource(R.drawable.bg_h_r26_1b54e4)
                    tv1.setTextColor(Color.parseColor("#1B54E4"))
                    tv1.text = "申请退款"
                    tv1.visible()
                }
                "1"->{
                    // Passing colour 0 replaces the drawable with a transparent background.
                    // Statuses "1" and "2" render the same.
                    tv1.setBackgroundColor(0)
                    tv1.setTextColor(Color.parseColor("#1B54E4"))
                    tv1.text = "退货退款中"
                    tv1.visible()
                }
                "2"->{
                    tv1.setBackgroundColor(0)
                    tv1.setTextColor(Color.parseColor("#1B54E4"))
                    tv1.text = "退货退款中"
                    tv1.visible()
                }
                "3"->{
                    tv1.setBackgroundResource(R.drawable.bg_h_r26_1b54e4)
                    tv1.setTextColor(Color.parseColor("#1B54E4"))
                    tv1.text = "申请退款"
                    tv1.visible()
                }
                "4"->{
                    // Statuses "4", "5" and "7" also use the transparent background, but each has
                    // its own text.
                    tv1.setBackgroundColor(0)
                    tv1.setTextColor(Color.parseColor("#1B54E4"))
                    tv1.text = "退货退款完成"
                    tv1.visible()
                }
                "5"->{
                    tv1.setBackgroundColor(0)
                    tv1.setTextColor(Color.parseColor("#1B54E4"))
                    tv1.text = "退款中"
                    tv1.visible()
                }
                "6"->{
                    tv1.setBackgroundResource(R.drawable.bg_h_r26_1b54e4)
                    tv1.setTextColor(Color.parseColor("#1B54E4"))
                    tv1.text = "申请退款"
                    tv1.visible()
                }
                "7"->{
                    tv1.setBackgroundColor(0)
                    tv1.setTextColor(Color.parseColor("#1B54E4"))
                    tv1.text = "退款完成"
                    tv1.visible()
                }
                "8"->{
                    tv1.setBackgroundResource(R.drawable.bg_h_r26_1b54e4)
                    tv1.setTextColor(Color.parseColor("#1B54E4"))
                    tv1.text = "申请退款"
                    tv1.visible()
                }
                "9"->{
                    if(item.order_return_status.equals("9")){

                    }
                }
            }
        }
    }
}
