/*
 * Shows a paged list of browsing records, lets the user open a record's goods detail, delete one
 * record, or clear them all. Pull-to-refresh sets the page counter p to 1 and load-more increments
 * it; each request sends p to the view model. The list LiveData's result, the shared list, the
 * adapter and p are all handed to setupData on the refresh layout. Delete and clear ask for
 * confirmation first, and on success the list reloads from page 1.
 */
package com.dorromex.arglobeshop.ui.main.mine.browse

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorromex.arglobeshop.R
import com.dorromex.arglobeshop.base.BaseVMActivity
import com.dorromex.arglobeshop.databinding.ActivityBrowseBinding
import com.dorromex.arglobeshop.dialog.XTipPopup
import com.dorromex.arglobeshop.ui.main.index.goodList.detail.GoodDetailActivity
import com.dorromex.libs.core.clickWithTrigger
import com.dorromex.libs.core.gone
import com.dorromex.libs.core.setOnItemClick
import com.dorromex.libs.core.setupData
import com.dorromex.libs.core.visible
import com.dorromex.libs.state.observeState
import com.dorromex.libs.utils.ext.fillIntentArguments
import com.dorromex.libs.utils.toast
import com.lxj.xpopup.XPopup

class BrowseActivity : BaseVMActivity<BrowseViewModel, ActivityBrowseBinding>() {
    /**
     * Current page number, sent as "p". It starts at 1, refresh and getNewData set it back to 1,
     * and each load-more adds one, so after the first page a load-more asks for page 2.
     */
    var p: Int = 1
    /**
     * The adapter is built on this same list instance, so click positions index into it directly
     * and it must stay in step with what the adapter shows.
     */
    var goodsBeanList: ArrayList<BrowseBean> = ArrayList()
    var goodListAdapter: BrowseAdapter = BrowseAdapter(goodsBeanList)

    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.ivBack.clickWithTrigger { finish() }
        binding.appBar.tvTitle.text = "浏览记录"
        binding.appBar.tvRight.visible()
        binding.appBar.tvRight.text = "清空"
        binding.appBar.tvRight.clickWithTrigger {

            XPopup.Builder(this)
                .asCustom(
                    XTipPopup(this,
                        "确定清空浏览记录吗？",
                        "确定",
                        "取消",
                        object : XTipPopup.DialogDelegate {
                            override fun onSubmit() {
                                vm.user_browse_reset()
                            }

                            override fun onCancel() {

                            }

                        })
                )
                .show()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        goodListAdapter.addChildClickViewIds(R.id.ivCollect)
        // The adapter only reports child clicks for ids registered by addChildClickViewIds, here
        // just ivCollect, which acts as the delete button for a record.
        goodListAdapter.setOnItemChildClickListener { adapter, view, position ->

            when (view.id) {
                R.id.ivCollect -> {
                    XPopup.Builder(this)
                        .asCustom(
                            XTipPopup(this,
                                "确定删除浏览记录吗？",
                                "确定",
                                "取消",
                                object : XTipPopup.DialogDelegate {
                                    override fun onSubmit() {
                                        // The record's id goes out as "browse_id"; the row is not
                                        // removed locally, and the list is reloaded when the
                                        // delete succeeds.
                                        vm.user_browse_del("browse_id" to goodsBeanList[position].id)
                                    }

                                    override fun onCancel() {

                                    }

                                })
                        )
                        .show()

                }
            }
        }
        // Opens the goods detail with the tapped record's goods_id, not its browse record id.
        goodListAdapter.setOnItemClick { _, position ->
            val context: Context = this@BrowseActivity
            val intent = Intent(context, GoodDetailActivity::class.java).fillIntentArguments(
                "goods_id" to goodsBeanList[position].goods_id,
            )
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
        binding.recyclerView.adapter = goodListAdapter
        binding.refreshLayout.setOnRefreshListener {
            p = 1
            getData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            p++
            getData()
        }
        // The first page is requested here, because initData does nothing.
        getNewData()
    }

    fun getData() {
        vm.user_browse_list(
            "p" to p
        )
    }

    /**
     * Also calls resetNoMoreData, so load-more works again after an earlier load reached the end
     * of the data.
     */
    fun getNewData() {
        p = 1
        getData()
        // Runs right after the request is sent, not after it returns.
        binding.refreshLayout.resetNoMoreData()
    }

    override fun startObserve() {
        vm.apply {
            user_browse_listData.observeState(this@BrowseActivity) {
                onLoading = {
                    showLoading()
                }
                // An empty list is still passed to setupData with the current p, so the refresh
                // layout's refresh or load-more indicator is still finished on failure.
                onError = { _, msg ->
                    dismissLoading()
                    msg.toast()
                    binding.refreshLayout.setupData(
                        listOf(),
                        goodsBeanList,
                        goodListAdapter,
                        p
                    )
                }
                onSuccess = {
                    dismissLoading()
                    binding.refreshLayout.setupData(
                        it!!,
                        goodsBeanList,
                        goodListAdapter,
                        p
                    )
                    if (goodsBeanList.isEmpty()) {
                        binding.layoutEmpty.layoutEmpty.visible()
                        binding.recyclerView.gone()
                    } else {
                        binding.layoutEmpty.layoutEmpty.gone()
                        binding.recyclerView.visible()
                    }
                }
            }
            user_browse_resetData.observeState(this@BrowseActivity) {
                onLoading = {
                    showLoading()

                }
                onError = { _, msg ->
                    dismissLoading()
                    msg.toast()
                }
                // After clearing, the list is reloaded from page 1 instead of being emptied
                // locally.
                onSuccess = {
                    dismissLoading()
                    getNewData()
                }
            }
            user_browse_delData.observeState(this@BrowseActivity) {
                onLoading = {
                    showLoading()
                }
                onError = { _, msg ->
                    dismissLoading()
                    msg.toast()

                }
                // A deleted record disappears by reloading from page 1, which also drops any later
                // pages loaded before.
                onSuccess = {
                    dismissLoading()
                    getNewData()
                }
            }
        }
    }

    override fun initData() {

    }
}
