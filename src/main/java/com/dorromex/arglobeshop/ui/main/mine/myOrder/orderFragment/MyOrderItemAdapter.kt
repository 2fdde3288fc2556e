/*
 * Binds one order card per row. Each card gets the order's goods in a nested list with its own
 * child adapter, the order number, and a status label and action buttons chosen from order_status.
 * Taps on a goods row's tv1 go to delegate along with the card's position. Rows are reused, so
 * each bind resets both buttons before the status branch styles them.
 */
package com.dorromex.arglobeshop.ui.main.mine.myOrder.orderFragment

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorromex.arglobeshop.R
import com.dorromex.arglobeshop.databinding.ItemMyOrderItemBinding
import com.dorromex.libs.base.BaseBindingQuickAdapter
import com.dorromex.libs.core.invisible
import com.dorromex.libs.core.visible

class MyOrderItemAdapter( data: MutableList<MyOrderItemBean>) :
    BaseBindingQuickAdapter<MyOrderItemBean, ItemMyOrderItemBinding>(-1, data) {
    /**
     * Receives the tapped view, the goods row's position in the nested list and the card's
     * position in this adapter.
     */
    interface  DialogDelegate {
        fun onSubmit(view: View, position: Int, parentPosition: Int)
    }
    override fun convert(
        baseBindingHolder: BaseBindingHolder,
        myOrderItemBean: MyOrderItemBean
    )  {
        val binding= baseBindingHolder.getViewBinding<ItemMyOrderItemBinding>()
        // The nested adapter gets its own list rather than the bean's goods_info list.
        val list= mutableListOf<GoodsInfoDTO>()
        list.clear()
        list.addAll(myOrderItemBean.goods_info)
        val childAdapter =
       MyOrderItemChildAdapter(list)
        childAdapter.order_status=myOrderItemBean.order_status
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = childAdapter
        // Freezes the nested list's layout and scrolling inside the card.
        binding.recyclerView.isLayoutFrozen=true

        childAdapter.addChildClickViewIds(R.id.tv1)
        // The card position is read from layoutPosition at click time, so it follows the card if
        // earlier rows have moved since the bind.
        childAdapter.setOnItemChildClickListener { adapter, view, position ->
            delegate.onSubmit(view, position, baseBindingHolder.layoutPosition)
        }

        childAdapter.notifyDataSetChanged()
        binding.tvOrderSn.text=myOrderItemBean.order_sn

        // Sets both buttons to the grey style and hides them, so status 2 and any status not
        // listed below leave them hidden.
        binding.tv1.setBackgroundResource(R.drawable.bg_h_r26_e7e5e5)
        binding.tv1.setTextColor(Color.parseColor("#595C6C"))
        binding.tv1.invisible()
        binding.tv2.setBackgroundResource(R.drawable.bg_h_r26_e7e5e5)
        binding.tv2.setTextColor(Color.parseColor("#595C6C"))
        binding.tv2.invisible()
        //0：已取消，1：待支付，2：待发货，3：待收货，4：待评价，5：已完成
        when(myOrderItemBean.order_status){
            "1"->{
                //待支付 显示两个按钮
                binding.tvStatus.text="待付款"
                // Statuses 1 and 3 are the only ones that show both buttons; tv1 stays grey while
                // tv2 switches to the 1b54e4 drawable and colour.
                binding.tv1.setBackgroundResource(R.drawable.bg_h_r26_e7e5e5)
                binding.tv1.setTextColor(Color.parseColor("#595C6C"))
                binding.tv1.text="取消订单"
                binding.tv1.visible()

                binding.tv2.setBackgroundResource(R.drawable.bg_h_r26_1b54e4)
                binding.tv2.setTextColor(Color.parseColor("#1B54E4"))
                binding.tv2.text="立即支付"
                binding.tv2.visible()
            }
            "2"->{
                binding.tvStatus.text="待发货"
            }
            "3"->{
                binding.tvStatus.text="待收货"

                binding.tv1.setBackgroundResource(R.drawable.bg_h_r26_e7e5e5)
                binding.tv1.setTextColor(Color.parseColor("#595C6C"))
                binding.tv1.text="查看物流"
                binding.tv1.visible()

                binding.tv2.setBackgroundResource(R.drawable.bg_h_r26_1b54e4)
                binding.tv2.setTextColor(Color.parseColor("#1B54E4"))
                binding.tv2.text="确认收货"
                binding.tv2.visible()
            }
            "4"->{
                binding.tvStatus.text="待评价"

                // Statuses 4, 5 and 0 show only tv2, and tv1 stays hidden from the reset above.
                binding.tv2.setBackgroundResource(R.drawable.bg_h_r26_1b54e4)
                binding.tv2.setTextColor(Color.parseColor("#1B54E4"))
                binding.tv2.text="立即评价"
                binding.tv2.visible()
            }
            "5"->{
                binding.tvStatus.text="已完成"

                binding.tv2.setBackgroundResource(R.drawable.bg_h_r26_e7e5e5)
                binding.tv2.setTextColor(Color.parseColor("#595C6C"))
                binding.tv2.text="删除订单"
                binding.tv2.visible()
            }
            "0"->{
                binding.tvStatus.text="已取消"
                binding.tv2.setBackgroundResource(R.drawable.bg_h_r26_e7e5e5)
                binding.tv2.setTextColor(Color.parseColor("#595C6C"))
                binding.tv2.text="删除订单"
                binding.tv2.visible()
            }
        }
    }

    /**
     * This must be set before any goods row's tv1 is tapped, because the click lambda reads it at
     * that moment and an unset value throws UninitializedPropertyAccessException.
     */
    lateinit var delegate: DialogDelegate

}
