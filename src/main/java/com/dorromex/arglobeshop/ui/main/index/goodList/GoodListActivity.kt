/*
 * Shows a two-column, paged grid of goods whose source is chosen by the "jumpType" extra: "0"
 * loads excellent goods and "1" loads recommended goods. initData sets the title and requests page
 * 1. Pull-to-refresh resets p to 1, load-more increments it, and getData sends p to the matching
 * view-model call. startObserve routes each LiveData state to loading, error or success handlers,
 * which pass the shared goodsBeanList, adapter and current p to setupData. Tapping an item opens
 * GoodDetailActivity with that item's goods_id.
 */
package com.dorromex.arglobeshop.ui.main.index.goodList

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.dorromex.arglobeshop.R
import com.dorromex.arglobeshop.base.BaseVMActivity
import com.dorromex.arglobeshop.databinding.ActivityGoodListBinding
import com.dorromex.arglobeshop.ui.main.index.GoodsBean
import com.dorromex.arglobeshop.ui.main.index.goodList.detail.GoodDetailActivity
import com.dorromex.arglobeshop.ui.main.index.recommend.RecommendListAdapter
import com.dorromex.arglobeshop.utils.GridSpacingItemDecoration
import com.dorromex.libs.core.clickWithTrigger
import com.dorromex.libs.core.setOnItemClick
import com.dorromex.libs.core.setupData
import com.dorromex.libs.state.ResultBuilder
import com.dorromex.libs.state.StateData
import com.dorromex.libs.utils.ext.fillIntentArguments
import com.dorromex.libs.utils.ext.getString
import com.dorromex.libs.utils.toast

class GoodListActivity : BaseVMActivity<GoodListViewModel, ActivityGoodListBinding>() {

    /**
     * Current page number, starting at 1. getData sends it with each request, and setupData reads
     * it again when the result arrives.
     */
    var p = 1
    var goodsBeanList = ArrayList<GoodsBean>()
    /**
     * The adapter is built over goodsBeanList, so the click handler reads goods from the same list
     * the grid shows.
     */
    var goodListAdapter = RecommendListAdapter(data = goodsBeanList)
    /**
     * Stays empty unless the intent carries "jumpType". Any value other than "0" or "1" makes
     * getData send no request.
     */
    var jumpType = ""

    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.ivBack.clickWithTrigger {
            finish()
        }

        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        // Adds the spacing decoration (2 columns, 25 spacing, edge flag true) only when the
        // RecyclerView has none, so decorations are not stacked.
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration(
                GridSpacingItemDecoration(
                    2, 25, true
                )
            )
        }
        goodListAdapter.setOnItemClick { view, position ->
            val context: Context = this@GoodListActivity
            val intent = Intent(context, GoodDetailActivity::class.java).fillIntentArguments(
                "goods_id" to goodsBeanList.get(position).goods_id
            )
            // Starting from a non-activity context needs its own task
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
        binding.recyclerView.adapter = goodListAdapter
        goodListAdapter.setEmptyView(R.layout.layout_empty)
        binding.refreshLayout.setOnRefreshListener {
            p = 1
            getData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Load-more advances p before fetching. After page 1, the next request carries p=2.
            p++
            getData()
        }
    }

    override fun initData() {
        if (intent.hasExtra("jumpType")) {
            jumpType = intent.getString("jumpType")
            if (jumpType.equals("0")) {
                binding.appBar.tvTitle.setText("优品推荐")
            } else if (jumpType.equals("1")) {
                binding.appBar.tvTitle.setText("品质好物")
            }
        }
        getNewData()
    }

    fun getData() {
        if (jumpType.equals("0")) {
            vm.excellent_goods_data("p" to p)
        } else if (jumpType.equals("1")) {
            vm.recommend_goods_data("p" to p)
        }
    }

    fun getNewData() {
        p = 1
        getData()
        // Clears the no-more-data state so load-more works again after an earlier page ended the
        // list.
        binding.refreshLayout.resetNoMoreData()
    }


    override fun startObserve() {

        val excellentResult = ResultBuilder<List<GoodsBean>>().apply {
            onLoading = {
                showLoading()
            }
            // On failure an empty list goes through setupData with the current p, so the refresh
            // layout is updated as well as the toast shown.
            onError = { code, msg ->
                dismissLoading()
                toast(msg)
                binding.refreshLayout.setupData(
                    emptyList(), goodsBeanList,
                    goodListAdapter, p
                )
            }
            onSuccess = {
                dismissLoading()
                binding.refreshLayout.setupData(
                    it!!, goodsBeanList,
                    goodListAdapter, p
                )
            }
        }
        // Only Loading, Success and Error states are forwarded. Any other state is ignored.
        vm.excellent_goods_dataData.observe(this, Observer { data ->
            if (data is StateData.Loading) {
                excellentResult.onLoading()
            } else if (data is StateData.Success) {
                excellentResult.onSuccess(data.data)
            } else if (data is StateData.Error) {
                excellentResult.onError(data.code, data.msg)
            }
        })

        // Mirrors excellentResult for the recommend stream. Both write to the same list and read
        // p, and getData requests only one stream per jumpType.
        val recommendResult = ResultBuilder<List<GoodsBean>>().apply {
            onLoading = {
                showLoading()
            }
            onError = { code, msg ->
                dismissLoading()
                toast(msg)
                binding.refreshLayout.setupData(
                    emptyList(), goodsBeanList,
                    goodListAdapter, p
                )
            }
            onSuccess = {
                dismissLoading()
                binding.refreshLayout.setupData(
                    it!!, goodsBeanList,
                    goodListAdapter, p
                )
            }
        }
        vm.recommend_goods_dataData.observe(this, Observer { data ->
            if (data is StateData.Loading) {
                recommendResult.onLoading()
            } else if (data is StateData.Success) {
                recommendResult.onSuccess(data.data)
            } else if (data is StateData.Error) {
                recommendResult.onError(data.code, data.msg)
            }
        })

    }
}
