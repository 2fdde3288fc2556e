/*
 * Shows one tab of the user's order list as a paged, pull-to-refresh list and runs the per-order
 * actions (pay, delete, cancel, confirm receipt, tracking, review, refund) from its buttons. The
 * tab number passed to getInstance becomes the order_type of every list request, and p holds the
 * page being asked for. Replies come back through the view model's LiveData and are fed to result
 * builders in startObserve, which fill orderList and the adapter or reload from page one. Screens
 * opened with request code 101, and the refreshOrderList bus event, also trigger a reload from
 * page one.
 */
package com.dorromex.arglobeshop.ui.main.mine.myOrder.orderFragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.dorromex.arglobeshop.net.ConstConfig
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dorromex.arglobeshop.R
import com.dorromex.arglobeshop.base.BaseVMFragment
import com.dorromex.arglobeshop.databinding.FragmentMyOrderItemBinding
import com.dorromex.arglobeshop.dialog.XTipPopup
import com.dorromex.arglobeshop.ui.main.car.submitOrder.payOrder.PayOrderActivity
import com.dorromex.arglobeshop.ui.main.mine.myOrder.evaluate.EvaluateActivity
import com.dorromex.arglobeshop.ui.main.mine.myOrder.orderFragment.detail.MyOrderDetailActivity
import com.dorromex.arglobeshop.ui.main.mine.myOrder.refund.RefundActivity
import com.dorromex.arglobeshop.ui.main.mine.myOrder.tracking.TrackingActivity
import com.dorromex.libs.core.setOnItemClick
import com.dorromex.libs.core.setupData
import com.dorromex.libs.core.setupError
import com.dorromex.libs.state.ResultBuilder
import com.dorromex.libs.state.StateData
import com.dorromex.libs.utils.ext.fillIntentArguments
import com.dorromex.libs.utils.toast
import com.lxj.xpopup.XPopup

class MyOrderItemFragment: BaseVMFragment<MyOrderItemViewModel, FragmentMyOrderItemBinding>() {
    companion object {
        /**
         * The tab is kept in the fragment arguments so it survives re-creation; initData reads it
         * back under the same "tab" key.
         */
        fun getInstance(tab: Int): MyOrderItemFragment {
            return MyOrderItemFragment().apply {
                arguments = Bundle().apply {
                    putInt("tab", tab)
                }
            }
        }
    }

    /**
     * Sent as order_type with each list request.
     */
    private var mNowTab = 0
    /**
     * One-based page number: a refresh sets it back to 1, a load-more adds one before asking, and
     * a failed load has it set again by setupError.
     */
    var p = 1
    /**
     * The adapter is built on this list, and every click position below indexes into it, so it
     * must match what the adapter shows.
     */
    var orderList = arrayListOf<MyOrderItemBean>()
    var orderAdapter = MyOrderItemAdapter(orderList)


    override fun initView(savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // position is the goods index inside the order at parentPosition, so the refund request
        // names one goods line and its sku, not the whole order.
        orderAdapter.delegate = object:MyOrderItemAdapter.DialogDelegate{
            override fun onSubmit(view: View,position:Int,parentPosition:Int) {
                // Only acts when the goods button reads exactly "申请退款"; any other label on that
                // button does nothing here.
                if (view.findViewById<TextView>(R.id.tv1).text=="申请退款"){
                    val activity = requireActivity()
                    // The request is started from this fragment, so the result comes back to its
                    // onActivityResult under request code 101.
                    startActivityForResult(
                        Intent(activity, RefundActivity::class.java).fillIntentArguments(
                            "order_id" to orderList[parentPosition].order_id,
                            "goods_id" to orderList[parentPosition].goods_info[position].goods_id,
                            "sku_id" to orderList[parentPosition].goods_info[position].sku_id
                        ), 101)

                }

            }

        }
        // Both order buttons share one handler; the action depends on the text they show, not on
        // which of the two was tapped.
        orderAdapter.addChildClickViewIds(R.id.tv1,
            R.id.tv2)
        orderAdapter.setOnItemChildClickListener { adapter, view, i ->
            val item = orderList[i]
            when (view.id) {
                R.id.tv1 -> {
                    // view is the tapped button itself, so findViewById returns that same TextView
                    // and its current label picks the action.
                    itemChildClickListener(
                        view.findViewById<TextView>(R.id.tv1).text.toString(),
                        view,
                        i
                    )
                }
                R.id.tv2 -> {
                    itemChildClickListener(
                        view.findViewById<TextView>(R.id.tv2).text.toString(),
                        view,
                        i
                    )
                }
            }
        }

        // The detail screen is opened under 101, so a RESULT_OK on return reloads the list from
        // page one.
        orderAdapter.setOnItemClick {view, position ->
            val activity = requireActivity()
            startActivityForResult(
                Intent(activity, MyOrderDetailActivity::class.java).fillIntentArguments(
                    "order_id" to orderList[position].order_id
                ), 101)
            }

        binding.recyclerView.adapter = orderAdapter
        // The empty layout shows while orderList holds no orders.
        orderAdapter.setEmptyView(R.layout.layout_empty)

        binding.refreshLayout.setOnRefreshListener {
            // A pull-down always starts over from the first page.
            p=1
            getData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // The page is advanced before the request; if that page fails, onError sets p back
            // through setupError.
            p++
            getData()
        }
    }

    override fun initData() {
        // Must run before getNewData, or the first request would go out with the default
        // order_type 0.
        mNowTab = requireArguments().getInt("tab")
        getNewData()
    }

    fun getData(){
        vm.order_list("order_type" to mNowTab,"p" to p)
    }

    /**
     * Reloads from page one and clears the no-more-data state so load-more works again after the
     * list had reached its end.
     */
    fun getNewData(){
        p=1
        getData()
        // Without this, a list that once reached its last page would keep load-more disabled after
        // a reload.
        binding.refreshLayout.resetNoMoreData()
    }

    override fun startObserve() {
        // Any value posted on this key, whatever its type, reloads this tab from page one while
        // the fragment is active.
        LiveEventBus
            .get<Any>(ConstConfig.refreshOrderList)
            .observe(this, Observer {
                getNewData()
            })

        // Loading shows the progress dialog, and both success and error dismiss it, so each
        // request started here ends the dialog it opened.
        val listBuilder = ResultBuilder<List<MyOrderItemBean>>()
        listBuilder.onLoading = { showLoading() }
        listBuilder.onError = { code, msg ->
            dismissLoading();
            toast(msg)
            // The failed page is not counted, so the next load-more asks for it again.
            p = binding.refreshLayout.setupError(orderList, orderAdapter, p)
        }
        listBuilder.onSuccess = { list ->
            dismissLoading()
            binding.refreshLayout.setupData(list!!, orderList, orderAdapter,p)
        }
        vm.order_listData.observe(this, Observer { data ->
            when (data) {
                is StateData.Loading -> listBuilder.onLoading()
                is StateData.Success -> listBuilder.onSuccess(data.data)
                is StateData.Error -> listBuilder.onError(data.code, data.msg)
            }
        })

        // Delete, cancel and confirm-receipt below all follow one pattern: a toast, then a reload
        // from page one so the changed order shows its new state or leaves this tab.
        val recoverBuilder = ResultBuilder<List<String>>()
        recoverBuilder.onLoading = { showLoading() }
        recoverBuilder.onError = { code, msg -> dismissLoading();toast(msg) }
        // The reply payload is ignored; only success matters.
        recoverBuilder.onSuccess = {
            dismissLoading()
            toast("删除成功")
            getNewData()
        }
        vm.order_recoverData.observe(this, Observer { data ->
            when (data) {
                is StateData.Loading -> recoverBuilder.onLoading()
                is StateData.Success -> recoverBuilder.onSuccess(data.data)
                is StateData.Error -> recoverBuilder.onError(data.code, data.msg)
            }
        })

        val cancelBuilder = ResultBuilder<List<String>>()
        cancelBuilder.onLoading = { showLoading() }
        cancelBuilder.onError = { code, msg -> dismissLoading();toast(msg) }
        // Same flow as delete: reload from page one after the toast.
        cancelBuilder.onSuccess = {
            dismissLoading()
            toast("取消成功")
            getNewData()
        }
        vm.order_cancelData.observe(this, Observer { data ->
            when (data) {
                is StateData.Loading -> cancelBuilder.onLoading()
                is StateData.Success -> cancelBuilder.onSuccess(data.data)
                is StateData.Error -> cancelBuilder.onError(data.code, data.msg)
            }
        })

        val receiptBuilder = ResultBuilder<List<String>>()
        receiptBuilder.onLoading = { showLoading() }
        receiptBuilder.onError = { code, msg -> dismissLoading();toast(msg) }
        // Same flow again: a successful receipt reloads the first page.
        receiptBuilder.onSuccess = {
            dismissLoading()
            toast("收货成功")
            getNewData()
        }
        vm.order_receiptData.observe(this, Observer { data ->
            when (data) {
                is StateData.Loading -> receiptBuilder.onLoading()
                is StateData.Success -> receiptBuilder.onSuccess(data.data)
                is StateData.Error -> receiptBuilder.onError(data.code, data.msg)
            }
        })
    }

    override fun lazyLoadData() {

    }

    /**
     * position is the clicked order's index in orderList. The action is picked by matching the
     * button's visible label exactly, so each case string must equal the text the adapter shows.
     */
    private fun itemChildClickListener(type: String, view: View, position: Int) {
        // Labels not listed here fall through and do nothing.
        when (type) {
            "立即支付" -> {
                val fragment: Fragment = this
                // The order's total_amount is sent as real_pay_amount. The screen is started
                // without a request code, so returning from it does not reload through
                // onActivityResult.
                val intent = Intent(fragment.activity, PayOrderActivity::class.java).fillIntentArguments(
                    "real_pay_amount" to orderList[position].total_amount,
                    "order_id" to orderList[position].order_id
                )
                // A caller that is not an activity needs a new task to start from
                if (fragment.activity !is AppCompatActivity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                fragment.startActivity(intent)

            }
            "删除订单" -> {
                // Touching outside and pressing back are both turned off, so the dialog closes
                // only through its two buttons, and only the confirm button sends the request.
                XPopup.Builder(requireContext()).dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(
                        XTipPopup(
                            requireContext(),
                            "确定删除订单吗？",
                            "确定",
                            "取消",
                            object : XTipPopup.DialogDelegate {
                                override fun onSubmit() {
                                    // The order is read from orderList at the moment of
                                    // confirmation, using the position captured when the button
                                    // was tapped.
                                    vm.order_recover("order_id" to orderList[position].order_id)
                                }

                                // Cancelling sends nothing and leaves the list as it is.
                                override fun onCancel() {
                                }
                            }
                        )
                    )
                    .show()
            }
            "取消订单" -> {
                XPopup.Builder(requireContext()).dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(XTipPopup(requireContext(),
                        "确定取消订单吗？",
                        "确定",
                        "取消",
                        object : XTipPopup.DialogDelegate {
                            override fun onSubmit() {
                                // The result arrives through order_cancelData, whose success
                                // handler reloads the list.
                                vm.order_cancel("order_id" to orderList[position].order_id)
                            }

                            override fun onCancel() {

                            }
                        }
                    ))
                    .show()
            }
            "确认收货" -> {
                XPopup.Builder(requireContext()).dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(XTipPopup(
                        requireContext(),
                        "确定确认收货吗？",
                        "确定",
                        "取消",
                        object : XTipPopup.DialogDelegate {
                            override fun onSubmit() {
                                // The result arrives through order_receiptData, which reloads the
                                // list on success.
                                vm.order_receipt("order_id" to orderList[position].order_id)
                            }
                            override fun onCancel() {}
                        }
                    ))
                    .show()
            }
            "查看物流" -> {
                val fragment: Fragment = this
                val intent = Intent(fragment.activity, TrackingActivity::class.java).fillIntentArguments(
                    "order_id" to orderList[position].order_id
                )
                // Same new-task rule as the payment branch, for the same reason.
                if (fragment.activity !is AppCompatActivity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                fragment.startActivity(intent)
            }
            "立即评价" -> {
                val activity = requireActivity()
                // Shares request code 101 with the refund and detail screens, so a RESULT_OK from
                // any of them triggers the same reload.
                startActivityForResult(
                    Intent(activity, EvaluateActivity::class.java).fillIntentArguments(
                        "order_id" to orderList[position].order_id
                    ), 101)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results from other request codes, and any result code other than RESULT_OK, leave the
        // list unchanged.
        if (requestCode==101&&resultCode==Activity.RESULT_OK){
            getNewData()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The activity check skips calls made before the fragment is attached; in that case
        // initData makes the first load instead. After that, each time the tab becomes visible it
        // reloads page one.
        if (isVisibleToUser && activity != null) {
            getNewData()
        }
    }
}
