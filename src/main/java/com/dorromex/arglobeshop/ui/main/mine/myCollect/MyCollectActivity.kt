/*
 * Shows the signed-in user's collected goods as a paged list, with pull-to-refresh, load-more,
 * removal of a single item and clearing of the whole collection. Each request goes out through the
 * view model, and its StateData comes back on a LiveData that startObserve maps onto a
 * ResultBuilder. Loading shows the loading indicator, an error shows a toast, and success updates
 * the list. The page counter p, goodsBeanList and the adapter are shared between the click
 * handlers and these observers. A successful reset or delete reloads everything from page 1
 * through getNewData.
 */
package com.dorromex.arglobeshop.ui.main.mine.myCollect

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorromex.arglobeshop.net.ConstConfig
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dorromex.arglobeshop.R
import com.dorromex.arglobeshop.base.BaseVMActivity
import com.dorromex.arglobeshop.databinding.ActivityMyCollectBinding
import com.dorromex.arglobeshop.dialog.XTipPopup
import com.dorromex.arglobeshop.ui.main.index.goodList.detail.GoodDetailActivity
import com.dorromex.libs.core.clickWithTrigger
import com.dorromex.libs.core.gone
import com.dorromex.libs.core.setOnItemClick
import com.dorromex.libs.core.setupData
import com.dorromex.libs.core.setupError
import com.dorromex.libs.core.visible
import com.dorromex.libs.state.ResultBuilder
import com.dorromex.libs.state.StateData
import com.dorromex.libs.utils.toast
import com.dorromex.libs.utils.ext.fillIntentArguments
import com.lxj.xpopup.XPopup

class MyCollectActivity : BaseVMActivity<MyCollectViewModel, ActivityMyCollectBinding>() {
    /**
     * Page number sent with the list request. Pull-to-refresh and getNewData set it back to 1, and
     * each load-more raises it before the request, so a second load-more after the first page asks
     * for p=3.
     */
    var p = 1
    /**
     * The adapter is built on this same list object, so rows added or removed here show once the
     * adapter is notified. Assigning a new list here would leave the adapter showing the old one.
     */
    var goodsBeanList = arrayListOf<MyCollectBean>()
    var goodListAdapter: MyCollectAdapter = MyCollectAdapter(goodsBeanList)
    /**
     * -1 means no item has been opened from this list, or its row has been removed.
     */
    var itemPosition = -1
    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.ivBack.clickWithTrigger {
            finish()
        }
        binding.appBar.tvTitle.text = "我的收藏"

        // The right header button only opens a confirmation popup; the reset request is sent from
        // onSubmit, and its result arrives on favorite_goods_resetData.
        binding.appBar.tvRight.apply {
            visible()
            text = "清空"
        }.clickWithTrigger {
            XPopup.Builder(this@MyCollectActivity)
                .asCustom(XTipPopup(
                    this@MyCollectActivity,
                    "确定清空收藏记录吗？",
                    "确定",
                    "取消",
                    object : XTipPopup.DialogDelegate {
                        override fun onSubmit() {
                            vm.favorite_goods_reset()
                        }

                        override fun onCancel() {}
                    }))
                .show()

        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The child click listener below fires only for view ids registered here.
        goodListAdapter.addChildClickViewIds(R.id.ivCollect)
        goodListAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.ivCollect) {
                XPopup.Builder(this@MyCollectActivity)
                    .asCustom(XTipPopup(
                        this@MyCollectActivity,
                        "确定取消收藏吗？",
                        "确定",
                        "取消",
                        object : XTipPopup.DialogDelegate {
                            override fun onSubmit() {
                                // The position captured at click time is read again when the user
                                // confirms, and the result comes back on favorite_goods_delData.
                                vm.favorite_goods_del("goods_id" to (goodsBeanList[position].goods_id))
                            }

                            override fun onCancel() {}
                        }))
                    .show()
            }
        }
        goodListAdapter.setOnItemClick { view, position ->
            itemPosition = position
            val context: Context = this@MyCollectActivity
            val intent = Intent(context, GoodDetailActivity::class.java)
                .fillIntentArguments("goods_id" to (goodsBeanList[position].goods_id))
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
        binding.recyclerView.adapter = goodListAdapter
        // Pull-to-refresh reloads from page 1, while load-more asks for the next page, both
        // through getData.
        binding.refreshLayout.setOnRefreshListener {
            p = 1
            getData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            p++
            getData()
        }
        // First load when the screen opens, done through getNewData so the no-more-data state also
        // starts cleared.
        getNewData()
    }

    fun getData() {
        vm.user_favorite_list("p" to p)
    }

    fun getNewData() {
        p = 1
        getData()
        // Clears the layout's no-more-data state, so load-more works again after a full reload.
        binding.refreshLayout.resetNoMoreData()
    }

    override fun initData() {

    }

    override fun startObserve() {
        // Removes the last opened item when its collection state was changed elsewhere
        LiveEventBus.get<Any>(ConstConfig.refreshCollect)
            .observe(this, Observer<Any> {
                // Only an item opened from this list is removed here, once; itemPosition is -1
                // until an item has been clicked and again after its row is removed.
                if (itemPosition != -1) {
                    // Removes the row locally without a new request, and notifyDataSetChanged
                    // redraws the whole list.
                    goodsBeanList.removeAt(itemPosition)
                    itemPosition = -1
                    goodListAdapter.notifyDataSetChanged()
                }
            })

        val listResult = ResultBuilder<List<MyCollectBean>>().apply {
            onLoading = {
                showLoading()
            }

            // A failed first page runs the list handling with no items, rather than being skipped;
            // a failed later page is not counted, so the next load-more asks for it again.
            onError = { code, msg ->
                dismissLoading()
                msg.toast()
                p = binding.refreshLayout.setupError(goodsBeanList, goodListAdapter, p)
            }

            // The empty view is chosen from goodsBeanList after setupData has applied the page, so
            // it reflects every loaded row and not only this response.
            onSuccess = {
                dismissLoading()
                binding.refreshLayout.setupData(it!!, goodsBeanList, goodListAdapter, p)
                if(goodsBeanList.isEmpty()){
                    binding.layoutEmpty.layoutEmpty.visible()
                    binding.recyclerView.gone()
                }else{
                    binding.layoutEmpty.layoutEmpty.gone()
                    binding.recyclerView.visible()
                }
            }
        }
        // Each StateData from the view model is sent to the matching ResultBuilder callback; the
        // reset and delete observers below follow the same pattern.
        vm.user_favorite_listData.observe(this, Observer { data ->
            when (data) {
                is StateData.Loading -> listResult.onLoading()
                is StateData.Success -> listResult.onSuccess(data.data)
                is StateData.Error -> listResult.onError(data.code, data.msg)
            }
        })

        val resetResult = ResultBuilder<List<String>>().apply {
            onLoading = {
                showLoading()
            }

            onError = { code, msg ->
                dismissLoading()
                msg.toast()
            }

            // After clearing, the list is fetched again from page 1 rather than emptied locally,
            // so the screen matches the server's result.
            onSuccess = {
                dismissLoading()
                getNewData()
            }
        }
        vm.favorite_goods_resetData.observe(this, Observer { data ->
            when (data) {
                is StateData.Loading -> resetResult.onLoading()
                is StateData.Success -> resetResult.onSuccess(data.data)
                is StateData.Error -> resetResult.onError(data.code, data.msg)
            }
        })

        val delResult = ResultBuilder<List<String>>().apply {
            onLoading = {
                showLoading()
            }

            onError = { code, msg ->
                dismissLoading()
                msg.toast()
            }

            // After a single delete, the whole list is reloaded from page 1, so row positions
            // match the server again and any stored itemPosition refers to the new rows.
            onSuccess = {
                dismissLoading()
                getNewData()
            }
        }
        vm.favorite_goods_delData.observe(this, Observer { data ->
            when (data) {
                is StateData.Loading -> delResult.onLoading()
                is StateData.Success -> delResult.onSuccess(data.data)
                is StateData.Error -> delResult.onError(data.code, data.msg)
            }
        })
    }
}
