/*
 * Lists the posts returned by the view model's getMyCircleTheme as pages in a refreshable
 * RecyclerView, and lets each row open its video, linked goods or detail screen, be deleted after
 * confirmation, be liked or unliked, or be shared to WeChat. The page number p is shared by the
 * refresh listeners, getData and the list observer, which hands each result to setupData or
 * setupError together with themeList and the adapter built on it. startObserve subscribes to three
 * view model streams and turns each Loading, Success or Error into the loading dialog, a toast or
 * a list change. Like replies are matched to their posts through the likeItems queue, and a
 * successful delete reloads from page 1.
 */
package com.dorromex.arglobeshop.ui.main.mine.myDynamic

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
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
import com.dorromex.arglobeshop.databinding.ActivityMyDynamicBinding
import com.dorromex.arglobeshop.dialog.XSharePopup
import com.dorromex.arglobeshop.dialog.XTipPopup
import com.dorromex.arglobeshop.ui.main.community.communityItem.detail.CommunityDetailActivity
import com.dorromex.arglobeshop.ui.main.community.communityItem.playVideo.PlayVideoActivity
import com.dorromex.arglobeshop.ui.main.index.goodList.detail.GoodDetailActivity
import com.dorromex.libs.core.clickWithTrigger
import com.dorromex.libs.core.setOnItemClick
import com.dorromex.libs.core.setupData
import com.dorromex.libs.core.setupError
import com.dorromex.libs.state.ResultBuilder
import com.dorromex.libs.state.StateData
import com.dorromex.libs.utils.ext.fillIntentArguments
import com.dorromex.libs.utils.toast
import com.lxj.xpopup.XPopup
import java.util.HashMap

class MyDynamicActivity : BaseVMActivity<MyDynamicViewModel, ActivityMyDynamicBinding>() {

    /** The posts whose like requests are in flight, oldest first. */
    val likeItems = ArrayDeque<MyCircleTheme>()

    /**
     * Wires the back button, the row and child click handlers, the adapter with its empty layout,
     * and the refresh and load-more listeners; the list itself is first requested from initData.
     */
    override fun initView(savedInstanceState: Bundle?) {

        binding.appBar.ivBack.clickWithTrigger {
            finish()
        }
        binding.appBar.tvTitle.setText("我的动态")
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Child clicks are delivered only for these view ids, and each one has its own branch in
        // the when below.
        themeAdapter.addChildClickViewIds(R.id.clVideo, R.id.cv, R.id.llShare, R.id.llLike, R.id.ivDel)
        themeAdapter.setOnItemChildClickListener { adapter, view, position ->

            when (view.id) {
                R.id.clVideo -> {
                    val context: Context = this
                    // The "path" extra gets the video address with a snapshot query string
                    // appended and "url" the address unchanged; position indexes themeList because
                    // the adapter is built on that same list.
                    val intent = Intent(context, PlayVideoActivity::class.java).fillIntentArguments(
                        "path" to themeList[position].topic_img + "?x-oss-process=video/snapshot,t_1000,m_fast,ar_auto",
                        "url" to themeList[position].topic_img
                    )
                    // Starting an activity from a context that is not an activity requires
                    // FLAG_ACTIVITY_NEW_TASK; the same guard is repeated at each launch in this
                    // file.
                    if (context !is AppCompatActivity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)
                }

                R.id.cv -> {
                    val context: Context = this
                    // Opens the goods detail screen for the goods_id linked to the tapped post.
                    val intent = Intent(context, GoodDetailActivity::class.java).fillIntentArguments(
                        "goods_id" to themeList[position].goods_id
                    )
                    if (context !is AppCompatActivity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)
                }

                R.id.ivDel -> {
                    // Nothing is sent until the user confirms, and the delete outcome arrives
                    // through delCircleThemeData in startObserve.
                    XPopup.Builder(this)
                        .asCustom(
                            XTipPopup(
                                this,
                                "确定要删除该条动态？",
                                "确定",
                                "取消",
                                object : XTipPopup.DialogDelegate {
                                    override fun onSubmit() {
                                        // themeList[position] is read when the user confirms, not
                                        // when the delete icon was tapped.
                                        vm.delCircleTheme("theme_id" to themeList[position].id)
                                    }

                                    override fun onCancel() {
                                    }
                                })
                        )
                        .show()
                }

                R.id.llLike -> {
                    // The tapped post itself is queued, so its reply toggles it even if other rows
                    // were tapped or the list was reloaded meanwhile.
                    likeItems.addLast(themeList[position])
                    // Each call must end in exactly one Success or Error on circleLikeData, since
                    // each of those removes one queued post; a Loading emission removes nothing.
                    vm.circleLike("theme_id" to themeList[position].id)
                }

                R.id.llShare -> {
                    XPopup.Builder(this)
                        .asCustom(
                            XSharePopup(
                                this,
                                object : XSharePopup.DialogDelegate {
                                    override fun onSubmit(type: Int) {
                                        // Type 1 shares to WeChat friends and type 2 to WeChat
                                        // Moments; any other type does nothing.
                                        when (type) {
                                            1 -> {
                                                weixin()
                                            }

                                            2 -> {
                                                weixinQuan()
                                            }
                                        }
                                    }

                                    override fun onCancel() {
                                    }

                                })
                        )
                        .show()
                }
            }

        }
        // A tap on the row outside the registered child views opens the post's detail screen by
        // its id.
        themeAdapter.setOnItemClick { view, position ->
            val context: Context = this
            val intent = Intent(context, CommunityDetailActivity::class.java).fillIntentArguments(
                "theme_id" to themeList[position].id
            )
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
        binding.recyclerView.adapter = themeAdapter
        themeAdapter.setEmptyView(R.layout.layout_empty)
        // Pull-to-refresh restarts at page 1; unlike getNewData it does not call resetNoMoreData.
        binding.refreshLayout.setOnRefreshListener {
            p = 1
            getData()
        }
        // p is advanced before the request, so after page 1 has loaded the request carries p = 2
        // and the observer passes the same 2 to setupData.
        binding.refreshLayout.setOnLoadMoreListener {
            p++
            getData()
        }

    }

    /**
     * Page number of the most recent list request, starting at 1; written by the refresh
     * listeners, getNewData and the list error handler, and read by getData and the list observer.
     */
    var p = 1

    /**
     * The first load goes through getNewData, so the page is reset and the no-more-data state is
     * cleared.
     */
    override fun initData() {
        getNewData()
    }

    /**
     * Each ResultBuilder below is filled with handlers and then driven by the matching LiveData
     * observer, which maps Loading, Success and Error onto them; the observers are tied to this
     * activity's lifecycle.
     */
    override fun startObserve() {
        //我的动态
        val myCircleThemeResult = ResultBuilder<List<MyCircleTheme>>()
        // Every Loading state shows the loading dialog, and both the success and the error handler
        // dismiss it.
        myCircleThemeResult.onLoading = {
            showLoading()
        }
        // A failed first page still goes through setupData with no items, the same path as an empty
        // page; a failed later page is not counted, so the next load-more asks for it again.
        myCircleThemeResult.onError = { code, msg ->
            dismissLoading()

            toast(msg)
            p = binding.refreshLayout.setupError(themeList, themeAdapter, p)
        }
        myCircleThemeResult.onSuccess = { list ->
            dismissLoading()
            binding.refreshLayout.setupData(list!!, themeList, themeAdapter, p)

        }
        vm.getMyCircleThemeData.observe(this, Observer { data ->
            when (data) {
                is StateData.Loading -> myCircleThemeResult.onLoading()
                is StateData.Success -> myCircleThemeResult.onSuccess(data.data)
                is StateData.Error -> myCircleThemeResult.onError(data.code, data.msg)
            }
        })
        //点赞
        val circleLikeResult = ResultBuilder<List<String>>()
        circleLikeResult.onLoading = {
            showLoading()
        }
        // The failed reply still consumes the oldest queued post and leaves that post unchanged,
        // so later replies keep lining up with their own posts.
        circleLikeResult.onError = { code, msg ->
            dismissLoading()
            likeItems.removeFirst()

            toast(msg)
        }
        // Flips the post its reply belongs to: is_like "1" with like_num "5" becomes "0" and "4",
        // anything else becomes "1" and one more. like_num must parse as an integer or toInt
        // throws. A post no longer in the list is not redrawn.
        circleLikeResult.onSuccess = {
            dismissLoading()
            val item = likeItems.removeFirst()
            if (item.is_like == "1") {
                item.is_like = "0"
                item.like_num = (item.like_num.toInt() - 1).toString()
            } else {
                item.is_like = "1"
                item.like_num = (item.like_num.toInt() + 1).toString()
            }

            themeList.indexOf(item).takeIf { it >= 0 }?.let { themeAdapter.notifyItemChanged(it) }
        }
        vm.circleLikeData.observe(this, Observer { data ->
            when (data) {
                is StateData.Loading -> circleLikeResult.onLoading()
                is StateData.Success -> circleLikeResult.onSuccess(data.data)
                is StateData.Error -> circleLikeResult.onError(data.code, data.msg)
            }
        })

        //删除
        val delCircleThemeResult = ResultBuilder<List<String>>()
        delCircleThemeResult.onLoading = {
            showLoading()
        }
        delCircleThemeResult.onError = { code, msg ->
            dismissLoading()
            toast(msg)
        }
        // After a delete the list is reloaded from page 1 instead of the row being removed
        // locally, which also re-enables load-more.
        delCircleThemeResult.onSuccess = { list ->
            dismissLoading()
            getNewData()
        }
        vm.delCircleThemeData.observe(this, Observer { data ->
            when (data) {
                is StateData.Loading -> delCircleThemeResult.onLoading()
                is StateData.Success -> delCircleThemeResult.onSuccess(data.data)
                is StateData.Error -> delCircleThemeResult.onError(data.code, data.msg)
            }
        })
    }

    /**
     * Requests page p; the result arrives through getMyCircleThemeData, not as a return value.
     */
    fun getData() {
        vm.getMyCircleTheme("p" to p)
    }

    fun getNewData() {
        p = 1
        getData()
        // Clears the refresh layout's no-more-data state so that load-more works again after an
        // earlier last page.
        binding.refreshLayout.resetNoMoreData()
    }


    /**
     * Must be declared before themeAdapter: initializers run in order, and the adapter is built
     * on this same list instance, so click positions index themeList.
     */
    var themeList: ArrayList<MyCircleTheme> = arrayListOf()
    var themeAdapter: MyCircleThemeAdapter = MyCircleThemeAdapter(themeList)

    /**
     * Shares a webpage card with the app logo as thumbnail and a fixed title, text and link to a
     * WeChat friend; the logo is decoded again on every share.
     */
    fun weixin() {
        val sp = Platform.ShareParams()
        sp.setShareType(Platform.SHARE_WEBPAGE)
        //缩略图
        sp.setImageData(
            BitmapFactory.decodeResource(resources, R.mipmap.logo)
        )
        //分享的标题
        sp.setTitle("AR地球仪商城")
        //分享文字
        sp.setText("一起分享我的快乐！")
        //打开网页的地址
        sp.setUrl("http://203.0.113.10:8886/Api/Login/share_register")
        //微信好友的分享
        val platform = ShareSDK.getPlatform(Wechat.NAME)
        // The listener only reports the outcome with a toast for success, failure or cancellation,
        // and changes no state.
        platform.setPlatformActionListener(object : PlatformActionListener {
            override fun onComplete(platform: Platform?, i: Int, hashMap: HashMap<String, Any>) {
                toast("分享成功")

            }

            override fun onError(platform: Platform?, i: Int, throwable: Throwable) {
                toast("分享失败")

            }

            override fun onCancel(platform: Platform, i: Int) {
                toast("分享取消")
            }
        })
        platform.share(sp)
    }

    /**
     * Builds the same share card as weixin and differs only in sending it to WeChat Moments
     * through WechatMoments.NAME.
     */
    fun weixinQuan() {
        val sp = Platform.ShareParams()
        sp.setShareType(Platform.SHARE_WEBPAGE)
        //缩略图
        sp.setImageData(
            BitmapFactory.decodeResource(resources, R.mipmap.logo)
        )
        //分享的标题
        sp.setTitle("AR地球仪商城")
        //分享文字
        sp.setText("一起分享我的快乐！")
        //打开网页的地址
        sp.setUrl("http://203.0.113.10:8886/Api/Login/share_register")
        //微信朋友圈
        val platform = ShareSDK.getPlatform(WechatMoments.NAME)
        platform.setPlatformActionListener(object : PlatformActionListener {
            override fun onComplete(platform: Platform?, i: Int, hashMap: HashMap<String, Any>) {
                toast("分享成功")

            }

            override fun onError(platform: Platform?, i: Int, throwable: Throwable) {

                toast("分享失败")

            }

            override fun onCancel(platform: Platform, i: Int) {
                toast("分享取消")
            }
        })
        platform.share(sp)
    }
}
