/*
 * Shows a search screen with a keyword box, the signed-in user's search history as chips, and a
 * two-column grid of hot goods. Every keyword choice opens the goods search list, and every hot
 * item opens its detail page. initView wires the listeners and adapters, initData requests hot
 * goods once, and onResume reloads the history each time the screen comes back. startObserve
 * watches the view model's three state streams and turns each through a ResultBuilder into a
 * loading indicator, an error toast or a list refresh. Both lists are shared with their adapters,
 * so results are copied into them in place and the adapter is then notified.
 */
package com.dorromex.arglobeshop.ui.main.index.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration
import com.dorromex.arglobeshop.base.BaseVMActivity
import com.dorromex.arglobeshop.databinding.ActivitySearchBinding
import com.dorromex.arglobeshop.dialog.XTipPopup
import com.dorromex.arglobeshop.ui.main.index.GoodsBean
import com.dorromex.arglobeshop.ui.main.index.goodList.detail.GoodDetailActivity
import com.dorromex.arglobeshop.ui.main.index.goodList.search.GoodListSearchActivity
import com.dorromex.arglobeshop.utils.AccountUtils
import com.dorromex.arglobeshop.utils.GridSpacingItemDecoration
import com.dorromex.arglobeshop.utils.SoftKeyboardUtils
import com.dorromex.libs.core.setOnItemClick
import com.dorromex.libs.core.clickWithTrigger
import com.dorromex.libs.core.gone
import com.dorromex.libs.core.visible
import com.dorromex.libs.state.ResultBuilder
import com.dorromex.libs.state.StateData
import com.dorromex.libs.utils.toast
import com.dorromex.libs.utils.ext.fillIntentArguments
import com.lxj.xpopup.XPopup

//搜索
class SearchActivity : BaseVMActivity<SearchViewModel, ActivitySearchBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.ivBack.clickWithTrigger { finish() }
        binding.appBar.tvTitle.text = "搜索"
        // Only the ACTION_UP of Enter starts a search, so one key press fires once instead of on
        // both down and up. Returning false leaves the event unconsumed, so the text field still
        // handles it normally.
        binding.etSearch.setOnKeyListener { view, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                SoftKeyboardUtils.closeInoutDecorView(this)
                // The text is only trimmed, so an empty box still opens the results screen with an
                // empty keyword.
                search(binding.etSearch.text.toString().trim())
            }
            false
        };


        // position indexes dataList, the same list the adapter draws from, so the tapped chip's
        // keywords are the ones searched.
        searchAdapter.setOnItemClickListener { adapter, view, position ->
            search(dataList[position].keywords)
        }

        val context: Context = this
        // The horizontal chips layout wraps history keywords across rows, and the decoration below
        // spaces them by item_space in both directions.
        val layoutManager: ChipsLayoutManager = ChipsLayoutManager.newBuilder(context)
            .setOrientation(ChipsLayoutManager.HORIZONTAL)
            .build()
        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(
                resources.getDimensionPixelOffset(com.dorromex.arglobeshop.R.dimen.item_space),
                resources.getDimensionPixelOffset(com.dorromex.arglobeshop.R.dimen.item_space)
            )
        )
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = searchAdapter
        // Clearing goes through a confirmation popup; only the submit branch calls reset_search,
        // and cancel does nothing.
        binding.ivDel.clickWithTrigger {
            //清空搜索历史
            XPopup.Builder(this).asCustom(XTipPopup(
                this,
                "确定清空历史记录吗",
                "确定", "取消",
                object : XTipPopup.DialogDelegate {
                    override fun onSubmit() {
                        vm.reset_search()
                    }

                    override fun onCancel() {

                    }

                }
            )).show()
        }

        binding.recyclerViewHot.layoutManager = GridLayoutManager(context, 2)
        // The guard stops the spacing decoration from being added a second time if initView runs
        // again on the same view.
        if (binding.recyclerViewHot.itemDecorationCount == 0) {
            binding.recyclerViewHot.addItemDecoration(
                GridSpacingItemDecoration(
                    2,
                    25,
                    false
                )
            )
        }
        // i indexes dataHotList, the list behind searchHotAdapter, and its goods_id is passed to
        // the detail screen under the "goods_id" key.
        searchHotAdapter.setOnItemClick { view, i ->
            val intent = Intent(context, GoodDetailActivity::class.java)
                .fillIntentArguments("goods_id" to dataHotList[i].goods_id)
            // Outside an activity context the new activity needs its own task
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)

        }
        binding.recyclerViewHot.adapter = searchHotAdapter
    }

    override fun initData() {
        vm.hot_goods_data()
    }

    /**
     * Loading the history here instead of in initData refreshes it every time the user returns,
     * including from the results screen.
     */
    override fun onResume() {
        super.onResume()
        getData()
    }

    /**
     * Logged-out users get no history request; the section is hidden instead and stays hidden
     * until a later successful load shows it.
     */
    fun getData() {
        if (AccountUtils.isLogin()) {
            vm.search_data()
        } else {
            binding.llHistory.gone()
        }
    }

    /**
     * The Enter key and the history chips both use this, and the keyword is sent under the
     * "keywords" extra.
     */
    fun search(keywords: String) {
        val context: Context = this
        val intent = Intent(context, GoodListSearchActivity::class.java)
            .fillIntentArguments("keywords" to keywords)
        if (context !is AppCompatActivity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    override fun startObserve() {
        val searchDataResult = ResultBuilder<List<KeywordsBean>>()
        searchDataResult.onLoading = {
            showLoading()
        }
        searchDataResult.onError = { code, msg ->
            dismissLoading()
            toast(msg)
        }
        // The list contents are replaced in place so that searchAdapter, which holds this same
        // list, sees the new data. The history section is shown only when at least one keyword
        // came back.
        searchDataResult.onSuccess = {
            dismissLoading()
            dataList.clear()
            dataList.addAll(it!!)
            searchAdapter.notifyDataSetChanged()
            if (dataList.isNotEmpty()) {
                binding.llHistory.visible()
            } else {
                binding.llHistory.gone()
            }
        }
        // With the activity as lifecycle owner, states arrive only while it is started, and each
        // StateData case calls the matching builder callback.
        vm.search_dataData.observe(this, Observer { data ->
            when (data) {
                is StateData.Loading -> searchDataResult.onLoading()
                is StateData.Success -> searchDataResult.onSuccess(data.data)
                is StateData.Error -> searchDataResult.onError(data.code, data.msg)
            }
        })

        val resetSearchResult = ResultBuilder<List<KeywordsBean>>()
        resetSearchResult.onLoading = {
            showLoading()
        }
        resetSearchResult.onError = { code, msg ->
            dismissLoading()
            toast(msg)
        }
        // Success does not clear the list locally; it requests the history again, and that
        // request's success handler empties the list and hides the section when none comes back.
        resetSearchResult.onSuccess = {
            dismissLoading()
            vm.search_data()
        }
        vm.reset_searchData.observe(this, Observer { data ->
            when (data) {
                is StateData.Loading -> resetSearchResult.onLoading()
                is StateData.Success -> resetSearchResult.onSuccess(data.data)
                is StateData.Error -> resetSearchResult.onError(data.code, data.msg)
            }
        })


        val hotGoodsResult = ResultBuilder<List<GoodsBean>>()
        hotGoodsResult.onLoading = {
            showLoading()
        }
        hotGoodsResult.onError = { code, msg ->
            dismissLoading()
            toast(msg)
        }
        // This uses the same in-place replacement as the history list, so dataHotList stays the
        // object searchHotAdapter reads.
        hotGoodsResult.onSuccess = {
            dismissLoading()
            dataHotList.clear()
            dataHotList.addAll(it!!)
            searchHotAdapter.notifyDataSetChanged()
        }
        vm.hot_goods_dataData.observe(this, Observer { data ->
            when (data) {
                is StateData.Loading -> hotGoodsResult.onLoading()
                is StateData.Success -> hotGoodsResult.onSuccess(data.data)
                is StateData.Error -> hotGoodsResult.onError(data.code, data.msg)
            }
        })


    }

    /**
     * Each adapter is built on the list declared just above it when the activity is created,
     * before initView uses it. Results are loaded by clearing and refilling that list rather than
     * assigning a new one.
     */
    var dataList: ArrayList<KeywordsBean> = arrayListOf()
    var searchAdapter = SearchAdapter(dataList)

    var dataHotList: ArrayList<GoodsBean> = arrayListOf()
    var searchHotAdapter = SearchHotAdapter(dataHotList)


}
