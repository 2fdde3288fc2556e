/*
 * Shows a goods item's comments page by page. initData takes the goods id from the intent and
 * loads page 1. Pull-to-refresh and load-more change the page counter p and call the view model.
 * Results from goods_comment_listData come back through ResultObserver into the callbacks set in
 * startObserve, which hand them to setupData and switch the empty view.
 */
package com.dorromex.arglobeshop.ui.main.index.goodList.detail.comment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorromex.arglobeshop.base.BaseVMActivity
import com.dorromex.arglobeshop.databinding.ActivityCommentBinding
import com.dorromex.libs.core.clickWithTrigger
import com.dorromex.libs.core.gone
import com.dorromex.libs.core.setupData
import com.dorromex.libs.core.visible
import com.dorromex.libs.state.ResultBuilder
import com.dorromex.libs.utils.ext.getString
import com.dorromex.libs.utils.toast

class CommentActivity : BaseVMActivity<CommentViewModel,ActivityCommentBinding>() {
    var goods_id:String =""
    /**
     * Page number sent with each request: it starts at 1, refresh sets it back to 1, and load-more
     * raises it by one before fetching.
     */
    var p:Int = 1
    /**
     * Shared backing list: the adapter is built on this same list, and both are passed to
     * setupData together.
     */
    var commentBeanList = arrayListOf<CommentBean>()
    var commentAdapter =
        CommentAdapter(commentBeanList)

    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.ivBack.clickWithTrigger { finish() }
        binding.appBar.tvTitle.text="全部评价"
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        binding.recyclerView.adapter = commentAdapter
        binding.refreshLayout.setOnRefreshListener {
            p=1
            getData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            p++
            getData()
        }
    }

    fun getData() {
        vm.goods_comment_list("goods_id" to goods_id,
            "p" to p)
    }

    fun getNewData() {
        p=1
        getData()
        // Clears the layout's no-more-data state, so load-more works again after restarting from
        // page 1.
        binding.refreshLayout.resetNoMoreData()
    }

    override fun initData() {
        if (intent.hasExtra("goods_id"))
            // Without this extra, goods_id stays empty and is still sent in the request.
            goods_id = intent.getString("goods_id")
        getNewData()
    }

    override fun startObserve() {
        val builder = ResultBuilder<List<CommentBean>>()
        builder.onLoading = {
            showLoading()
        }
        // On error, setupData still runs, with an empty list and the current page.
        builder.onError = { code, msg ->
            dismissLoading()
            toast(msg)
            binding.refreshLayout.setupData(emptyList(),commentBeanList,commentAdapter,p)
        }
        builder.onSuccess = {
            dismissLoading()
            binding.refreshLayout.setupData(it!!,commentBeanList,commentAdapter,p)
            if (commentBeanList.isEmpty()){
                // The empty view is chosen after setupData runs, so it reflects the list as
                // setupData leaves it.
                binding.layoutEmpty.layoutEmpty.visible()
                binding.recyclerView.gone()
            }else{
                binding.layoutEmpty.layoutEmpty.gone()
                binding.recyclerView.visible()
            }
        }
        vm.goods_comment_listData.observe(this, ResultObserver(builder))
    }


}
