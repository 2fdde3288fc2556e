/*
 * Shows the tracking details for one order. initData reads order_id from the intent and asks the
 * view model for tracking. startObserve then reacts to the loading, error and success states that
 * come back. On success it fills two text views with the carrier code and name and loads the trace
 * list. traceList is shared with traceAdapter and is refilled in place.
 */
package com.dorromex.arglobeshop.ui.main.mine.myOrder.tracking

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorromex.arglobeshop.base.BaseVMActivity
import com.dorromex.arglobeshop.databinding.ActivityTrackingBinding
import com.dorromex.libs.core.clickWithTrigger
import com.dorromex.libs.state.observeState
import com.dorromex.libs.utils.ext.getString
import com.dorromex.libs.utils.toast

/**
 * 物流跟踪
 */
class TrackingActivity :
    BaseVMActivity<TrackingViewModel, ActivityTrackingBinding>() {
    var traceList = ArrayList<TrackingBean.TracesDTO>()
    var traceAdapter: TrackingAdapter =
        TrackingAdapter(traceList)
    var order_id: String = ""
    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.ivBack.clickWithTrigger {
            finish()
        }
        binding.appBar.tvTitle.text = "物流跟踪"

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = traceAdapter
    }

    override fun initData() {
        // Without an order_id extra no request is sent, so the screen keeps its empty list.
        if (intent.hasExtra("order_id")) {
            order_id = intent.getString("order_id")
            vm.logistics_tracking("order_id" to order_id)
        }
    }

    override fun startObserve() {
        vm.logistics_trackingData.observeState(this) {
            onLoading { showLoading() }

            onError { code, msg ->
                dismissLoading()
                toast(msg)
            }

            onSuccess {
                dismissLoading()
                binding.tv1.text = it!!.shipping_code
                binding.tv2.text = it.shipping_name
                traceList.clear()
                traceList.addAll(it.traces)
                // size must be updated before notifying, because the adapter compares it with each
                // row's position to style the last row.
                traceAdapter.size = traceList.size
                traceAdapter.notifyDataSetChanged()
            }
        }
    }
}
