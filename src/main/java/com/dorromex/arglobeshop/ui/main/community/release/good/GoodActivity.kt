/*
 * Lets the user search goods by keyword one page at a time and pick one to return to the caller.
 * Searches and pull gestures set the page counter p and call getData. The view model then
 * publishes states on search_goods_listData, and startObserve routes them to the loading dialog
 * and the refresh layout. Tapping a row ends the screen with the chosen GoodBean as its result.
 */
package com.dorromex.arglobeshop.ui.main.community.release.good

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorromex.arglobeshop.R
import com.dorromex.arglobeshop.base.BaseVMActivity
import com.dorromex.arglobeshop.databinding.ActivityGoodBinding
import com.dorromex.arglobeshop.utils.SoftKeyboardUtils
import com.dorromex.libs.core.clickWithTrigger
import com.dorromex.libs.core.setOnItemClick
import com.dorromex.libs.core.setupData
import com.dorromex.libs.state.ResultBuilder
import com.dorromex.libs.state.StateData
import com.dorromex.libs.utils.toast

class GoodActivity : BaseVMActivity<GoodViewModel, ActivityGoodBinding>() {

    /**
     * The page to request. It is 1 on a new search or a refresh, and goes up by one for each
     * load-more.
     */
    var p = 1

    var goodsBeanList = arrayListOf<GoodBean>()

    /**
     * The adapter wraps goodsBeanList itself, so that list must be declared first, and setupData
     * is given both.
     */
    var goodListAdapter = GoodAdapter(goodsBeanList)

    override fun initView(savedInstanceState: Bundle?) {

        binding.appBar.ivBack.clickWithTrigger { finish() }
        binding.appBar.tvTitle.text = "添加商品"

        binding.etSearch.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                SoftKeyboardUtils.closeInoutDecorView(this)
                getNewData()
            }
            // Returning false leaves the key event unconsumed. Because only ACTION_UP is checked,
            // one Enter press searches once, not twice.
            false
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        goodListAdapter.addChildClickViewIds(R.id.ivCollect)

        goodListAdapter.setOnItemClick { view, position ->
            val intent = Intent()
            // The caller reads the result under the key GoodBean. This works because GoodBean is
            // Serializable.
            intent.putExtra("GoodBean", goodsBeanList[position])
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        binding.recyclerView.adapter = goodListAdapter
        goodListAdapter.setEmptyView(R.layout.layout_empty)

        binding.refreshLayout.setOnRefreshListener {
            p = 1
            getData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            p++
            getData()
        }
    }

    fun getData() {
        vm.search_goods_list(
            "keywords" to binding.etSearch.text.toString().trim(),
            "p" to p
        )
    }

    fun getNewData() {
        p = 1
        getData()
        // Clears any no-more-data state left by an earlier search, so load-more works again.
        binding.refreshLayout.resetNoMoreData()
    }

    override fun initData() {
        getNewData()
    }

    override fun startObserve() {
        val builder = ResultBuilder<List<GoodBean>>().apply {
            onLoading = {
                showLoading()
            }
            // A failure still calls setupData with an empty list for page p, the same path as a
            // page with no results.
            onError = { code, msg ->
                dismissLoading()
                toast(msg)
                binding.refreshLayout.setupData(emptyList(), goodsBeanList, goodListAdapter, p)
            }
            onSuccess = {
                dismissLoading()
                binding.refreshLayout.setupData(it!!, goodsBeanList, goodListAdapter, p)
            }
        }
        // Dispatches each state change to the matching builder callback
        vm.search_goods_listData.observe(this, Observer { data ->
            when (data) {
                is StateData.Loading -> builder.onLoading()
                is StateData.Success -> builder.onSuccess(data.data)
                is StateData.Error -> builder.onError(data.code, data.msg)
            }
        })
    }
}
