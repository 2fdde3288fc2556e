/*
 * Shows one tab of after-sales refund orders as a paged list with pull-to-refresh and load-more.
 * The tab number comes from the fragment arguments and is sent as refund_type with the page
 * counter p on every refund_list request. The view model's LiveData results come back through
 * observeState, and the refresh layout helpers merge each page into the shared list. Tapping a row
 * opens a detail screen. A row's buttons start logistics entry, deletion or withdrawal, and every
 * successful action or returning screen reloads page one.
 */
package com.dorromex.arglobeshop.ui.main.mine.salesOrder.salesOrderFragment

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorromex.arglobeshop.net.ConstConfig
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dorromex.arglobeshop.R
import com.dorromex.arglobeshop.databinding.FragmentSalesOrderBinding
import com.dorromex.arglobeshop.dialog.XCheXIaoPopup
import com.dorromex.arglobeshop.dialog.XTipPopup
import com.dorromex.arglobeshop.ui.main.mine.salesOrder.salesOrderFragment.detail.SalesOrderDetailActivity
import com.dorromex.arglobeshop.ui.main.mine.salesOrder.salesOrderFragment.logistics.LogisticsActivity
import com.dorromex.libs.base.BaseFragment
import com.dorromex.libs.core.setOnItemClick
import com.dorromex.libs.core.setupData
import com.dorromex.libs.core.setupError
import com.dorromex.libs.state.ResultBuilder
import com.dorromex.libs.state.StateData
import com.dorromex.libs.utils.toast
import com.dorromex.libs.utils.ext.fillIntentArguments
import com.lxj.xpopup.XPopup

class SalesOrderFragment : BaseFragment<SalesOrderViewModel, FragmentSalesOrderBinding>() {

    /**
     * Holds the tab read in initData and is sent as refund_type; it stays 0 until initData runs.
     */
    private var mNowTab = 0
    /**
     * Page counter sent as "p". Refresh and getNewData set it to 1, load-more adds one, and after
     * a failed request it takes the value setupError returns.
     */
    var p = 1

    companion object {
        /**
         * Stores the tab under the "tab" key that initData reads with requireArguments, which
         * throws if no arguments were set.
         */
        fun getInstance(tab: Int): SalesOrderFragment {
            val instance = SalesOrderFragment()
            val args = Bundle()
            args.putInt("tab", tab)
            instance.arguments = args
            return instance
        }


    }

    /**
     * The adapter wraps this same list, so setupData and setupError change it in place and the
     * click handlers index it by adapter position.
     */
    var salesOrderBeanList = ArrayList<SalesOrderBean>()
    var salesOrderAdapter = SalesOrderAdapter(salesOrderBeanList)
    override fun initView(savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        salesOrderAdapter.setOnItemClick { view, i ->
            val activity = requireActivity()
            // Request code 101 is shared with the logistics screen; onActivityResult reloads page
            // one when either returns RESULT_OK.
            startActivityForResult(
                Intent(activity, SalesOrderDetailActivity::class.java)
                    .fillIntentArguments("refund_id" to salesOrderBeanList[i].refund_id),
                101
            )
        }

        // Child clicks fire only for ids registered here. The handler then chooses the action by
        // the button's visible text, so tv1 or tv2 can carry different actions on different rows.
        salesOrderAdapter.addChildClickViewIds(R.id.tv1, R.id.tv2)
        salesOrderAdapter.setOnItemChildClickListener { adapter, view, i ->
            when (view.id) {
                R.id.tv1 -> {
                    // View.findViewById returns the view itself when its own id matches, so this
                    // reads the clicked TextView's label.
                    val text = view.findViewById<TextView>(R.id.tv1).text.toString()
                    itemChildClickListener(text, view, i)
                }
                R.id.tv2 -> {
                    val text = view.findViewById<TextView>(R.id.tv2).text.toString()
                    itemChildClickListener(text, view, i)
                }
            }
        }

        binding.recyclerView.adapter = salesOrderAdapter
        salesOrderAdapter.setEmptyView(R.layout.layout_empty)
        binding.refreshLayout.setOnRefreshListener {
            p = 1
            getData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            p++
            getData()
        }

    }

    private fun itemChildClickListener(text: String, view: View, position: Int) {
        // Text that matches none of the three labels does nothing.
        when (text) {
            "填写物流单号" -> {
                val activity = requireActivity()
                startActivityForResult(
                    Intent(activity, LogisticsActivity::class.java)
                        .fillIntentArguments("refund_id" to salesOrderBeanList[position].refund_id),
                    101
                )
            }
            "删除订单" -> XPopup.Builder(requireContext())
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(
                    XTipPopup(
                        requireContext(),
                        "确定删除订单吗？",
                        "确定",
                        "取消",
                        object : XTipPopup.DialogDelegate {
                            override fun onSubmit() {
                                // The result arrives through del_refund_orderData, whose success
                                // handler reloads page one.
                                vm.del_refund_order("refund_id" to salesOrderBeanList[position].refund_id)
                            }

                            override fun onCancel() {
                            }

                        }
                    )
                )
                .show()
            "撤销申请" -> XPopup.Builder(requireContext())
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(
                    XCheXIaoPopup(requireContext(), object : XCheXIaoPopup.DialogDelegate {
                        override fun onSubmit() {
                            // The row's refund_id is sent here under the "order_return_id" key.
                            vm.dischargePetition(
                                "goods_id" to salesOrderBeanList[position].goods_id,
                                "order_return_id" to salesOrderBeanList[position].refund_id,
                                "sku_id" to salesOrderBeanList[position].sku_id
                            )
                        }

                        override fun onCancel() {
                        }

                    })
                )
                .show()
        }
    }

    override fun initData() {
        // The tab is read here, before the first request, so refund_type is never sent with its
        // default 0 unless the argument itself is 0.
        mNowTab = requireArguments().getInt("tab")
        getNewData()
    }

    fun getData() {
        vm.refund_list(
            "refund_type" to mNowTab,
            "p" to p,
        )
    }


    fun getNewData() {
        p = 1
        getData()
        // Clears the no-more-data state, so load-more works again after a reload.
        binding.refreshLayout.resetNoMoreData()
    }

    override fun startObserve() {
        // Any event posted on this key reloads page one, whatever its payload.
        LiveEventBus.get<Any>(ConstConfig.refreshAfterSalesList).observe(this) {
            getNewData()
        }
        vm.refund_listData.observeState(this) {
            onLoading = {
                showLoading()
            }
            // A failed first page goes to setupData as an empty page, so the refresh layout is
            // still updated; a failed later page is not counted, so the next load-more asks for it
            // again.
            onError = { _, msg ->
                dismissLoading()
                toast(msg)
                p = binding.refreshLayout.setupError(salesOrderBeanList, salesOrderAdapter, p)
            }
            // Success data must be non-null here, because !! throws on null.
            onSuccess = {
                dismissLoading()
                binding.refreshLayout.setupData(it!!, salesOrderBeanList, salesOrderAdapter, p)


            }

        }

        vm.del_refund_orderData.observeState(this) {
            onLoading = {
                showLoading()
            }
            onError = { _, msg ->
                dismissLoading()
                toast(msg)
            }
            // Reloading from page one keeps page numbering consistent after a row is removed.
            onSuccess = {
                dismissLoading()
                toast("删除成功")
                getNewData()

            }
        }
        vm.dischargePetitionData.observeState(this) {
            onLoading = {
                showLoading()
            }
            onError = { _, msg ->
                dismissLoading()
                toast(msg)
            }
            onSuccess = {
                dismissLoading()
                toast("撤销成功")
                getNewData()

            }
        }
    }

    // Routes loading, success and error states to the callbacks set on a ResultBuilder.
    private inline fun <T> LiveData<StateData<T>>.observeState(
        owner: LifecycleOwner,
        init: ResultBuilder<T>.() -> Unit
    ) {
        // init runs once, when the observer is registered, and the same callbacks then handle
        // every emission.
        val result = ResultBuilder<T>().apply(init)
        observe(owner, Observer { data ->
            when (data) {
                is StateData.Loading -> result.onLoading()
                is StateData.Success -> result.onSuccess(data.data)
                is StateData.Error -> result.onError(data.code, data.msg)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 101 is handled, and a cancelled screen causes no reload.
        when (requestCode) {
            101 -> {
                if (resultCode == RESULT_OK) {
                    getNewData()
                }
            }
        }

    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Reloads page one each time a pager shows this tab, but only once the fragment has an
        // activity.
        if (isVisibleToUser && activity != null) {
            getNewData()

        }
    }

    override fun lazyLoadData() {
    }
}
