package com.dorromex.arglobeshop.ui.main.mine.myOrder.orderFragment

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorromex.arglobeshop.R
import com.dorromex.arglobeshop.databinding.ItemMyOrderItemBinding
import com.dorromex.libs.base.BaseBindingQuickAdapter
import com.dorromex.libs.core.invisible
import com.dorromex.libs.core.visible

/**
 * Each order row hosts its own nested list of goods.
 */
class MyOrderItemAdapter( data: MutableList<MyOrderItemBean>) :
    BaseBindingQuickAdapter<MyOrderItemBean, ItemMyOrderItemBinding>(-1, data) {
    interface  DialogDelegate {
        fun onSubmit(view: View, position: Int, parentPosition: Int)
    }
    override fun convert(
        baseBindingHolder: BaseBindingHolder,
        myOrderItemBean: MyOrderItemBean
    )  {
        val mAdapter= baseBindingHolder.getViewBinding<ItemMyOrderItemBinding>()
        // A fresh list on each bind, so the child adapter does not share goods_info itself.
        val list= mutableListOf<GoodsInfoDTO>()
        list.clear()
        list.addAll(myOrderItemBean.goods_info)
        val myAdapter =
       MyOrderItemChildAdapter(list)
        // Passes the parent order's status to the child adapter before it is attached.
        myAdapter.order_status=myOrderItemBean.order_status
        mAdapter.recyclerView.layoutManager = LinearLayoutManager(context)
        mAdapter.recyclerView.adapter = myAdapter
        mAdapter.recyclerView.isLayoutFrozen=true

        // Only clicks on tv1 inside a child row reach the listener.
        myAdapter.addChildClickViewIds(R.id.tv1)
        // Reports the child position plus the outer row's layoutPosition, read at click time
        // rather than at bind time.
        myAdapter.setOnItemChildClickListener { adapter, view, position ->
            delegate.onSubmit(view, position, baseBindingHolder.layoutPosition)
        }

        myAdapter.notifyDataSetChanged()
        mAdapter.tvOrderSn.text=myOrderItemBean.order_sn

        // Rows are recycled, so both buttons are reset to grey and hidden first. Status "2" or any
        // unmatched status then shows no buttons.
        mAdapter.tv1.setBackgroundResource(R.drawable.bg_h_r26_e7e5e5)
        mAdapter.tv1.setTextColor(Color.parseColor("#595C6C"))
        mAdapter.tv1.invisible()
        mAdapter.tv2.setBackgroundResource(R.drawable.bg_h_r26_e7e5e5)
        mAdapter.tv2.setTextColor(Color.parseColor("#595C6C"))
        mAdapter.tv2.invisible()
        //0：已取消，1：待支付，2：待发货，3：待收货，4：待评价，5：已完成
        when(myOrderItemBean.order_status){
            "1"->{
                //待支付 显示两个按钮
                mAdapter.tvStatus.text="待付款"
                mAdapter.tv1.setBackgroundResource(R.drawable.bg_h_r26_e7e5e5)
                mAdapter.tv1.setTextColor(Color.parseColor("#595C6C"))
                mAdapter.tv1.text="取消订单"
                mAdapter.tv1.visible()

                mAdapter.tv2.setBackgroundResource(R.drawable.bg_h_r26_1b54e4)
                mAdapter.tv2.setTextColor(Color.parseColor("#1B54E4"))
                mAdapter.tv2.text="立即支付"
                mAdapter.tv2.visible()
            }
            "2"->{
                mAdapter.tvStatus.text="待发货"
            }
            "3"->{
                mAdapter.tvStatus.text="待收货"

                mAdapter.tv1.setBackgroundResource(R.drawable.bg_h_r26_e7e5e5)
                mAdapter.tv1.setTextColor(Color.parseColor("#595C6C"))
                mAdapter.tv1.text="查看物流"
                mAdapter.tv1.visible()

                mAdapter.tv2.setBackgroundResource(R.drawable.bg_h_r26_1b54e4)
                mAdapter.tv2.setTextColor(Color.parseColor("#1B54E4"))
                mAdapter.tv2.text="确认收货"
                mAdapter.tv2.visible()
            }
            "4"->{
                mAdapter.tvStatus.text="待评价"

                mAdapter.tv2.setBackgroundResource(R.drawable.bg_h_r26_1b54e4)
                mAdapter.tv2.setTextColor(Color.parseColor("#1B54E4"))
                mAdapter.tv2.text="立即评价"
                mAdapter.tv2.visible()
            }
            "5"->{
                mAdapter.tvStatus.text="已完成"

                mAdapter.tv2.setBackgroundResource(R.drawable.bg_h_r26_e7e5e5)
                mAdapter.tv2.setTextColor(Color.parseColor("#595C6C"))
                mAdapter.tv2.text="删除订单"
                mAdapter.tv2.visible()
            }
            "0"->{
                mAdapter.tvStatus.text="已取消"
                mAdapter.tv2.setBackgroundResource(R.drawable.bg_h_r26_e7e5e5)
                mAdapter.tv2.setTextColor(Color.parseColor("#595C6C"))
                mAdapter.tv2.text="删除订单"
                mAdapter.tv2.visible()
            }
        }
    }

    /**
     * Must be assigned before any child tv1 click, or reading it throws.
     */
    lateinit var delegate: DialogDelegate

}
