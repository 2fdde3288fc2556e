/*
 * Shows the user's liked community themes as a paged, refreshable list, and handles taps on each
 * row: play video, open goods detail, share to WeChat, like, or open the theme's detail page.
 * Pull-to-refresh, load-more and every reload go through getData, which sends the shared page
 * counter p to the view model. startObserve turns the view model's StateData into loading, success
 * and error callbacks; those callbacks fill themeList, which backs the adapter. A successful like
 * request reloads the list from page 1, so the list reflects the server's current likes.
 */
package com.dorromex.arglobeshop.ui.main.mine.myZan

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import com.dorromex.arglobeshop.R
import com.dorromex.arglobeshop.base.BaseVMActivity
import com.dorromex.arglobeshop.databinding.ActivityMyZanBinding
import com.dorromex.arglobeshop.dialog.XSharePopup
import com.dorromex.arglobeshop.ui.main.community.communityItem.CircleTheme
import com.dorromex.arglobeshop.ui.main.community.communityItem.CircleThemeAdapter
import com.dorromex.arglobeshop.ui.main.community.communityItem.detail.CommunityDetailActivity
import com.dorromex.arglobeshop.ui.main.community.communityItem.playVideo.PlayVideoActivity
import com.dorromex.arglobeshop.ui.main.index.goodList.detail.GoodDetailActivity
import com.dorromex.libs.core.clickWithTrigger
import com.dorromex.libs.core.gone
import com.dorromex.libs.core.setupData
import com.dorromex.libs.core.setupError
import com.dorromex.libs.core.setOnItemClick
import com.dorromex.libs.core.visible
import com.dorromex.libs.state.ResultBuilder
import com.dorromex.libs.state.StateData
import com.dorromex.libs.utils.toast
import com.dorromex.libs.utils.ext.fillIntentArguments
import com.lxj.xpopup.XPopup

class MyZanActivity : BaseVMActivity<MyZanViewModel, ActivityMyZanBinding>() {

    var itemPosition = 0

    /**
     * 分页
     */
    var p = 1

    var themeList = ArrayList<CircleTheme>()
    /**
     * The adapter is built over themeList itself, so the click positions below index straight into
     * themeList; replacing the list object would break that link.
     */
    var themeAdapter = CircleThemeAdapter(themeList)

    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.ivBack.clickWithTrigger {
            finish()
        }
        binding.appBar.tvTitle.text = "我的点赞"
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Only the views registered here reach the child click listener below; a tap elsewhere in
        // a row goes to setOnItemClick.
        themeAdapter.addChildClickViewIds(R.id.clVideo,R.id.cv, R.id.llShare, R.id.llLike)
        themeAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.clVideo -> {
                    val context: Context = this
                    // Two extras are sent: "path" is topic_img with a processing query string
                    // appended, and "url" is the plain topic_img.
                    val intent = Intent(context, PlayVideoActivity::class.java).fillIntentArguments(
                            "path" to themeList[position].topic_img + "?x-oss-process=video/snapshot,t_1000,m_fast,ar_auto",
                            "url" to themeList[position].topic_img)
                    // Outside an activity context a new task is required
                    if (context !is AppCompatActivity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)
                }
                R.id.cv -> {
                    val context: Context = this
                    val intent = Intent(context, GoodDetailActivity::class.java).fillIntentArguments(
                            "goods_id" to themeList[position].goods_id)
                    if (context !is AppCompatActivity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)
                }

                // Opens the share popup; the chosen target decides which WeChat share method runs.
                R.id.llShare ->
                    XPopup.Builder(this)
                            .asCustom(XSharePopup(this, object : XSharePopup.DialogDelegate {
                                override fun onSubmit(type: Int) {
                                    // 1 shares to WeChat friends and 2 to Moments; any other type
                                    // does nothing.
                                    if (type == 1) weixin()
                                    else if (type == 2) weixinQuan()
                                }

                                override fun onCancel() {}
                            }))
                            .show()
                R.id.llLike -> {
                    itemPosition = position
                    // Sends the theme id. The success observer then calls getNewData, which
                    // reloads page 1 rather than patching the row in place.
                    vm.circleLike("theme_id" to themeList[position].id)
                }
            }
        }
        // A tap on the row itself, outside the registered child views, opens the theme's detail
        // page by id.
        themeAdapter.setOnItemClick { view, position ->
            val context: Context = this
            val intent = Intent(context, CommunityDetailActivity::class.java).fillIntentArguments(
                    "theme_id" to themeList[position].id)
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
        binding.recyclerView.adapter = themeAdapter
        binding.refreshLayout.setOnRefreshListener {
            p = 1
            getData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // p is advanced before the request. If it fails, the error path takes it back, so the
            // next load-more asks for the same page again.
            p += 1
            getData()
        }

    }

    override fun initData() {
        // The first load starts at page 1 through the same path that likes use to reload.
        getNewData()
    }

    fun getData() {
        vm.getCircleThemeLike("p" to p)
    }

    /**
     * Resets paging and asks for page 1. resetNoMoreData runs after the request is sent and clears
     * any earlier end-of-list state, so load-more works again on the new list.
     */
    fun getNewData() {
        p = 1
        getData()
        binding.refreshLayout.resetNoMoreData()
    }

    override fun startObserve() {
        val themeLikeResult = ResultBuilder<List<CircleTheme>>()
        themeLikeResult.onLoading = {
            showLoading()
        }
        themeLikeResult.onError = { code, msg ->
            dismissLoading()
            msg.toast()
            p = binding.refreshLayout.setupError(themeList, themeAdapter, p)
        }
        themeLikeResult.onSuccess = { list ->
            dismissLoading()
            binding.refreshLayout.setupData(list!!, themeList, themeAdapter, p)

            if (themeList.isEmpty()) {
                binding.layoutEmpty.layoutEmpty.visible()
                binding.recyclerView.gone()
            } else {
                binding.layoutEmpty.layoutEmpty.gone()
                binding.recyclerView.visible()
            }
        }
        // Any state that is not Loading, Success or Error is ignored.
        vm.getCircleThemeLikeData.observe(this, Observer { data ->
            if (data is StateData.Loading) {
                themeLikeResult.onLoading()
            } else if (data is StateData.Success) {
                themeLikeResult.onSuccess(data.data)
            } else if (data is StateData.Error) {
                themeLikeResult.onError(data.code, data.msg)
            }
        })

        // The success payload of the like request is not used; only whether the request succeeded
        // matters.
        val circleLikeResult = ResultBuilder<List<String>>()
        circleLikeResult.onLoading = {
            showLoading()
        }
        circleLikeResult.onError = { code, msg ->
            dismissLoading()
            msg.toast()
        }
        // Reloads from page 1, so a theme that is no longer liked drops out of the list.
        circleLikeResult.onSuccess = {
            dismissLoading()
            getNewData()
        }
        vm.circleLikeData.observe(this, Observer { data ->
            if (data is StateData.Loading) {
                circleLikeResult.onLoading()
            } else if (data is StateData.Success) {
                circleLikeResult.onSuccess(data.data)
            } else if (data is StateData.Error) {
                circleLikeResult.onError(data.code, data.msg)
            }
        })
    }

    //    分享功能
    fun weixin() {
        // Builds a webpage share with the app logo, a title, a text and a link, then sends it
        // through the WeChat friends platform.
        val sp = Platform.ShareParams()
        sp.setShareType(Platform.SHARE_WEBPAGE)

        sp.imageData = BitmapFactory.decodeResource(resources, R.mipmap.logo)
        sp.title = "AR地球仪商城"
        sp.text = "一起分享我的快乐！"
        sp.url = "http://203.0.113.10:8886/Api/Login/share_register"
        val wechat = ShareSDK.getPlatform(Wechat.NAME)
        // The listener is set before share is called, so the completion, error and cancel toasts
        // appear for this share.
        wechat.platformActionListener = object : PlatformActionListener {
            override fun onComplete(platform: Platform?, action: Int, result: HashMap<String, Any>?) {
                "分享成功".toast()
            }

            override fun onError(platform: Platform?, action: Int, throwable: Throwable?) {
                "分享失败".toast()
            }

            override fun onCancel(platform: Platform?, action: Int) {
                "分享取消".toast()
            }
        }
        wechat.share(sp)
    }

    fun weixinQuan() {
        // Same share content as weixin, but sent through the WeChat Moments platform.
        val spq = Platform.ShareParams()
        spq.setShareType(Platform.SHARE_WEBPAGE)

        spq.imageData = BitmapFactory.decodeResource(resources, R.mipmap.logo)
        spq.title = "AR地球仪商城"
        spq.text = "一起分享我的快乐！"
        spq.url ="http://203.0.113.10:8886/Api/Login/share_register"

        val wechat = ShareSDK.getPlatform(WechatMoments.NAME)
        wechat.platformActionListener = object : PlatformActionListener {
            override fun onComplete(platform: Platform?, action: Int, result: HashMap<String, Any>?) {
                "分享成功".toast()

            }

            override fun onError(platform: Platform?, action: Int, throwable: Throwable?) {
                "分享失败".toast()
            }

            override fun onCancel(platform: Platform?, action: Int) {
                "分享取消".toast()
            }
        }
        // The result is reported only through the listener set just above, as a toast.
        wechat.share(spq)
    }
}
