/*
 * Shows one after-sales refund record and lets the user cancel or delete it. initData reads
 * refund_id and asks the view model for the record, and the refund_infoData observer fills the
 * views and labels the action button from refund_state. Tapping that button routes by its label to
 * a cancel or delete confirmation, which calls the matching view model request. Both results post
 * to the refreshAfterSalesList bus: a cancel then reloads this screen, and a delete finishes with
 * RESULT_OK. The logistics button opens LogisticsActivity for result 101, and a RESULT_OK return
 * reloads the record.
 */
package com.dorromex.arglobeshop.ui.main.mine.salesOrder.salesOrderFragment.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.dorromex.arglobeshop.net.ConstConfig
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dorromex.arglobeshop.base.BaseVMActivity
import com.dorromex.arglobeshop.databinding.ActivitySalesOrderDetailBinding
import com.dorromex.arglobeshop.dialog.XCheXIaoPopup
import com.dorromex.arglobeshop.dialog.XTipPopup
import com.dorromex.arglobeshop.ui.main.index.goodList.detail.GoodDetailActivity
import com.dorromex.arglobeshop.ui.main.mine.salesOrder.salesOrderFragment.logistics.LogisticsActivity
import com.dorromex.libs.core.clickWithTrigger
import com.dorromex.libs.core.gone
import com.dorromex.libs.core.invisible
import com.dorromex.libs.core.load
import com.dorromex.libs.core.visible
import com.dorromex.libs.state.StateData
import com.dorromex.libs.utils.ext.fillIntentArguments
import com.dorromex.libs.utils.ext.getString
import com.dorromex.libs.utils.toast
import com.lxj.xpopup.XPopup

/**
 * 售后列表详情
 */
class SalesOrderDetailActivity :
    BaseVMActivity<SalesOrderDetailViewModel, ActivitySalesOrderDetailBinding>() {
    /**
     * Stays empty until initData copies the "refund_id" extra; with no extra, the request is sent
     * with an empty id.
     */
    var refund_id = ""
    /**
     * This is set only by the first successful load. The click handlers in initView read it: the
     * buttons show only after that load, and the image tap checks it first.
     */
    lateinit var salesOrderDetailBean: SalesOrderDetailBean
    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.ivBack.clickWithTrigger { finish() }
        binding.appBar.tvTitle.text = "订单详情"
        // The action is chosen from the label text, so the strings set in the refund_state branch
        // must match the ones compared in itemChildClickListener character for character.
        binding.tv1.clickWithTrigger {
            itemChildClickListener(binding.tv1.text.toString())
        }
        // Request code 101 is what onActivityResult checks before reloading the record.
        binding.tvSubmit.clickWithTrigger {
            startActivityForResult(
                Intent(this, LogisticsActivity::class.java).fillIntentArguments("refund_id" to salesOrderDetailBean.refund_info!!.refund_id),
                101
            )
        }

        // The image opens the detail page of the first goods item in the record.
        binding.ivImg.clickWithTrigger {
            // Nothing to open until the record has loaded.
            if (!::salesOrderDetailBean.isInitialized) return@clickWithTrigger
            startActivity(
                Intent(
                    this,
                    GoodDetailActivity::class.java
                ).fillIntentArguments("goods_id" to salesOrderDetailBean.goods_list[0].goods_id)
            )
        }
    }

    override fun initData() {
        if (intent.hasExtra("refund_id")) {
            refund_id = intent.getString("refund_id")
        }

        getData()
    }

    /**
     * Every reload goes through here: the first load, a successful cancel and a RESULT_OK return
     * from logistics. The one refund_infoData observer redraws the screen each time.
     */
    fun getData() {
        vm.refund_info("refund_id" to refund_id)
    }


    override fun startObserve() {
        vm.refund_infoData.observe(this) { state ->
            when (state) {
                is StateData.Loading -> {
                    showLoading()
                }

                is StateData.Error -> {
                    dismissLoading()
                    toast(state.msg)
                }

                is StateData.Success -> {
                    dismissLoading()
                    // Each success replaces the stored record, so later clicks use the newest data
                    // rather than the first load.
                    salesOrderDetailBean = state.data!!
                    binding.tvStr.text = salesOrderDetailBean.refund_info!!._string
                    binding.tvOrderSn2.text = salesOrderDetailBean.refund_info!!.reason
                    // The amount gets a currency prefix; an amount of "12.50" shows as "￥12.50".
                    binding.tvAddTime.text = "￥" + salesOrderDetailBean.refund_info!!.amount
                    binding.tvPayType.text = salesOrderDetailBean.refund_info!!.add_time
                    binding.tvRemark.text = salesOrderDetailBean.refund_info!!.refund_order_sn
                    binding.ivImg.load(salesOrderDetailBean.goods_list[0].goods_img)
                    binding.tvName.text = salesOrderDetailBean.goods_list[0].goods_name
                    // An empty attr clears the spec line rather than showing a bare "规格：" prefix;
                    // attr "红色" shows "规格：红色".
                    if (salesOrderDetailBean.goods_list[0].attr.isEmpty()) {
                        binding.tvSpace.text = ""
                    } else {
                        binding.tvSpace.text =
                            "规格：" + salesOrderDetailBean.goods_list[0].attr
                    }
                    binding.tvShopPrice.text = "￥" + salesOrderDetailBean.goods_list[0].shop_price
                    binding.tvNum.text = "x" + salesOrderDetailBean.goods_list[0].buy_number

                    // Both controls are reset before the state switch so a reload never keeps
                    // visibility from the previous state. A refund_state outside "0" to "4" leaves
                    // the button invisible (it still takes its space) and cd1 removed.
                    binding.tv1.invisible()
                    binding.cd1.gone()
                    // States "0", "2" and "4" offer delete and "1" and "3" offer cancel; only "3"
                    // also shows cd1.
                    when (salesOrderDetailBean.refund_info!!.refund_state) {
                        "0" -> {
                            binding.tv1.text = "删除订单"
                            binding.tv1.visible()

                        }

                        "1" -> {
                            binding.tv1.text = "撤销申请"
                            binding.tv1.visible()

                        }

                        "2" -> {
                            binding.tv1.text = "删除订单"
                            binding.tv1.visible()

                        }

                        "3" -> {
                            binding.tv1.text = "撤销申请"
                            binding.tv1.visible()
                            binding.cd1.visible()
                        }

                        "4" -> {
                            binding.tv1.text = "删除订单"
                            binding.tv1.visible()

                        }
                    }
                }
            }
        }


        // After a delete the record no longer exists, so the list is told to refresh, the caller
        // gets RESULT_OK and the screen closes.
        vm.del_refund_orderData.observe(this) { state ->
            when (state) {
                is StateData.Loading -> {
                    showLoading()
                }

                is StateData.Error -> {
                    dismissLoading()
                    toast(state.msg)

                }

                is StateData.Success -> {
                    dismissLoading()
                    toast("删除成功")
                    LiveEventBus.get<Any>(ConstConfig.refreshAfterSalesList).post(1)
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }

        // A cancel keeps the record, so the list is refreshed and this screen reloads to relabel
        // the button for the new state.
        vm.dischargePetitionData.observe(this) { state ->
            when (state) {
                is StateData.Loading -> {
                    showLoading()
                }

                is StateData.Error -> {
                    dismissLoading()
                    toast(state.msg)
                }

                is StateData.Success -> {
                    dismissLoading()
                    toast("撤销成功")
                    LiveEventBus.get<Any>(ConstConfig.refreshAfterSalesList).post(1)
                    getData()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes, and a logistics screen closed without RESULT_OK, leave the record
        // as it is.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            getData()
        }
    }

    /**
     * Both dialogs ignore outside taps and the back key, so only their own buttons close them. Any
     * label other than the two handled here does nothing.
     */
    private fun itemChildClickListener(text: String) {
        if (text == "撤销申请") {
            XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(XCheXIaoPopup(this, object : XCheXIaoPopup.DialogDelegate {
                    override fun onSubmit() {
                        // The cancel request sends the refund id under the key "order_return_id",
                        // with the goods and sku ids of the first goods item.
                        vm.dischargePetition(
                            "goods_id" to salesOrderDetailBean.goods_list[0].goods_id,
                            "order_return_id" to salesOrderDetailBean.refund_info!!.refund_id,
                            "sku_id" to salesOrderDetailBean.goods_list[0].sku_id
                        )
                    }

                    // Declining the dialog sends no request and leaves the screen unchanged.
                    override fun onCancel() {
                    }
                })).show()
        } else if (text == "删除订单") {
            XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(
                    XTipPopup(
                        this,
                        "确定删除订单吗？",
                        "确定",
                        "取消",
                        object : XTipPopup.DialogDelegate {
                            override fun onSubmit() {
                                // Deleting needs only the refund id; the result arrives through
                                // del_refund_orderData.
                                vm.del_refund_order(
                                    "refund_id" to salesOrderDetailBean.refund_info!!.refund_id
                                )
                            }

                            override fun onCancel() {
                            }
                        })
                ).show()
        }
    }
}
