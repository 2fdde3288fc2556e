/*
 * Shows one community post fetched by its theme_id. The view model loads the detail, and the
 * screen then fills in the author, the text, either a video thumbnail or an image banner, an
 * optional linked goods card, the like state and the comment list. Three view model LiveData
 * streams (detail, like and add comment) each feed a ResultBuilder, whose callbacks show or
 * dismiss the loading indicator and toast errors. Liking flips the local like state only after the
 * server reports success. Posting a comment, or returning from the all-comments screen, reloads
 * the whole detail. Sharing sends a fixed webpage card to WeChat chat or Moments through ShareSDK.
 */
package com.dorromex.arglobeshop.ui.main.community.communityItem.detail

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import cc.shinichi.library.ImagePreview
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import com.bumptech.glide.Glide
import com.dorromex.arglobeshop.R
import com.dorromex.arglobeshop.base.BaseVMActivity
import com.dorromex.arglobeshop.databinding.ActivityCommunityDetailBinding
import com.dorromex.arglobeshop.dialog.XCommentPopup
import com.dorromex.arglobeshop.dialog.XSharePopup
import com.dorromex.arglobeshop.ui.account.LoginActivity
import com.dorromex.arglobeshop.ui.main.community.communityItem.detail.allComment.AllCommentActivity
import com.dorromex.arglobeshop.ui.main.community.communityItem.playVideo.PlayVideoActivity
import com.dorromex.arglobeshop.ui.main.index.goodList.detail.GalleryDTO
import com.dorromex.arglobeshop.ui.main.index.goodList.detail.GoodDetailActivity
import com.dorromex.arglobeshop.utils.AccountUtils
import com.dorromex.arglobeshop.utils.PriceUtil
import com.dorromex.arglobeshop.utils.ext.load
import com.dorromex.arglobeshop.utils.ext.loadHead
import com.dorromex.libs.core.clickWithTrigger
import com.dorromex.libs.core.gone
import com.dorromex.libs.core.visible
import com.dorromex.libs.state.ResultBuilder
import com.dorromex.libs.state.StateData
import com.dorromex.libs.utils.toast
import com.dorromex.libs.utils.ext.fillIntentArguments
import com.dorromex.libs.utils.ext.getString
import com.lxj.xpopup.XPopup

/**
 * 社区详情
 */
class CommunityDetailActivity : BaseVMActivity<CommunityDetailViewModel, ActivityCommunityDetailBinding>() {

    /**
     * Assigned only in the detail success callback. The video and goods views that read it stay
     * hidden until then, and a like tapped before it is set is ignored.
     */
    lateinit var communityDetailBean: CommunityDetailBean
    /**
     * Post id read from the "theme_id" intent extra in initData and sent with every detail,
     * comment and all-comments request. It stays "" when the extra is missing, and then no detail
     * request is made.
     */
    var theme_id: String = ""
    /**
     * Comment rows shown by the adapter below. The list is never reassigned: each detail load
     * clears and refills it, then calls notifyDataSetChanged. Click handlers index it by adapter
     * position.
     */
    var replyBeanList = arrayListOf<ReplyBean>()
    var communityDetailCommentAdapter = CommunityDetailCommentAdapter(replyBeanList)
    /**
     * Banner entries, one for each non-empty name in topic_img. The list is cleared on every
     * image-post load, so a reload does not duplicate items.
     */
    var galleryDTOList = arrayListOf<GalleryDTO>()
    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            ivBack.clickWithTrigger {
                finish()
            }
            // Opens the player with two extras: "path" is a snapshot query appended to topic_img,
            // and "url" is topic_img itself. This handler reads communityDetailBean, so it relies
            // on the view staying hidden until the detail has loaded.
            clVideo.clickWithTrigger {
                val context: Context = this@CommunityDetailActivity
                val intent = Intent(context, PlayVideoActivity::class.java).fillIntentArguments(
                    "path" to "${communityDetailBean.topic_img}?x-oss-process=video/snapshot,t_1000,m_fast,ar_auto",
                    "url" to communityDetailBean.topic_img
                )
                if (context !is AppCompatActivity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
            // Goods card tap opens goods detail with the post's goods_id; the card is only made
            // visible when that id is non-empty.
            cv.clickWithTrigger {
                val context: Context = this@CommunityDetailActivity
                val intent = Intent(context, GoodDetailActivity::class.java).fillIntentArguments(
                    "goods_id" to communityDetailBean.goods_id
                )
                if (context !is AppCompatActivity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
            tvToppicName.clickWithTrigger {

            }
            //列表初始化
            recyclerView.layoutManager = LinearLayoutManager(this@CommunityDetailActivity)
            //评论点击事件
            communityDetailCommentAdapter.apply {
                // Only taps on these two child views reach the listener below; taps on other parts
                // of a row are ignored.
                addChildClickViewIds(R.id.tvTime, R.id.tvAll)
                setOnItemChildClickListener { adapter, view, position ->
                    if (view.id == R.id.tvTime) {
                        //点评论：comment_id为被评论的评论id
                        XPopup.Builder(this@CommunityDetailActivity)
                                .autoOpenSoftInput(true)
                                .asCustom(XCommentPopup(this@CommunityDetailActivity,"回复"+replyBeanList[position].nick_name+":", object : XCommentPopup.DialogDelegate {
                                    override fun onSubmit(str: String) {
                                        // Reply: the tapped comment's comment_id becomes
                                        // parent_id, whereas the top-level comment buttons pass
                                        // "".
                                        addComment(str,replyBeanList[position].comment_id)
                                    }

                                    override fun onCancel() {

                                    }
                                })).show()
                    } else if (view.id == R.id.tvAll) {
                        // Request code 101 is matched in onActivityResult, so coming back from the
                        // full thread reloads this post.
                        startActivityForResult(
                            Intent(this@CommunityDetailActivity, AllCommentActivity::class.java).fillIntentArguments(
                                "theme_id" to theme_id,
                                "comment_id" to replyBeanList[position].comment_id
                            ), 101
                        )
                    }
                }
            }
            recyclerView.adapter =  communityDetailCommentAdapter
            //分享
            llShare.clickWithTrigger {
                XPopup.Builder(this@CommunityDetailActivity)
                    .asCustom(
                        XSharePopup(
                            this@CommunityDetailActivity,
                            object : XSharePopup.DialogDelegate {
                                override fun onSubmit(type: Int) {
                                    // Any type other than 1 or 2 does nothing.
                                    when (type) {
                                        1 -> {//微信
                                            weixin()
                                        }
                                        2 -> {//微信圈
                                            weixinQuan()
                                        }
                                    }
                                }

                                override fun onCancel() {
                                }
                            })
                    ).show()
            }
            //点赞
            llLike.clickWithTrigger {
                // A logged-out user is sent to the login screen instead. A logged-in user's tap
                // reaches the view model only once the detail has loaded.
                if(AccountUtils.isLogin()){
                    if (::communityDetailBean.isInitialized) vm.circleLike("theme_id" to communityDetailBean.id)
                }else{
                    val context: Context = this@CommunityDetailActivity
                    val intent = Intent(context, LoginActivity::class.java).fillIntentArguments()
                    if (context !is AppCompatActivity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)
                }
            }
            //写评论
            llXie.clickWithTrigger {
                // Same login gate as liking. llXie and llComment open the same top-level comment
                // popup and behave identically.
                if(AccountUtils.isLogin()){
                    XPopup.Builder(this@CommunityDetailActivity)
                            .autoOpenSoftInput(true)
                            .asCustom(XCommentPopup(this@CommunityDetailActivity,"发表你的评论", object : XCommentPopup.DialogDelegate {
                                override fun onSubmit(str: String) {
                                    addComment(str,"")
                                }

                                override fun onCancel() {
                                }
                            })).show()
                }else{
                    val context: Context = this@CommunityDetailActivity
                    val intent = Intent(context, LoginActivity::class.java).fillIntentArguments()
                    if (context !is AppCompatActivity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)
                }

            }
            //发表评论
            llComment.clickWithTrigger {
                if(AccountUtils.isLogin()){
                    XPopup.Builder(this@CommunityDetailActivity)
                            .autoOpenSoftInput(true)
                            .asCustom(XCommentPopup(this@CommunityDetailActivity,"发表你的评论", object : XCommentPopup.DialogDelegate {
                                override fun onSubmit(str: String) {
                                    addComment(str,"")
                                }

                                override fun onCancel() {
                                }
                            })).show()
                }else{
                    val context: Context = this@CommunityDetailActivity
                    val intent = Intent(context, LoginActivity::class.java).fillIntentArguments()
                    if (context !is AppCompatActivity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)
                }
            }
        }
    }

    /**
     * Posts with the current theme_id. A parent_id of "" makes a top-level comment, and a
     * comment_id makes a reply. The result arrives through the addCommentData observer, which
     * reloads the detail.
     */
    fun addComment(content: String, parent_id: String) {
        vm.addComment("theme_id" to theme_id,"content" to content,"parent_id" to parent_id)
    }

    /**
     * Without the extra, theme_id stays "" and nothing is fetched, so the screen keeps its layout
     * defaults.
     */
    override fun initData() {
        if (intent.hasExtra("theme_id")) {
            theme_id = intent.getString("theme_id")
            getData()
        }
    }

    /**
     * Reloads the whole post. It runs first from initData, then after a comment is posted or the
     * all-comments screen returns, so the counts and the comment list refresh together.
     */
    fun getData() {
        vm.CircleThemeDetail("theme_id" to theme_id)
    }

    /**
     * The three streams are handled the same way: each observer maps Loading, Success and Error
     * states onto the matching ResultBuilder callback, and ignores a state of any other kind.
     */
    override fun startObserve() {
        //详情
        val detailResult = ResultBuilder<CommunityDetailBean>()
        detailResult.onLoading = {
            showLoading()
        }
        detailResult.onError = { code, msg ->
            dismissLoading()
            toast(msg)
        }
        // Stores the bean first, which enables the video, goods and like taps. It then rebuilds
        // every section from scratch, so a reload after commenting leaves no stale views.
        detailResult.onSuccess = {
            dismissLoading()
            communityDetailBean = it!!
            binding.apply {
                ivImgHead.loadHead(communityDetailBean.head_pic)
                tvNickname.text = communityDetailBean.nick_name
                tvTime.text = communityDetailBean.add_time
                tvContent.text = communityDetailBean.content


                //视频设置
                clVideo.gone()
                // Both media views start hidden. At most one is shown below, and neither is shown
                // when topic_video is empty and topic_img has no non-empty entries.
                xBanner.gone()
                // A non-empty topic_video selects video mode, but the thumbnail is still built
                // from topic_img.
                if(communityDetailBean.topic_video.length>0){
                    clVideo.visible()
                    ivVideo.load("${communityDetailBean.topic_img}?x-oss-process=video/snapshot,t_1000,m_fast,ar_auto")
                }else{
                    // Comma-separated list, for example "a.jpg,b.jpg" gives two banner items. Empty
                    // entries are dropped, so a text-only post ("") shows no banner.
                    val img_arr = communityDetailBean.topic_img.split(",").filter { it.isNotEmpty() }
                    galleryDTOList.clear()
                    if(img_arr.isNotEmpty()){
                        xBanner.visible()
                        img_arr.forEach { item ->
                            galleryDTOList.add(GalleryDTO(item))
                        }
                        xBanner.setAutoPlayAble(true)
                        initBanner()
                    }
                }
                //商品是否显示
                cv.gone()
                // An empty goods_id means the post has no linked goods, so the card stays hidden.
                if(communityDetailBean.goods_info!!.goods_id.length>0){
                    cv.visible()
                    ivImg.load(communityDetailBean.goods_info!!.goods_img,0,R.mipmap.defult)
                    tvGoodsName.text = communityDetailBean.goods_info!!.goods_name
                    // For example, a shop_price of "99.00" is passed as "￥99.00" with size 24f.
                    PriceUtil.setShopPrice(tvShopPrice,"￥" + communityDetailBean.goods_info!!.shop_price,24f)
                    // Only is_special_offer "1" shows the marker; any other value hides it, so a
                    // reused view never keeps an old state.
                    if(communityDetailBean.goods_info!!.is_special_offer=="1"){
                        ivGoodsName.visible()
                    }else{
                        ivGoodsName.gone()
                    }
                }

                //数据设置
                tvViewNum.text = communityDetailBean.view_num+"阅读"
                // When the post is liked the count is shown. When it is not, the label "有用"
                // replaces the count; the like observer repeats the same rule.
                if(communityDetailBean.is_like=="1"){
                    ivLike.setImageResource(R.mipmap.sq_icon_yy_s)
                    tvLikeNum.text = communityDetailBean.like_num
                }else{
                    ivLike.setImageResource(R.mipmap.sq_icon_yy_n)
                    tvLikeNum.text = "有用"
                }
                tvToppicName.text = "#"+communityDetailBean.toppic_name
                tvCommentNum.text = "全部评论("+communityDetailBean.comment_num+")"

                //评论
                replyBeanList.clear()
                replyBeanList.addAll(communityDetailBean.circle_comment)
                communityDetailCommentAdapter.notifyDataSetChanged()
                // An empty comment list swaps the RecyclerView for the empty layout.
                if(replyBeanList.isNotEmpty()){
                    recyclerView.visible()
                    layoutEmpty.gone()
                }else{
                    recyclerView.gone()
                    layoutEmpty.visible()
                }
            }
        }
        vm.circleThemeDetailData.observe(this, Observer { state ->
            if (state is StateData.Loading) {
                detailResult.onLoading()
            } else if (state is StateData.Success) {
                detailResult.onSuccess(state.data)
            } else if (state is StateData.Error) {
                detailResult.onError(state.code, state.msg)
            }
        })

        //点赞
        val likeResult = ResultBuilder<List<String>>()
        likeResult.onLoading = {
            showLoading()
        }
        likeResult.onError = { code, msg ->
            dismissLoading()
            toast(msg)
        }
        // The reply carries no like state, so the local bean is flipped instead. For example,
        // is_like "0" with like_num "5" becomes "1" and "6", and un-liking "1" with "7" gives "0"
        // and "6". like_num must parse as an Int. The icon and label are then redrawn.
        likeResult.onSuccess = {
            dismissLoading()
            if(communityDetailBean.is_like=="1"){
                communityDetailBean.is_like = "0"
                communityDetailBean.like_num = (communityDetailBean.like_num.toInt() - 1).toString()
            }else{
                communityDetailBean.is_like = "1"
                communityDetailBean.like_num = (communityDetailBean.like_num.toInt() + 1).toString()
            }

            binding.apply {
                if(communityDetailBean.is_like=="1"){
                    ivLike.setImageResource(R.mipmap.sq_icon_yy_s)
                    tvLikeNum.text = communityDetailBean.like_num
                }else{
                    ivLike.setImageResource(R.mipmap.sq_icon_yy_n)
                    tvLikeNum.text = "有用"
                }
            }
        }
        vm.circleLikeData.observe(this, Observer { state ->
            if (state is StateData.Loading) {
                likeResult.onLoading()
            } else if (state is StateData.Success) {
                likeResult.onSuccess(state.data)
            } else if (state is StateData.Error) {
                likeResult.onError(state.code, state.msg)
            }
        })


        //发表评论
        val commentResult = ResultBuilder<List<String>>()
        commentResult.onLoading = {
            showLoading()
        }
        commentResult.onError = { code, msg ->
            dismissLoading()
            toast(msg)
        }
        // Rather than inserting the new comment locally, this reloads the detail, so the list and
        // comment_num both come from the server.
        commentResult.onSuccess = {
            dismissLoading()
            toast("评论成功")
            //评论加载
            getData()
        }
        vm.addCommentData.observe(this, Observer { state ->
            if (state is StateData.Loading) {
                commentResult.onLoading()
            } else if (state is StateData.Success) {
                commentResult.onSuccess(state.data)
            } else if (state is StateData.Error) {
                commentResult.onError(state.code, state.msg)
            }
        })
    }

    /**
     * Called on every image-post load, after galleryDTOList is refilled. It gives the list to the
     * banner, loads each page with Glide using R.mipmap.defult as both placeholder and error
     * image, and wires a tap to a full-screen preview.
     */
    private fun initBanner() {
        binding.apply {
            xBanner.apply {
                setBannerPlaceholderImg(R.mipmap.defult, ImageView.ScaleType.CENTER_CROP)
                setBannerData(R.layout.layout_banner_image_view, galleryDTOList)
                loadImage { banner, model, view, position ->
                    val url = (model as GalleryDTO).xBannerUrl
                    val iv = view!!.findViewById(R.id.ivImage) as ImageView
                    Glide.with(this@CommunityDetailActivity).load(url).placeholder(R.mipmap.defult).error(R.mipmap.defult).into(iv)
                }
                // URL list captured for the preview at this call; the next image-post load calls
                // initBanner again and rebuilds it.
                var imgList = arrayListOf<String>()
                galleryDTOList.apply {
                    forEach {
                        imgList.add(it.xBannerUrl)
                    }
                }
                // The tapped position becomes the preview's start index. It matches imgList
                // because both follow galleryDTOList order.
                setOnItemClickListener { banner, model, view, position ->
                    ImagePreview.instance
                            .setContext(this@CommunityDetailActivity)
                            //设置索引,从0开始
                            .setIndex(position)
                            //设置图片资源
                            .setImageList(imgList)
                            //不显示下载按钮
                            .setShowDownButton(false)
                            //显示关闭按钮
                            .setShowCloseButton(true)
                            //开启预览
                            .start()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads for any resultCode, since comments may have been added or changed on that
        // screen.
        if(requestCode == 101){//从查看全部评论页面返回本页面，重新刷新
            getData()
        }
    }

    /**
     * 分享到微信
     */
    fun weixin() {
        // Builds a webpage share card with the app logo bitmap, a fixed title, text and link, and
        // sends it to WeChat chat. The outcome comes back through the listener below as a toast.
        val sp = Platform.ShareParams()
        sp.shareType = Platform.SHARE_WEBPAGE
        val logo = BitmapFactory.decodeResource(resources, R.mipmap.logo)
        sp.imageData = logo
        sp.setTitle("AR地球仪商城")
        sp.text = "一起分享我的快乐！"
        sp.setUrl("http://203.0.113.10:8886/Api/Login/share_register")
        val platform = ShareSDK.getPlatform(Wechat.NAME)
        // The listener is attached before share() is called, so completion, error and cancel each
        // produce exactly one toast.
        platform.platformActionListener = object : PlatformActionListener {
            override fun onComplete(
                platform: Platform,
                action: Int,
                data: HashMap<String, Any>
            ) {

                toast("分享成功")
            }

            override fun onError(platform: Platform, action: Int, throwable: Throwable) {

                toast("分享失败")
            }

            override fun onCancel(platform: Platform, action: Int) {

                toast("分享取消")
            }
        }

        // 执行图文分享
        platform.share(sp)
    }

    /**
     * 分享到微信朋友圈
     */
    fun weixinQuan() {
        // Builds the same card as weixin(); only the target platform differs, WeChat Moments here.
        val sp = Platform.ShareParams()
        sp.shareType = Platform.SHARE_WEBPAGE
        val logo = BitmapFactory.decodeResource(resources, R.mipmap.logo)
        sp.imageData = logo
        sp.setTitle("AR地球仪商城")
        sp.text = "一起分享我的快乐！"
        sp.setUrl("http://203.0.113.10:8886/Api/Login/share_register")
        val platform = ShareSDK.getPlatform(WechatMoments.NAME)
        platform.platformActionListener = object : PlatformActionListener {
            override fun onComplete(
                platform: Platform,
                action: Int,
                data: HashMap<String, Any>
            ) {

                toast("分享成功")
            }

            override fun onError(platform: Platform, action: Int, throwable: Throwable) {

                toast("分享失败")
            }

            override fun onCancel(platform: Platform, action: Int) {

                toast("分享取消")
            }
        }

        // 执行图文分享
        platform.share(sp)
    }

}
