/*
 * Shows a two-column grid of goods for a typed or passed-in search query, with pull-to-refresh,
 * paged loading and four sort options. Typing Enter, tapping search, refreshing or changing sort
 * all end in getData, which sends the current sort, the trimmed text of the search field and the
 * page number p to the view model. Results come back through goods_listData, observed in
 * startObserve, and are handed to setupData together with the shared goodsBeanList, the adapter
 * and p. The sort and p fields are shared state that every request reads.
 */
package com.dorromex.arglobeshop.ui.main.index.goodList.search

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.dorromex.arglobeshop.R
import com.dorromex.arglobeshop.base.BaseVMActivity
import com.dorromex.arglobeshop.databinding.ActivityGoodListSearchBinding
import com.dorromex.arglobeshop.ui.main.index.GoodsBean
import com.dorromex.arglobeshop.ui.main.index.goodList.detail.GoodDetailActivity
import com.dorromex.arglobeshop.ui.main.index.recommend.RecommendListAdapter
import com.dorromex.arglobeshop.utils.GridSpacingItemDecoration
import com.dorromex.arglobeshop.utils.SoftKeyboardUtils
import com.dorromex.libs.core.clickWithTrigger
import com.dorromex.libs.core.setOnItemClick
import com.dorromex.libs.core.setupData
import com.dorromex.libs.state.ResultBuilder
import com.dorromex.libs.state.StateData
import com.dorromex.libs.utils.ext.fillIntentArguments
import com.dorromex.libs.utils.ext.getString
import com.dorromex.libs.utils.toast

class GoodListSearchActivity : BaseVMActivity<GoodListSearchViewModel, ActivityGoodListSearchBinding>() {
    /**
     * Page number for the next request: getNewData and pull-to-refresh set it to 1, and load-more
     * adds one to it, so the third page is requested after two load-more swipes from a fresh
     * search.
     */
    var p = 1
    /**
     * The same list instance backs goodListAdapter and is passed to setupData, so item clicks
     * index into whatever setupData last put here.
     */
    var goodsBeanList = arrayListOf<GoodsBean>()

    var goodListAdapter = RecommendListAdapter(goodsBeanList)
    /**
     * Only used to prefill the search field from the launching intent; requests read the field
     * itself.
     */
    var keywords = ""
    /**
     * Sort key sent with every request; the header click handlers set it to sync, news,
     * sale_asc/sale_desc or price_asc/price_desc.
     */
    var sort = "sync"
    override fun initView(savedInstanceState: Bundle?) {
        binding.ivBack.clickWithTrigger {
            finish()
        }
        binding.etSearch.setOnKeyListener { v, keyCode, event ->
            if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.action == KeyEvent.ACTION_UP)) {
                SoftKeyboardUtils.closeInoutDecorView(this@GoodListSearchActivity);
                search(binding.etSearch.text.toString().trim())
            }
            // Returning false leaves the key event unconsumed, so the view's own handling still
            // runs.
            return@setOnKeyListener false
        }
        binding.tvSearch.setOnKeyListener { v, keyCode, event ->
            if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.action == KeyEvent.ACTION_UP)) {
                SoftKeyboardUtils.closeInoutDecorView(this@GoodListSearchActivity);
                search(binding.etSearch.text.toString().trim())
            }
            return@setOnKeyListener false
        }
        binding.tvSearch.clickWithTrigger {
            SoftKeyboardUtils.closeInoutDecorView(this@GoodListSearchActivity);
            search(binding.etSearch.text.toString().trim())
        }

        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        // Guards against stacking a second spacing decoration, which would double the gaps if
        // initView ran again on the same RecyclerView.
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(2, 25, true))
        }
        goodListAdapter.setOnItemClick { v, position ->
            val context: Context = this@GoodListSearchActivity
            val intent = Intent(context, GoodDetailActivity::class.java).fillIntentArguments(
                "goods_id" to goodsBeanList[position].goods_id
            )
            // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK; an
            // AppCompatActivity context skips the flag.
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
        binding.recyclerView.adapter = goodListAdapter
        goodListAdapter.setEmptyView(R.layout.layout_empty_search)
        binding.refreshLayout.setOnRefreshListener {
            p = 1
            getData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            p++
            getData()
        }
        // The default sort is sync, so its label starts in the selected color; selected labels use
        // #333333 or #040000 and unselected ones #666666.
        binding.tv1.setTextColor(Color.parseColor("#333333"))
        binding.tv1.clickWithTrigger {
            binding.tv1.setTextColor(Color.parseColor("#333333"))
            sort = "sync"
            binding.tv2.setTextColor(Color.parseColor("#666666"))
            binding.tv3.setTextColor(Color.parseColor("#666666"))
            binding.iv3.setImageResource(R.mipmap.splb_icon_updown_n)
            binding.tv4.setTextColor(Color.parseColor("#666666"))
            binding.iv4.setImageResource(R.mipmap.splb_icon_updown_n)
            getNewData()
        }
        binding.tv2.clickWithTrigger {
            binding.tv1.setTextColor(Color.parseColor("#666666"))
            binding.tv2.setTextColor(Color.parseColor("#333333"))
            sort = "news"
            binding.tv3.setTextColor(Color.parseColor("#666666"))
            binding.iv3.setImageResource(R.mipmap.splb_icon_updown_n)
            binding.tv4.setTextColor(Color.parseColor("#666666"))
            binding.iv4.setImageResource(R.mipmap.splb_icon_updown_n)
            getNewData()
        }
        binding.ll3.clickWithTrigger {
            binding.tv1.setTextColor(Color.parseColor("#666666"))
            binding.tv2.setTextColor(Color.parseColor("#666666"))
            binding.tv3.setTextColor(Color.parseColor("#040000"))
            // Tapping the sales header toggles between ascending and descending: from any other
            // sort the first tap gives sale_asc with the down icon, the next gives sale_desc with
            // the up icon, and a third returns to sale_asc.
            if (sort == "sale_asc") {
                sort = "sale_desc"
                binding.iv3.setImageResource(R.mipmap.splb_icon_updown_u)
            } else if (sort == "sale_desc") {
                sort = "sale_asc"
                binding.iv3.setImageResource(R.mipmap.splb_icon_updown_d)
            } else {
                sort = "sale_asc"
                binding.iv3.setImageResource(R.mipmap.splb_icon_updown_d)
            }
            binding.tv4.setTextColor(Color.parseColor("#666666"))
            binding.iv4.setImageResource(R.mipmap.splb_icon_updown_n)
            getNewData()
        }
        binding.ll4.clickWithTrigger {
            binding.tv1.setTextColor(Color.parseColor("#666666"))
            binding.tv2.setTextColor(Color.parseColor("#666666"))
            binding.tv3.setTextColor(Color.parseColor("#666666"))
            binding.iv3.setImageResource(R.mipmap.splb_icon_updown_n)
            binding.tv4.setTextColor(Color.parseColor("#040000"))
            // Same toggle as the sales header: first tap price_asc with the down icon, then
            // price_desc with the up icon, and so on alternately.
            if (sort == "price_asc") {
                sort = "price_desc"
                binding.iv4.setImageResource(R.mipmap.splb_icon_updown_u)
            } else if (sort == "price_desc") {
                sort = "price_asc"
                binding.iv4.setImageResource(R.mipmap.splb_icon_updown_d)
            } else {
                sort = "price_asc"
                binding.iv4.setImageResource(R.mipmap.splb_icon_updown_d)
            }
            getNewData()
        }
    }

    fun search(keywords: String) {
        // The request takes its query from the search field, not from this argument, so the field
        // must already hold the text when this runs.
        getNewData()
    }

    override fun initData() {
        // A passed keyword is written into the field before the first request so that getData
        // sends it; setSelection puts the cursor after the last character.
        if(intent.hasExtra("keywords")){
            keywords = intent.getString("keywords")
            binding.etSearch.setText(keywords)
            binding.etSearch.setSelection(keywords.length)
        }
        getNewData()
    }

    fun getData() {
        // Each call asks the view model for one page; the list is filled only when goods_listData
        // later reports Success or Error.
        vm.goods_list(
            "sort" to sort,
            "keywords" to binding.etSearch.text.toString().trim(),
            "p" to p
        )
    }

    fun getNewData() {
        p = 1
        getData()
        // Starting over at page 1 clears the refresh layout's no-more-data state so load-more
        // works again after an earlier end of results.
        binding.refreshLayout.resetNoMoreData()
    }

    override fun startObserve() {
        val result = ResultBuilder<List<GoodsBean>>()
        result.onLoading = {
            showLoading()
        }
        result.onError = { code, msg ->
            dismissLoading()
            toast(msg)
            binding.refreshLayout.setupData(emptyList(), goodsBeanList, goodListAdapter, p)
        }
        result.onSuccess = {
            dismissLoading()
            binding.refreshLayout.setupData(it!!, goodsBeanList, goodListAdapter, p)
        }
        // Dispatch each state change to the matching callback
        vm.goods_listData.observe(this, Observer<StateData<List<GoodsBean>>> { data ->
            when (data) {
                is StateData.Loading -> result.onLoading()
                is StateData.Success -> result.onSuccess(data.data)
                is StateData.Error -> result.onError(data.code, data.msg)
            }
        })
    }
}
