/*
 * Shows the user's own comments as a paged list with pull-to-refresh and load-more, backed by
 * MyCommentViewModel. The page number p is shared state: refresh sets it to 1, load-more
 * increments it, and getData sends it to the view model. startObserve turns each StateData
 * emission into a ResultBuilder callback, which hands the page, commentBeanList and the adapter to
 * setupData or setupError on the refresh layout. Tapping a row opens CommunityDetailActivity for
 * that comment's theme_id.
 */
package com.dorromex.arglobeshop.ui.main.mine.myComment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorromex.arglobeshop.R
import com.dorromex.arglobeshop.base.BaseVMActivity
import com.dorromex.arglobeshop.databinding.ActivityMyCommentBinding
import com.dorromex.arglobeshop.ui.main.community.communityItem.detail.CommunityDetailActivity
import com.dorromex.libs.core.clickWithTrigger
import com.dorromex.libs.core.setOnItemClick
import com.dorromex.libs.core.setupData
import com.dorromex.libs.core.setupError
import com.dorromex.libs.state.ResultBuilder
import com.dorromex.libs.state.StateData
import com.dorromex.libs.utils.ext.fillIntentArguments
import com.dorromex.libs.utils.toast

class MyCommentActivity: BaseVMActivity<MyCommentViewModel, ActivityMyCommentBinding>() {
    /**
     * Page number sent as "p", starting at 1. The result callbacks read it when a response
     * arrives, not when the request was made.
     */
    var p = 1
    var commentBeanList = ArrayList<MyCommentBean>()
    /**
     * The adapter is built on the same list instance that setupData and setupError receive, so
     * commentBeanList must never be reassigned. Otherwise the adapter would keep showing the old
     * list.
     */
    var commentAdapter = MyCommentAdapter(commentBeanList)
    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.ivBack.clickWithTrigger { finish() }
        binding.appBar.tvTitle.text = "我的评论"
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The click index i is used on commentBeanList, which is valid only because that list is
        // the adapter's own data.
        commentAdapter.setOnItemClick { view, i ->
            val context: Context = this@MyCommentActivity
            val intent = Intent(context, CommunityDetailActivity::class.java)
                .fillIntentArguments("theme_id" to commentBeanList[i].theme_id)
            // Starting from a non-activity context needs a new task
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
        binding.recyclerView.adapter = commentAdapter
        commentAdapter.setEmptyView(R.layout.layout_empty)
        //下拉刷新和上拉加载监听
        binding.refreshLayout.apply {
            setOnRefreshListener {
                //下拉刷新
                p = 1
                getData()

            }
            setOnLoadMoreListener {
                // Load-more advances p before fetching, so the first load-more after a refresh
                // requests page 2.
                p++
                getData()
            }
        }


    }

    /**
     * The first screen load goes through getNewData, which resets paging the same way a refresh
     * does.
     */
    override fun initData() {
        getNewData()
    }

    fun getData() {
        vm.my_home_comment(
            "p" to p
        )
    }
    fun getNewData(){
        p=1
        getData()
        // This clears the layout's no-more-data state, so load-more is enabled again after an
        // earlier last page.
        binding.refreshLayout.resetNoMoreData()
    }

    override fun startObserve() {
        val builder = ResultBuilder<List<MyCommentBean>>().apply {
            onLoading = {
                showLoading()
            }
            // data is asserted non-null, so a Success carrying null throws here.
            onSuccess = { data ->
                dismissLoading()
                binding.refreshLayout.setupData(
                    data!!,
                    commentBeanList,
                    commentAdapter,
                    p,
                )
            }
            onError = { _, string ->
                dismissLoading()
                toast(string)
                // The failed page is not counted, so the next load-more asks for it again.
                p = binding.refreshLayout.setupError(commentBeanList, commentAdapter, p)
            }
        }
        vm.my_home_commentData.observe(this, Observer { state ->
            when (state) {
                is StateData.Loading -> builder.onLoading()
                is StateData.Success -> builder.onSuccess(state.data)
                is StateData.Error -> builder.onError(state.code, state.msg)
            }
        })
    }


}
