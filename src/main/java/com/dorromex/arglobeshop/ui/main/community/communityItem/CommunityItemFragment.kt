/*
 * Shows one tab of community posts in a paged, pull-to-refresh list and routes taps on a row or
 * its child views to other screens, to a like request or to sharing. The tab number comes from the
 * arguments set by getInstance, is read in initData, and is sent with the page number p through
 * getData to the view model. Pages come back through getCircleThemeData and are merged into
 * themeList by setupData or setupError. Like taps queue the post in likeItems before calling
 * circleLike, and each reply, success or error, takes the oldest queued post, so replies are
 * paired with taps in the order the requests were sent.
 */
package com.dorromex.arglobeshop.ui.main.community.communityItem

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
import com.dorromex.arglobeshop.databinding.FragmentCommunityItemBinding
import com.dorromex.arglobeshop.dialog.XSharePopup
import com.dorromex.arglobeshop.ui.account.LoginActivity
import com.dorromex.arglobeshop.ui.main.community.communityItem.detail.CommunityDetailActivity
import com.dorromex.arglobeshop.ui.main.community.communityItem.playVideo.PlayVideoActivity
import com.dorromex.arglobeshop.ui.main.index.goodList.detail.GoodDetailActivity
import com.dorromex.arglobeshop.utils.AccountUtils
import com.dorromex.libs.base.BaseFragment
import com.dorromex.libs.core.setOnItemClick
import com.dorromex.libs.core.setupData
import com.dorromex.libs.core.setupError
import com.dorromex.libs.state.ResultBuilder
import com.dorromex.libs.state.StateData
import com.dorromex.libs.utils.toast
import com.dorromex.libs.utils.ext.fillIntentArguments
import com.lxj.xpopup.XPopup

class CommunityItemFragment :
    BaseFragment<CommunityItemViewModel, FragmentCommunityItemBinding>() {

    /** The rows whose like requests are in flight, oldest first. */
    val likeItems = ArrayDeque<CircleTheme>()

    /**
     * Topic id of this tab, sent as topic_id, and 0 until initData reads the argument.
     */
    private var mNowTab = 0

    companion object {
        /**
         * Use this to create the fragment: initData calls requireArguments, which throws if no
         * arguments were set.
         */
        fun getInstance(tab: Int): CommunityItemFragment {
            val fragment = CommunityItemFragment()
            val bundle = Bundle()
            bundle.putInt("tab", tab)
            fragment.arguments = bundle
            return fragment
        }
    }


    /**
     * Page number sent to the server. Refresh and getNewData reset it to 1, and load-more
     * increments it before requesting and steps it back if the request fails.
     */
    var p = 1
    /**
     * Handed to themeAdapter at construction, and click positions from the adapter are used as
     * indexes into it, so it must hold the rows the adapter shows.
     */
    var themeList = arrayListOf<CircleTheme>()
    var themeAdapter = CircleThemeAdapter(themeList)


    /**
     * Wires layout, click routing and the refresh and load-more listeners; no request is sent
     * here, because initData starts the first load.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Only the child views registered here reach the child-click listener below.
        themeAdapter.addChildClickViewIds(
            R.id.clVideo,
            R.id.cv,
            R.id.llShare,
            R.id.llLike,
        )
        themeAdapter.setOnItemChildClickListener{ _,view,position ->
            when (view.id) {
                R.id.clVideo -> {
                    // path is topic_img with a processing query appended, while url passes
                    // topic_img unchanged.
                    val intent = Intent(activity, PlayVideoActivity::class.java).fillIntentArguments(
                        "path" to themeList[position].topic_img + "?x-oss-process=video/snapshot,t_1000,m_fast,ar_auto",
                        "url" to themeList[position].topic_img
                    )
                    // a fragment is not an activity, so the new-task flag is always added
                    if ((this@CommunityItemFragment as Any) !is AppCompatActivity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    startActivity(intent)
                }
                R.id.cv -> {
                    // The post's goods_id selects the product to open.
                    val intent = Intent(activity, GoodDetailActivity::class.java).fillIntentArguments(
                        "goods_id" to themeList[position].goods_id
                    )
                    if ((this@CommunityItemFragment as Any) !is AppCompatActivity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    startActivity(intent)
                }
                R.id.llLike -> {
                    // A logged-out tap opens login and queues nothing, so likeItems holds only
                    // posts with a request in flight.
                    if (AccountUtils.isLogin()) {
                        // The tapped post itself is queued, so its reply toggles it even if other
                        // rows were tapped or the list was refreshed meanwhile.
                        likeItems.addLast(themeList[position])
                        vm.circleLike(
                            "theme_id" to themeList[position].id
                        )
                    } else {
                        val intent = Intent(activity, LoginActivity::class.java).fillIntentArguments()
                        if ((this@CommunityItemFragment as Any) !is AppCompatActivity) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        startActivity(intent)
                    }
                }
                R.id.llShare -> {
                    // The popup's onSubmit maps type 1 to a WeChat chat share and 2 to Moments;
                    // any other value does nothing.
                    XPopup.Builder(requireContext()).asCustom(XSharePopup(requireContext(),
                        object : XSharePopup.DialogDelegate {
                            override fun onSubmit(type: Int) {
                                when (type) {
                                    1 -> {
                                        weixin()
                                    }
                                    2 -> {
                                        weixinQuan()
                                    }
                                }

                            }

                            // Dismissing the share popup needs no action.
                            override fun onCancel() {

                            }

                        })).show()
                }
            }
        }
        // A tap on the row outside the registered child views opens the post detail by theme_id.
        themeAdapter.setOnItemClick { _, position ->
            val intent = Intent(activity, CommunityDetailActivity::class.java).fillIntentArguments(
                "theme_id" to themeList[position].id
            )
            if ((this@CommunityItemFragment as Any) !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(intent)
        }

        binding.recyclerView.adapter = themeAdapter
        // The adapter shows this layout while themeList is empty, for example after a first page
        // with no posts.
        themeAdapter.setEmptyView(R.layout.layout_empty)
        // Unlike getNewData, pull-to-refresh resets p to 1 but leaves the no-more-data state as it
        // is.
        binding.refreshLayout.setOnRefreshListener {
            p = 1
            getData()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            p++
            getData()
        }

    }

    override fun initData() {
        // A bundle without the tab key yields 0.
        mNowTab = requireArguments().getInt("tab")
        getNewData()
    }

    /**
     * Nothing is deferred: initData already starts the first load.
     */
    override fun lazyLoadData() {
    }

    /**
     * The reply is not returned; it arrives later through getCircleThemeData and is handled in
     * startObserve.
     */
    fun getData() {
        vm.getCircleTheme(
            "topic_id" to mNowTab,
            "p"  to p
        )
    }

    /**
     * Requests page 1 and clears the layout's no-more-data state, so load-more works again after
     * the last page had been reached.
     */
    fun getNewData() {
        p = 1
        getData()
        binding.refreshLayout.resetNoMoreData()
    }

    /**
     * Both observers use this fragment as lifecycle owner, and each maps StateData Loading,
     * Success and Error onto the matching ResultBuilder callback.
     */
    override fun startObserve() {
        val circleThemeResult = ResultBuilder<CommunityItem>().apply {

            onLoading = {
                showLoading()
            }
            // A failed load-more steps p back to the last loaded page and ends without marking the
            // end of the data; a failed refresh is passed an empty page so the layout leaves its
            // refreshing state.
            onError = { code, msg ->
                dismissLoading()
                toast(msg)
                p = binding.refreshLayout.setupError(themeList, themeAdapter, p)
            }
            // it!! throws if a success carries null data. The page list and the current p are
            // passed together, so setupData sees which page the list belongs to.
            onSuccess = {
                dismissLoading()
                binding.refreshLayout.setupData(it!!.list, themeList, themeAdapter, p)
            }

        }
        vm.getCircleThemeData.observe(this, Observer<StateData<CommunityItem>> { data ->
            when (data) {
                is StateData.Loading -> circleThemeResult.onLoading()
                is StateData.Success -> circleThemeResult.onSuccess(data.data)
                is StateData.Error -> circleThemeResult.onError(data.code, data.msg)
            }
        })
        // The reply body is not read; only success or failure matters for the toggle.
        val circleLikeResult = ResultBuilder<List<String>>().apply {

            onLoading = {
                showLoading()
            }
            // The oldest queued post is dropped without toggling, so the next reply is still
            // paired with the next tap in line.
            onError = { code, msg ->
                dismissLoading()
                likeItems.removeFirst()
                toast(msg)
            }
            // Toggles the tapped post locally instead of reading state from the reply: is_like "1"
            // with like_num "5" becomes "0" and "4". like_num must parse as an integer or toInt
            // throws. A post no longer in the list is not redrawn.
            onSuccess = {
                dismissLoading()
                val item = likeItems.removeFirst()
                if (item.is_like == "1") {
                    item.is_like = "0"
                    item.like_num =
                        (item.like_num.toInt() - 1).toString()
                } else {
                    item.is_like = "1"
                    item.like_num =
                        (item.like_num.toInt() + 1).toString()

                }
                themeList.indexOf(item).takeIf { it >= 0 }?.let { themeAdapter.notifyItemChanged(it) }


            }

        }
        vm.circleLikeData.observe(this, Observer<StateData<List<String>>> { data ->
            when (data) {
                is StateData.Loading -> circleLikeResult.onLoading()
                is StateData.Success -> circleLikeResult.onSuccess(data.data)
                is StateData.Error -> circleLikeResult.onError(data.code, data.msg)
            }
        })
    }

    /**
     * Shares a web page to a WeChat chat, with the logo as image and the fixed title, text and
     * link set below. The outcome is only reported by toast.
     */
    fun weixin() {
        val shareParams = cn.sharesdk.framework.Platform.ShareParams()
        shareParams.shareType = Platform.SHARE_WEBPAGE
        // The logo bitmap is decoded again on every share.
        shareParams.imageData = BitmapFactory.decodeResource(resources, R.mipmap.logo) //bitmap对象
        shareParams.title = "AR地球仪商城"
        shareParams.text = "一起分享我的快乐！"
        shareParams.url = "http://203.0.113.11:8886/Api/Login/share_register"
        // The platform is looked up by name on each call, and its listener is replaced below.
        val wechat = ShareSDK.getPlatform(
            Wechat.NAME
        )
        // The listener is set before share is called, so callbacks from this share reach it.
        wechat.platformActionListener = object : PlatformActionListener {
            override fun onComplete(platform: Platform, action: Int, data: HashMap<String, Any>) {
                //分享成功回调
                toast("分享成功")

            }

            override fun onError(platform: Platform, action: Int, throwable: Throwable) {
                //分享失败回调
                toast("分享失败")
            }

            override fun onCancel(platform: Platform, action: Int) {
                //分享取消回调
                toast("分享取消")
            }
        }
        // The call returns before the share finishes; the result arrives later through one of the
        // three listener callbacks.
        wechat.share(shareParams)
    }

    /**
     * Sends the same parameters as weixin, but to WeChat Moments instead of a chat.
     */
    fun weixinQuan() {
        //微信朋友圈
        val shareParams = cn.sharesdk.framework.Platform.ShareParams()
        shareParams.shareType = Platform.SHARE_WEBPAGE
        shareParams.imageData = BitmapFactory.decodeResource(resources, R.mipmap.logo) //bitmap对象
        shareParams.title = "AR地球仪商城"
        shareParams.text = "一起分享我的快乐！"
        shareParams.url = "http://203.0.113.11:8886/Api/Login/share_register"
        // Only this platform name differs from weixin.
        val wechat = ShareSDK.getPlatform(
            WechatMoments.NAME
        )
        wechat.platformActionListener = object : PlatformActionListener {
            override fun onComplete(platform: Platform, action: Int, data: HashMap<String, Any>) {
                //分享成功回调
                toast("分享成功")

            }

            override fun onError(platform: Platform, action: Int, throwable: Throwable) {
                //分享失败回调
                toast("分享失败")
            }

            override fun onCancel(platform: Platform, action: Int) {
                //分享取消回调
                toast("分享取消")
            }
        }
        // As in weixin, the outcome comes back only through the listener set above.
        wechat.share(shareParams)
    }
}
