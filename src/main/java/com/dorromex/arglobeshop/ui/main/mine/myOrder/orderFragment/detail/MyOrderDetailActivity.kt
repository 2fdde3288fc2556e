/*
 * Shows one order's details: it reads an order_id from the launching intent, asks the view model
 * for that order and, on success, fills the address, goods rows and summary fields. The two bottom
 * buttons tv1 and tv2 get their labels from order_status in setOrderInfo, and their clicks are
 * dispatched by matching those visible labels in itemChildClickListener, so label text and
 * dispatch strings must stay identical. Cancel, delete and confirm-receipt ask for confirmation in
 * a popup, then call the view model; the observed result either reloads the order or closes the
 * screen. Pay, tracking, evaluate and refund open other screens. A refreshOrderList bus event or a
 * 101 result reloads through getData.
 */
package com.dorromex.arglobeshop.ui.main.mine.myOrder.orderFragment.detail

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.dorromex.arglobeshop.net.ConstConfig
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dorromex.arglobeshop.R
import com.dorromex.arglobeshop.base.BaseVMActivity
import com.dorromex.arglobeshop.databinding.ActivityMyOrderDetailBinding
import com.dorromex.arglobeshop.dialog.XTipPopup
import com.dorromex.arglobeshop.ui.main.car.submitOrder.payOrder.PayOrderActivity
import com.dorromex.arglobeshop.ui.main.index.goodList.detail.GoodDetailActivity
import com.dorromex.arglobeshop.ui.main.mine.myOrder.evaluate.EvaluateActivity
import com.dorromex.arglobeshop.ui.main.mine.myOrder.orderFragment.GoodsInfoDTO
import com.dorromex.arglobeshop.ui.main.mine.myOrder.orderFragment.MyOrderItemChildAdapter
import com.dorromex.arglobeshop.ui.main.mine.myOrder.refund.RefundActivity
import com.dorromex.arglobeshop.ui.main.mine.myOrder.tracking.TrackingActivity
import com.dorromex.libs.core.clickWithTrigger
import com.dorromex.libs.core.gone
import com.dorromex.libs.core.invisible
import com.dorromex.libs.core.visible
import com.dorromex.libs.state.StateData
import com.dorromex.libs.utils.toast
import com.dorromex.libs.utils.ext.fillIntentArguments
import com.dorromex.libs.utils.ext.getString
import com.lxj.xpopup.XPopup

class MyOrderDetailActivity :
    BaseVMActivity<MyOrderDetailViewModel, ActivityMyOrderDetailBinding>() {
    /**
     * Assigned only in the Success branch of the detail observer; because it is lateinit, any
     * handler that reads it before the first successful load throws.
     */
    lateinit var myOrderBean: MyOrderDetail
    /**
     * Stays empty when the intent carries no order_id, and in that case no request is ever made.
     */
    var order_id = ""
    /**
     * Handed to the adapter at construction; setGoodInfo refills this same instance in place and
     * then calls notifyDataSetChanged.
     */
    var goodsInfoDTOList = ArrayList<GoodsInfoDTO>()
    var myOrderItemChildAdapter = MyOrderItemChildAdapter(goodsInfoDTOList)

    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.ivBack.clickWithTrigger {
            finish()
        }
        binding.appBar.tvTitle.text = "订单详情"

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = myOrderItemChildAdapter
        // Only these two row views report child clicks; position indexes myOrderBean.goods_info,
        // which lines up with the rows because setGoodInfo copies that same list.
        myOrderItemChildAdapter.addChildClickViewIds(
            R.id.tv1,
            R.id.ivImg,
        )
        myOrderItemChildAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ivImg -> {
                    startActivity(
                        Intent(
                            this,
                            GoodDetailActivity::class.java
                        ).fillIntentArguments(
                            "goods_id" to myOrderBean.goods_info.get(
                                position
                            ).goods_id
                        )
                    )
                }

                R.id.tv1 -> {
                    val tv1 = view.findViewById<TextView>(R.id.tv1)
                    // Only the refund label acts here; any other text the row's tv1 shows is
                    // ignored. The refund screen uses request code 101, so a RESULT_OK return
                    // reloads the order in onActivityResult.
                    if (tv1.text == "申请退款") {
                        //申请退款
                        startActivityForResult(
                            Intent(this, RefundActivity::class.java).fillIntentArguments(
                                "order_id" to myOrderBean.order_id,
                                "goods_id" to myOrderBean.goods_info.get(position).goods_id,
                                "sku_id" to myOrderBean.goods_info.get(position).sku_id,
                            ),
                            101
                        )
                    }
                }
            }
        }

        // Both buttons pass their current label, so what a tap does depends entirely on the text
        // setOrderInfo last gave the button.
        binding.tv1.clickWithTrigger {
            itemChildClickListener(binding.tv1.text.toString())
        }
        binding.tv2.clickWithTrigger {
            itemChildClickListener(binding.tv2.text.toString())
        }

    }


    override fun initData() {
        // Without the extra the screen stays unfilled and myOrderBean is never assigned.
        if (intent.hasExtra("order_id")) {
            order_id = intent.getString("order_id")
            getData()
        }
    }

    fun getData() {
        vm.order_detail("order_id" to order_id)
    }


    override fun startObserve() {
        // Any post on this channel reloads the detail while this screen observes, whichever screen
        // posts it.
        LiveEventBus.get<Any>(ConstConfig.refreshOrderList).observe(this) {
            getData()
        }
        //订单详情
        vm.order_detailData.observe(this) { state ->
            when (state) {
                is StateData.Loading -> {
                    showLoading()
                }

                is StateData.Success -> {
                    dismissLoading()

                    // The non-null assertion throws if a Success state carries null data.
                    myOrderBean = state.data!!

                    // myOrderBean must be assigned before these calls, since setGoodInfo and
                    // setAddressInfo read it rather than the local state.
                    setAddressInfo()
                    setGoodInfo(myOrderBean.goods_info)
                    setOrderInfo(myOrderBean)
                }

                is StateData.Error -> {
                    dismissLoading()
                    toast(state.msg)
                }
            }
        }
        //删除订单
        vm.order_recoverData.observe(this) { state ->
            when (state) {
                is StateData.Loading -> {
                    showLoading()
                }

                is StateData.Success -> {
                    dismissLoading()
                    toast("删除成功")
                    // Instead of reloading, the screen returns RESULT_OK to a caller that started
                    // it for result and closes.
                    setResult(RESULT_OK)
                    finish()
                }

                is StateData.Error -> {
                    dismissLoading()
                    toast(state.msg)
                }
            }
        }
        //取消订单
        vm.order_cancelData.observe(this) { state ->
            when (state) {
                is StateData.Loading -> {
                    showLoading()
                }

                is StateData.Success -> {
                    dismissLoading()
                    toast("取消成功")
                    // Broadcasts to every refreshOrderList observer and then reloads this screen's
                    // own detail directly.
                    LiveEventBus.get<Any>(ConstConfig.refreshOrderList).post(1)
                    getData()
                }

                is StateData.Error -> {
                    dismissLoading()
                    toast(state.msg)
                }
            }
        }
        //确认收货
        vm.order_receiptData.observe(this) { state ->
            when (state) {
                is StateData.Loading -> {
                    showLoading()
                }

                is StateData.Success -> {
                    dismissLoading()
                    toast("收货成功")
                    LiveEventBus.get<Any>(ConstConfig.refreshOrderList).post(1)
                    getData()
                }

                is StateData.Error -> {
                    dismissLoading()
                    toast(state.msg)
                }
            }
        }
    }

    fun setAddressInfo() {
        binding.tvAName.text = myOrderBean.consignee
        binding.tvAMobile.text = myOrderBean.mobile
        binding.tvAAddress.text = myOrderBean.address
    }

    fun setGoodInfo(list: List<GoodsInfoDTO>) {
        // Set before the notify, so the rebuilt rows render against the current status.
        myOrderItemChildAdapter.order_status = myOrderBean.order_status
        goodsInfoDTOList.clear()
        goodsInfoDTOList.addAll(list)
        myOrderItemChildAdapter.notifyDataSetChanged()
    }

    fun setOrderInfo(myOrderBean: MyOrderDetail) {
        binding.tvOrderSn.text = myOrderBean.order_sn
        // Both buttons are first reset to the grey style and hidden, so after a reload with a new
        // status no old label survives. For example, after receipt moves status 3 to 4, tv1 "查看物流"
        // is hidden and tv2 becomes "立即评价". invisible keeps their layout space.
        binding.tv1.setBackgroundResource(R.drawable.bg_h_r26_e7e5e5)
        binding.tv1.setTextColor(Color.parseColor("#595C6C"))
        binding.tv1.invisible()
        binding.tv2.setBackgroundResource(R.drawable.bg_h_r26_e7e5e5)
        binding.tv2.setTextColor(Color.parseColor("#595C6C"))
        binding.tv2.invisible()
        // A status outside "0" to "5" leaves both buttons hidden and keeps the previous tvStatus
        // text and llPayType visibility.
        when (myOrderBean.order_status) {
            "0" -> {//已取消
                binding.tvStatus.text = "已取消"

                //删除订单
                binding.tv2.setBackgroundResource(R.drawable.bg_h_r26_e7e5e5)
                binding.tv2.setTextColor(Color.parseColor("#595C6C"))
                binding.tv2.text = "删除订单"
                binding.tv2.visible()

                // The pay type row is hidden for cancelled and unpaid orders and shown for
                // statuses 2 to 5.
                binding.llPayType.gone()
            }

            "1" -> {//待付款
                binding.tvStatus.text = "待付款"

                //取消订单
                binding.tv1.setBackgroundResource(R.drawable.bg_h_r26_e7e5e5)
                binding.tv1.setTextColor(Color.parseColor("#595C6C"))
                binding.tv1.text = "取消订单"
                binding.tv1.visible()
                //立即支付
                binding.tv2.setBackgroundResource(R.drawable.bg_h_r26_1b54e4)
                binding.tv2.setTextColor(Color.parseColor("#1B54E4"))
                binding.tv2.text = "立即支付"
                binding.tv2.visible()

                binding.llPayType.gone()
            }

            "2" -> {//待发货
                binding.tvStatus.text = "待发货"

                binding.llPayType.visible()
            }

            "3" -> {//待收货
                binding.tvStatus.text = "待收货"

                //查看物流
                binding.tv1.setBackgroundResource(R.drawable.bg_h_r26_e7e5e5)
                binding.tv1.setTextColor(Color.parseColor("#595C6C"))
                binding.tv1.text = "查看物流"
                binding.tv1.visible()
                //确认收货
                binding.tv2.setBackgroundResource(R.drawable.bg_h_r26_1b54e4)
                binding.tv2.setTextColor(Color.parseColor("#1B54E4"))
                binding.tv2.text = "确认收货"
                binding.tv2.visible()

                binding.llPayType.visible()
            }

            "4" -> {//待评价
                binding.tvStatus.text = "待评价"

                //立即评价
                binding.tv2.setBackgroundResource(R.drawable.bg_h_r26_1b54e4)
                binding.tv2.setTextColor(Color.parseColor("#1B54E4"))
                binding.tv2.text = "立即评价"
                binding.tv2.visible()

                binding.llPayType.visible()
            }

            "5" -> {
                binding.tvStatus.text = "已完成"

                binding.llPayType.visible()
            }
        }

        // Amounts are concatenated as the server sent them without formatting; an
        // integral_preference_amount of "5.00" shows as "-￥5.00".
        binding.tvTotalPrice.text = "￥" + myOrderBean.total_goods_price
        binding.tvFreight.text = "￥" + myOrderBean.express_amount
        binding.tvPointsDeductionAmount.text = "-￥" + myOrderBean.integral_preference_amount
        binding.tvRealPayAmount.text = "￥" + myOrderBean.real_pay_amount
        binding.tvOrderSn2.text = "${myOrderBean.order_sn}"
        binding.tvAddTime.text = "${myOrderBean.add_time}"
        // Any pay_type other than "1", "2" or "3" clears the label instead of keeping an earlier
        // value.
        when (myOrderBean.pay_type) {
            "1" -> {
                binding.tvPayType.text = "支付宝支付"
            }

            "2" -> {
                binding.tvPayType.text = "微信支付"
            }

            "3" -> {
                binding.tvPayType.text = "模拟支付"
            }

            else -> {
                binding.tvPayType.text = ""
            }
        }
        binding.tvRemark.text = myOrderBean.remark
    }


    /**
     * The text must exactly match a label set in setOrderInfo; any other text, such as one the
     * layout gives a button before the first load, falls through and does nothing.
     */
    private fun itemChildClickListener(text: String) {
        when (text) {
            "取消订单" -> {
                // Outside taps and back presses cannot close the popup, so only its buttons can.
                // Only onSubmit sends the request, and the order_cancelData observer handles its
                // result.
                XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(
                        XTipPopup(
                            this,
                            "确定取消订单吗？", "确定", "取消",
                            object : XTipPopup.DialogDelegate {
                                override fun onSubmit() {
                                    vm.order_cancel("order_id" to myOrderBean.order_id)
                                }

                                override fun onCancel() {}
                            })
                    )
                    .show()
            }

            "删除订单" -> {
                // Confirming sends the delete request; on success the order_recoverData observer
                // finishes this screen instead of reloading it.
                XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(
                        XTipPopup(
                            this,
                            "确定删除订单吗？", "确定", "取消",
                            object : XTipPopup.DialogDelegate {
                                override fun onSubmit() {
                                    vm.order_recover("order_id" to myOrderBean.order_id)
                                }

                                override fun onCancel() {}
                            })
                    )
                    .show()
            }

            "立即支付" -> {
                // Started without a request code, so returning from payment does not pass through
                // onActivityResult and does not reload here.
                startActivity(
                    Intent(
                        this,
                        PayOrderActivity::class.java
                    ).fillIntentArguments(
                        "real_pay_amount" to myOrderBean.real_pay_amount,
                        "order_id" to myOrderBean.order_id
                    )
                )
            }

            "查看物流" -> {
                startActivity(
                    Intent(
                        this,
                        TrackingActivity::class.java
                    ).fillIntentArguments(
                        "order_id" to myOrderBean.order_id
                    )
                )
            }

            "确认收货" -> {
                // On confirmation the order_receiptData observer broadcasts a refresh and reloads,
                // and the status then moves the buttons to the next state.
                XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(
                        XTipPopup(
                            this,
                            "确定确认收货吗？", "确定", "取消",
                            object : XTipPopup.DialogDelegate {
                                override fun onSubmit() {
                                    vm.order_receipt("order_id" to myOrderBean.order_id)
                                }

                                override fun onCancel() {}
                            })
                    )
                    .show()
            }

            "立即评价" -> {
                // Shares request code 101 with the refund screen, so a RESULT_OK return from
                // either one reloads the order.
                startActivityForResult(
                    Intent(
                        this,
                        EvaluateActivity::class.java
                    ).fillIntentArguments(
                        "order_id" to myOrderBean.order_id
                    ), 101
                )
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled return, or one with any other request code, leaves the shown data as it is.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            getData()
        }
    }
}
