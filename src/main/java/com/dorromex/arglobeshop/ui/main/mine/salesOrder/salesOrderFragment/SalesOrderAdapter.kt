/*
 * Binds each SalesOrderBean to an ItemSalesOrderBinding row. It copies the bean's goods_info into
 * a nested, non-scrolling list backed by SalesOrderItemAdapter and shows order_sn. It then sets
 * the status text and up to two action buttons from refund_state. Both buttons are first reset to
 * the gray style and hidden, so a recycled row keeps no button from an earlier item, and each
 * refund_state branch reveals only what it needs.
 */
package com.dorromex.arglobeshop.ui.main.mine.salesOrder.salesOrderFragment

import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorromex.arglobeshop.R
import com.dorromex.arglobeshop.databinding.ItemSalesOrderBinding
import com.dorromex.arglobeshop.ui.main.mine.myOrder.orderFragment.GoodsInfoDTO
import com.dorromex.libs.base.BaseBindingQuickAdapter
import com.dorromex.libs.core.invisible
import com.dorromex.libs.core.visible

class SalesOrderAdapter(data: MutableList<SalesOrderBean>) :
    BaseBindingQuickAdapter<SalesOrderBean, ItemSalesOrderBinding>(-1, data)  {

    /**
     * Runs for every bound row and builds a new nested adapter each time, so the inner list always
     * shows this item's goods only.
     */
    override fun convert(
        holder: BaseBindingHolder,
        item: SalesOrderBean
    ) {
        val viewBinding = holder.viewBinding
        // A separate ArrayList is handed to the nested adapter, so changes to it do not touch
        // item.goods_info.
        val list = java.util.ArrayList<GoodsInfoDTO>()
        list.clear()
        list.addAll(item.goods_info)
        val adapter = SalesOrderItemAdapter(list)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        viewBinding.recyclerView.adapter = adapter
        viewBinding.recyclerView.setLayoutFrozen(true)   // 禁止滑动
        adapter.notifyDataSetChanged()
        viewBinding.tvOrderSn.text=item.order_sn

        // This reset must come before the when block, because any state that is not matched below
        // relies on it to leave both buttons hidden.
        viewBinding.tv1.setBackgroundResource(R.drawable.bg_h_r26_e7e5e5)
        viewBinding.tv1.setTextColor(Color.parseColor("#595C6C"))
        viewBinding.tv1.invisible()
        viewBinding.tv2.setBackgroundResource(R.drawable.bg_h_r26_e7e5e5)
        viewBinding.tv2.setTextColor(Color.parseColor("#595C6C"))
        viewBinding.tv2.invisible()
        // Values outside "0" to "4", including the empty default, show no buttons and leave
        // tvStatus with whatever text the row last had.
        when (item.refund_state) {
            "0" -> {
                viewBinding.tvStatus.text="已取消"
                viewBinding.tv2.setBackgroundResource(R.drawable.bg_h_r26_e7e5e5)
                viewBinding.tv2.setTextColor(Color.parseColor("#595C6C"))
                viewBinding.tv2.text="删除订单"
                viewBinding.tv2.visible()
            }
            "1" -> {
                viewBinding.tvStatus.text="进行中"
                viewBinding.tv2.setBackgroundResource(R.drawable.bg_h_r26_1b54e4)
                viewBinding.tv2.setTextColor(Color.parseColor("#1B54E4"))
                viewBinding.tv2.text="撤销申请"
                viewBinding.tv2.visible()

            }
            "2" -> {
                viewBinding.tvStatus.text="已完成"
                viewBinding.tv2.setBackgroundResource(R.drawable.bg_h_r26_e7e5e5)
                viewBinding.tv2.setTextColor(Color.parseColor("#595C6C"))
                viewBinding.tv2.text="删除订单"
                viewBinding.tv2.visible()

            }
            "3" -> {
                viewBinding.tvStatus.text="进行中"
                viewBinding.tv1.setBackgroundResource(R.drawable.bg_h_r26_e7e5e5)
                viewBinding.tv1.setTextColor(Color.parseColor("#595C6C"))
                viewBinding.tv1.text="撤销申请"
                viewBinding.tv1.visible()
                viewBinding.tv2.setBackgroundResource(R.drawable.bg_h_r26_1b54e4)
                viewBinding.tv2.setTextColor(Color.parseColor("#1B54E4"))
                viewBinding.tv2.text="填写物流单号"
                viewBinding.tv2.visible()
            }
            "4" -> {
                viewBinding.tvStatus.text="已驳回"
                viewBinding.tv2.setBackgroundResource(R.drawable.bg_h_r26_e7e5e5)
                viewBinding.tv2.setTextColor(Color.parseColor("#595C6C"))
                viewBinding.tv2.text="删除订单"
                viewBinding.tv2.visible()

            }
        }
    }
}
