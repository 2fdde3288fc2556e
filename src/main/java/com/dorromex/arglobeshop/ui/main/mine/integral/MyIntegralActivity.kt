/*
 * Shows the user's points balance and a paged list of point changes. The refresh and load-more
 * listeners set page p and then call getData, which asks the view model for that page. The
 * observer in startObserve shows the balance and passes each returned page, with p, to setupData
 * on the refresh layout.
 */
package com.dorromex.arglobeshop.ui.main.mine.integral

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorromex.arglobeshop.R
import com.dorromex.arglobeshop.base.BaseVMActivity
import com.dorromex.arglobeshop.databinding.ActivityMyIntegralBinding
import com.dorromex.libs.core.clickWithTrigger
import com.dorromex.libs.core.setupData
import com.dorromex.libs.state.observeState
import com.dorromex.libs.utils.toast

class MyIntegralActivity : BaseVMActivity<MyIntegralViewModel, ActivityMyIntegralBinding>() {

    /**
     * Page number sent as "p". It starts at 1, is reset to 1 on refresh and is raised by one on
     * each load-more.
     */
    var p = 1

    var pointsList = ArrayList<PointsListDto>()
    /**
     * The adapter is built over pointsList, the same list handed to setupData with every response.
     */
    var pointsAdapter = MyIntegralAdapter(pointsList)

    override fun initView(savedInstanceState: Bundle?) {
        binding.ivBack.clickWithTrigger {
            finish()
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this@MyIntegralActivity)
        binding.recyclerView.adapter = pointsAdapter
        pointsAdapter.setEmptyView(R.layout.layout_empty)
        binding.refreshLayout.setOnRefreshListener {
            p = 1
            getData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // The page is raised before the request is sent, so the first load-more asks for page
            // 2.
            p++
            getData()
        }
        getNewData()
    }

    override fun initData() {

    }

    fun getData() {
        vm.my_integral("p" to p)
    }

    fun getNewData() {
        p = 1
        getData()
        // Clears the layout's no-more-data state so that load-more can fire again after a fresh
        // first page.
        binding.refreshLayout.resetNoMoreData()
    }

    override fun startObserve() {
        vm.my_integralData.observeState(this) {
            onLoading = {
                showLoading()
            }
            onError = { _, msg ->
                dismissLoading()
                toast(msg)
                binding.refreshLayout.setupData(listOf(), pointsList, pointsAdapter, p)
            }
            onSuccess = {
                dismissLoading()
                binding.tvNum.text = it!!.user_info!!.integral
                binding.refreshLayout.setupData(it.points_list, pointsList, pointsAdapter, p)
            }
        }
    }
}
