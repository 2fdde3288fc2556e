/*
 * Shows one comment with its paged replies and lets the user reply either to that comment or to
 * any reply. initData reads comment_id and theme_id from the intent and loads page 1. Refresh,
 * load-more and a successful post all go back through getData, which sends comment_id and the page
 * counter p to the view model. startObserve routes each reply_to_allData state to a ResultBuilder:
 * the success handler redraws the header and hands the page's child list to the refresh layout. p
 * is shared by the refresh listeners, getNewData and the error handler.
 */
package com.dorromex.arglobeshop.ui.main.community.communityItem.detail.allComment

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorromex.arglobeshop.R
import com.dorromex.arglobeshop.base.BaseVMActivity
import com.dorromex.arglobeshop.databinding.ActivityAllCommentBinding
import com.dorromex.arglobeshop.dialog.XCommentPopup
import com.dorromex.arglobeshop.ui.main.community.communityItem.detail.ReplyBean
import com.dorromex.arglobeshop.utils.ext.loadHead
import com.dorromex.libs.core.clickWithTrigger
import com.dorromex.libs.core.setupData
import com.dorromex.libs.core.setupError
import com.dorromex.libs.state.ResultBuilder
import com.dorromex.libs.state.StateData
import com.dorromex.libs.utils.ext.getString
import com.dorromex.libs.utils.toast
import com.lxj.xpopup.XPopup

class AllCommentActivity : BaseVMActivity<AllCommentViewModel, ActivityAllCommentBinding>(
) {

    /**
     * Set only in the reply_to_all success callback. The header reply tap reads it, so a tap
     * before the first successful load is ignored.
     */
    lateinit var replyBean: ReplyBean
    /**
     * Page number sent with each reply_to_all request. It starts at 1, refresh and getNewData
     * reset it to 1, load-more raises it before the request, and the error handler may set it
     * back.
     */
    var p = 1
    var replyList = ArrayList<ReplyBean.ChildDTO>()
    /**
     * The adapter is built over replyList itself, so the row click handler can index
     * replyList by adapter position.
     */
    var replyAdapter = AllCommentAdapter(replyList)
    /**
     * comment_id and theme_id stay as empty strings if the intent lacks the matching extra, and
     * are then sent as they are.
     */
    var comment_id = ""
    var theme_id = ""
    override fun initView(savedInstanceState: Bundle?) {

        binding.appBar.ivBack.clickWithTrigger {
            finish()
        }

        binding.appBar.tvTitle.text = "全部回复"

        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        replyAdapter.addChildClickViewIds(R.id.tvTime)
        // position indexes replyList directly, which works because the adapter wraps that same
        // list.
        replyAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tvTime -> {
                    XPopup.Builder(this)
                        .autoOpenSoftInput(true)
                        .asCustom(XCommentPopup(this, "回复" + replyList.get(position).replyName + ":",
                            object : XCommentPopup.DialogDelegate  {
                                override fun onSubmit(str: String) {

                                    // The tapped row's own comment_id is sent as parent_id, so the
                                    // new reply is attached to that reply rather than to the
                                    // header comment.
                                    addComment(str,replyList.get(position).comment_id )
                                }

                                override fun onCancel() {

                                }
                            })).show()
                }
            }
        }

        binding.recyclerView.adapter = replyAdapter
        replyAdapter.setEmptyView(R.layout.layout_empty)

        binding.refreshLayout.setOnRefreshListener {
            //下拉刷新
            p = 1
            getData()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            //上拉加载更多
            p++
            getData()
        }

        binding.tvTime.clickWithTrigger {
            if (!::replyBean.isInitialized) return@clickWithTrigger
            XPopup.Builder(this)
                .autoOpenSoftInput(true)
                .asCustom(XCommentPopup(this, "回复" + replyBean.nick_name + ":",
                    object : XCommentPopup.DialogDelegate  {
                        override fun onSubmit(str: String) {
                            addComment(str,replyBean.comment_id )
                        }

                        override fun onCancel() {

                        }
                    })).show()

        }
    }

    override fun initData() {
        if (intent.hasExtra("comment_id")) {
            comment_id = intent.getString("comment_id")

        }
        if (intent.hasExtra("theme_id")) {
            theme_id = intent.getString("theme_id")

        }

        // Goes through getNewData rather than getData so p is forced to 1 and the no-more-data
        // state is cleared on first load.
        getNewData()
    }

    fun addComment(content:String,parent_id:String){
        // theme_id goes with every post; parent_id is the only thing that decides whether the
        // reply targets the header comment or a row.
        vm.addComment("theme_id" to theme_id,
            "content" to content,
            "parent_id" to parent_id
        )
    }

    fun getData() {
        vm.reply_to_all(
            "comment_id" to comment_id,
            "p" to p
        )

    }

    fun getNewData() {
        p = 1

        getData()
        // Clears the refresh layout's no-more-data state so load-more works again after an earlier
        // load reached the end.
        binding.refreshLayout.resetNoMoreData()

    }


    override fun startObserve() {
        val replyBuilder = ResultBuilder<ReplyBean>()
        replyBuilder.onLoading = {
            showLoading()
        }
        // On failure a load-more steps p back to the last loaded page and ends without marking the
        // end of the data; a refresh runs setupData with an empty list, so it ends as well.
        replyBuilder.onError = { code, msg ->
            dismissLoading()
            toast(msg)
            p = binding.refreshLayout.setupError(replyList, replyAdapter, p)
        }
        // Runs for every page, including load-more pages, so the header is redrawn from whichever
        // bean came back last. bean!! throws if a success arrives with null data.
        replyBuilder.onSuccess = { bean ->
            dismissLoading()
            replyBean = bean!!
            binding.ivImgHead.loadHead(replyBean.head_pic)
            binding.tvNickname.text = replyBean.nick_name
            binding.tvContent.text = replyBean.content
            binding.tvTime.text = replyBean.add_time + " · " + "回复"
            binding.refreshLayout.setupData(
                bean.child,
                replyList,
                replyAdapter,
                p
            )
        }
        // Any state other than Loading, Success or Error is ignored.
        vm.reply_to_allData.observe(this, Observer { data ->
            if (data is StateData.Loading) {
                replyBuilder.onLoading()
            } else if (data is StateData.Success) {
                replyBuilder.onSuccess(data.data)
            } else if (data is StateData.Error) {
                replyBuilder.onError(data.code, data.msg)
            }
        })

        val addCommentBuilder = ResultBuilder<List<String>>()
        addCommentBuilder.onLoading = {
            showLoading()
        }
        addCommentBuilder.onError = { code, msg ->
            dismissLoading()
            toast(msg)

        }
        // The returned list is not used. Reloading from page 1 restarts paging and resets the
        // no-more-data state.
        addCommentBuilder.onSuccess = {
            dismissLoading()
            toast("评论成功")
            getNewData()
        }
        vm.addCommentData.observe(this, Observer { data ->
            if (data is StateData.Loading) {
                addCommentBuilder.onLoading()
            } else if (data is StateData.Success) {
                addCommentBuilder.onSuccess(data.data)
            } else if (data is StateData.Error) {
                addCommentBuilder.onError(data.code, data.msg)
            }
        })
    }

}
