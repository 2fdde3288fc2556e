/*
 * Shows one product: it requests the detail for the goods_id in the launching intent, fills a
 * header view (banner, name, prices, spec summary, comments, HTML description), and places that
 * header above a paged list of recommended goods in binding.recyclerView. The spec row, cart and
 * buy buttons share one lazily built XSpecPopup; its callback either labels the chosen spec, adds
 * the item to the cart through vm, or opens order submission. SKU lookups go from the popup to vm
 * and come back through goods_sku_infoData into the same popup. The favourite button toggles
 * through vm and flips is_favorite locally. The header views are lateinit and assigned in
 * initView, so they must exist before any observer registered in startObserve delivers data.
 */
package com.dorromex.arglobeshop.ui.main.index.goodList.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.shinichi.library.ImagePreview
import com.bumptech.glide.Glide
import com.dorromex.arglobeshop.net.ConstConfig
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dorromex.arglobeshop.R
import com.dorromex.arglobeshop.base.BaseVMActivity
import com.dorromex.arglobeshop.databinding.ActivityGoodDetailBinding
import com.dorromex.arglobeshop.dialog.spec.XSpecPopup
import com.dorromex.arglobeshop.ui.account.LoginActivity
import com.dorromex.arglobeshop.ui.main.car.submitOrder.SubmitOrderActivity
import com.dorromex.arglobeshop.ui.main.index.GoodsBean
import com.dorromex.arglobeshop.ui.main.index.goodList.detail.comment.CommentActivity
import com.dorromex.arglobeshop.ui.main.index.goodList.detail.comment.CommentAdapter
import com.dorromex.arglobeshop.ui.main.index.goodList.detail.comment.CommentBean
import com.dorromex.arglobeshop.utils.AccountUtils
import com.dorromex.arglobeshop.utils.PriceUtil
import com.dorromex.libs.core.clickWithTrigger
import com.dorromex.libs.core.gone
import com.dorromex.libs.core.visible
import com.dorromex.libs.state.ResultBuilder
import com.dorromex.libs.state.StateData
import com.dorromex.libs.utils.ext.fillIntentArguments
import com.dorromex.libs.utils.ext.getString
import com.dorromex.libs.utils.toast
import com.lxj.xpopup.XPopup
import com.stx.xhb.androidx.XBanner

/**
 * 简述　:商品详情
 */
class GoodDetailActivity : BaseVMActivity<GoodDetailViewModel, ActivityGoodDetailBinding>() {
    /**
     * A single popup shared by the spec row, cart and buy taps; it stays null until the first tap
     * reaches createXSpecPopup.
     */
    var xSpecPopup: XSpecPopup? = null
    /**
     * Page number sent to recommended_for_you. It starts at 1, is reset to 1 on refresh, goes up
     * before a load-more request, and goes back down when that later page fails.
     */
    var p = 1
    /**
     * Assigned only in the goods_detail success observer; the spec, cart, buy and favourite taps
     * check isInitialized before reading it.
     */
    lateinit var goodDetailBean: GoodDetailBean
    /**
     * Holds every recommendation page loaded so far. After each load it is wrapped into one
     * GoodDetailLayBean, so goodDetailLayBeanList ends up with exactly one row.
     */
    var goodsBeanList = arrayListOf<GoodsBean>()
    var goodDetailLayBeanList = arrayListOf<GoodDetailLayBean>()
    /**
     * The adapter is built on goodDetailLayBeanList itself, so the list is changed in place and
     * then notifyDataSetChanged redraws it.
     */
    var goodDetailLayAdapter = GoodDetailLayAdapter(goodDetailLayBeanList)
    /**
     * A page with fewer items than this counts as the last page.
     */
    val pageSize = 10


    //----------------------headView
    lateinit var xBanner: XBanner
    lateinit var ivGoodsName: ImageView
    lateinit var tvGoodsName: TextView
    lateinit var tvShopPrice: TextView
    lateinit var tvMarketPrice: TextView
    lateinit var tvGoodsDesc: TextView
    lateinit var tvSpec: TextView
    lateinit var webview: WebView
    lateinit var llGoodsSpec: LinearLayout
    lateinit var layoutEmpty: LinearLayout
    lateinit var tvNum: TextView
    lateinit var tvMore: TextView
    lateinit var recyclerViewComment: RecyclerView
    var commentBeanList = arrayListOf<CommentBean>()
    /**
     * Same pattern as the main list: commentBeanList is refilled in place on each detail load.
     */
    var commentAdapter = CommentAdapter(commentBeanList)

    /**
     * Empty until initData reads the extra. It is the goods_id parameter for the detail,
     * favourite, cart and SKU requests.
     */
    var goods_id: String = ""
    /**
     * Empty for a guest at first; getData sets it from the logged-in user before each
     * recommendation request.
     */
    var user_id: String = ""


    override fun initView(savedInstanceState: Bundle?) {
        binding.ivBack.clickWithTrigger {
            finish()
        }
        //---------------------初始化头布局数据
        val layoutHead = layoutInflater.inflate(R.layout.layout_good_detail_head, null)
        xBanner = layoutHead.findViewById(R.id.xBanner)
        ivGoodsName = layoutHead.findViewById(R.id.ivGoodsName)
        tvGoodsName = layoutHead.findViewById(R.id.tvGoodsName)
        tvShopPrice = layoutHead.findViewById(R.id.tvShopPrice)
        tvMarketPrice = layoutHead.findViewById(R.id.tvMarketPrice)
        tvGoodsDesc = layoutHead.findViewById(R.id.tvGoodsDesc)
        tvSpec = layoutHead.findViewById(R.id.tvSpec)
        webview = layoutHead.findViewById(R.id.webview)
        llGoodsSpec = layoutHead.findViewById(R.id.llGoodsSpec)
        layoutEmpty = layoutHead.findViewById(R.id.layoutEmpty)
        tvNum = layoutHead.findViewById(R.id.tvNum)
        tvMore = layoutHead.findViewById(R.id.tvMore)
        recyclerViewComment = layoutHead.findViewById(R.id.recyclerViewComment)
        // From here on, adapter positions are one ahead of goodDetailLayBeanList indices because
        // the header holds the first position.
        goodDetailLayAdapter.addHeaderView(layoutHead)

        recyclerViewComment.layoutManager = LinearLayoutManager(this)
        recyclerViewComment.adapter = commentAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // A tap on a recommended good opens a new detail screen for it. parentPosition - 1 removes
        // the header offset, so parentPosition 1 reads goodDetailLayBeanList[0].
        goodDetailLayAdapter.delegate = object : GoodDetailLayAdapter.DialogDelegate {
            override fun onSubmit(position: Int, parentPosition: Int) {
                val context: Context = this@GoodDetailActivity
                val intent = Intent(context, GoodDetailActivity::class.java)
                    .fillIntentArguments("goods_id" to goodDetailLayBeanList.get(parentPosition - 1).goodList.get(position).goods_id)
                if (context !is AppCompatActivity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
        }
        binding.recyclerView.adapter = goodDetailLayAdapter
        // A refresh starts again from page 1. A load-more raises p before the request, so the
        // observer sees the page that was asked for.
        binding.refreshLayout.setOnRefreshListener {
            p = 1
            getData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            p++
            getData()
        }
        // submitType 0 only chooses a spec and shows it in tvSpec. Type 1 in createXSpecPopup adds
        // to cart, and type 2 buys.
        llGoodsSpec.clickWithTrigger {
            if (AccountUtils.isLogin()) {
                // createXSpecPopup reads goodDetailBean, which is lateinit and only assigned once
                // goods_detail succeeds: until then the tap does nothing.
                if (!::goodDetailBean.isInitialized) return@clickWithTrigger
                createXSpecPopup(0)
                xSpecPopup!!.show()
            } else {
                startLogin()
            }
        }
        // Same popup as the spec row, but its submit adds the chosen SKU to the cart.
        binding.tvCar.clickWithTrigger {
            if (AccountUtils.isLogin()) {
                if (!::goodDetailBean.isInitialized) return@clickWithTrigger
                createXSpecPopup(1)
                xSpecPopup!!.show()
            } else {
                startLogin()
            }
        }
        // Same popup, but its submit opens SubmitOrderActivity for the chosen SKU.
        binding.tvBuy.clickWithTrigger {
            if (AccountUtils.isLogin()) {
                if (!::goodDetailBean.isInitialized) return@clickWithTrigger
                createXSpecPopup(2)
                xSpecPopup!!.show()
            } else {
                startLogin()
            }
        }

        binding.llFavorite.clickWithTrigger {
            if (AccountUtils.isLogin()) {
                // Only "1" and "0" trigger a request; any other value leaves the favourite state
                // untouched. Nothing happens before goods_detail succeeds.
                if (!::goodDetailBean.isInitialized) return@clickWithTrigger
                // "1" means already favourited, so the tap removes it; the success observers then
                // flip the value and the icon.
                when (goodDetailBean.goods_info!!.is_favorite) {
                    "1" -> {
                        vm.favorite_goods_del("goods_id" to goods_id)
                    }
                    "0" -> {
                        vm.favorite_goods("goods_id" to goods_id)
                    }
                }
            } else {
                startLogin()
            }
        }
        // Opens the full comment list for the goods_id held in the loaded detail.
        tvMore.clickWithTrigger {
            val context: Context = this@GoodDetailActivity
            val intent = Intent(context, CommentActivity::class.java)
                .fillIntentArguments("goods_id" to goodDetailBean.goods_info!!.goods_id)
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Opens LoginActivity with no extras; this screen is not reloaded after the user returns from
     * it.
     */
    private fun startLogin() {
        val context: Context = this
        val intent = Intent(context, LoginActivity::class.java).fillIntentArguments()
        if (context !is AppCompatActivity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /**
     * The first call builds the popup from goodDetailBean and the given submitType. Later calls
     * reuse it and only switch its button mode through setButton; goodDetailBean is not passed
     * again.
     */
    fun createXSpecPopup(submitType: Int) {
        if (xSpecPopup == null) {
            xSpecPopup = XPopup.Builder(this)
                .autoFocusEditText(false)
                .asCustom(XSpecPopup(this, goodDetailBean, submitType, object : XSpecPopup.DialogDelegate {
                    override fun onSubmit(goodsSkuInfoBean: GoodsSkuInfoBean, submitType: Int, buy_number: Int) {
                        // The popup reports back the submitType, so one delegate serves all three
                        // entry points.
                        when (submitType) {
                            0 -> {
                                // Local only, with no request. For example, a sale_attr_name of
                                // "Red" shows as "已选Red".
                                tvSpec.text = "已选${goodsSkuInfoBean.sale_attr_name}"
                            }
                            1 -> {
                                // A successful add posts refreshCart in the add_cartData observer.
                                vm.add_cart("goods_id" to goods_id, "sku_id" to goodsSkuInfoBean.sku_id, "buy_number" to buy_number)
                            }
                            2 -> {
                                buy(goods_id, goodsSkuInfoBean.sku_id, buy_number)
                            }
                        }
                    }

                    override fun onCancel() {
                    }

                    // The popup asks for the SKU that matches the chosen spec combination; the
                    // answer reaches it through setSkuInfo in the goods_sku_infoData observer.
                    override fun onGetData(goods_spec: String) {
                        vm.goods_sku_info("goods_spec" to goods_spec, "goods_id" to goods_id)
                    }
                })) as XSpecPopup
        } else {
            xSpecPopup!!.setButton(submitType)
        }
    }

    /**
     * Opens order submission for a single SKU. jumpType 0 goes with goods_id, sku_id and
     * buy_goods_num.
     */
    fun buy(goods_id: String, sku_id: String, buy_number: Int) {
        val context: Context = this
        val intent = Intent(context, SubmitOrderActivity::class.java)
            .fillIntentArguments("jumpType" to 0, "goods_id" to goods_id, "buy_goods_num" to buy_number, "sku_id" to sku_id)
        if (context !is AppCompatActivity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }


    /**
     * The detail is requested only when the intent carries goods_id. The recommendation list is
     * always reloaded from page 1.
     */
    override fun initData() {
        if (intent.hasExtra("goods_id")) {
            goods_id = intent.getString("goods_id")
            vm.goods_detail("goods_id" to goods_id)
        }
        getNewData()
    }

    /**
     * setIntent must come before initData; otherwise initData would read goods_id from the old
     * intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        initData()
    }

    /**
     * Sends the current p. When no one is logged in, user_id keeps whatever value it last held,
     * which is empty at first.
     */
    fun getData() {
        if (AccountUtils.isLogin()) {
            user_id = AccountUtils.getUser()!!.user_id
        }
        vm.recommended_for_you("user_id" to user_id, "p" to p)
    }

    /**
     * resetNoMoreData turns load-more back on after an earlier short page turned it off.
     */
    fun getNewData() {
        p = 1
        getData()
        binding.refreshLayout.resetNoMoreData()
    }

    // 按状态分发到 onLoading / onSuccess / onError
    private inline fun <T> LiveData<StateData<T>>.observeState(owner: LifecycleOwner, init: ResultBuilder<T>.() -> Unit) {
        // The builder is filled once, and its callbacks are reused for every state emitted by this
        // LiveData.
        val result = ResultBuilder<T>().apply(init)
        observe(owner, Observer<StateData<T>> { data ->
            when (data) {
                is StateData.Loading -> result.onLoading()
                is StateData.Success -> result.onSuccess(data.data)
                is StateData.Error -> result.onError(data.code, data.msg)
            }
        })
    }

    /**
     * Pairs each vm LiveData with its loading, error and success handling; each request's result
     * lands in the matching block below.
     */
    override fun startObserve() {
        vm.recommended_for_youData.observeState(this) {
            onLoading = {
                showLoading()
            }
            // A failure on the first page empties the list and leaves one row with no goods. A
            // failed later page keeps the list and is asked again next time.
            onError = { code, msg ->
                dismissLoading()
                toast(msg)
                if (p == 1) {
                    binding.refreshLayout.finishRefresh(false)
                    goodsBeanList.clear()
                    goodDetailLayBeanList.clear()
                    goodDetailLayBeanList.add(GoodDetailLayBean(goodsBeanList))
                    goodDetailLayAdapter.notifyDataSetChanged()
                } else {
                    p--
                    binding.refreshLayout.finishLoadMore(false)
                }
            }
            onSuccess = {
                dismissLoading()
                if ((it?.size ?: 0) < pageSize) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    binding.refreshLayout.setNoMoreData(true)
                } else {
                    binding.refreshLayout.setNoMoreData(false)
                }
                if (p == 1) {
                    binding.refreshLayout.finishRefresh()
                    goodsBeanList.clear()
                    if (it == null || it.isEmpty()) {
                        // An empty first page sets isUseEmpty, and the single row is still added
                        // with an empty goods list.
                        goodDetailLayAdapter.isUseEmpty = true
                    } else {
                        it.forEach {
                            goodsBeanList.add(it!!)
                        }
                    }
                    goodDetailLayBeanList.clear()
                    goodDetailLayBeanList.add(GoodDetailLayBean(goodsBeanList))
                    goodDetailLayAdapter.notifyDataSetChanged()
                } else {
                    binding.refreshLayout.finishLoadMore()
                    // A later page is appended to goodsBeanList, and the whole accumulated list is
                    // wrapped again into a single row.
                    it?.forEach {
                        goodsBeanList.add(it!!)
                    }
                    goodDetailLayBeanList.clear()
                    goodDetailLayBeanList.add(GoodDetailLayBean(goodsBeanList))
                    goodDetailLayAdapter.notifyDataSetChanged()
                }
            }
        }
        vm.goods_detailData.observeState(this) {
            onLoading = {
                showLoading()
            }
            onError = { code, msg ->
                dismissLoading()
                toast(msg)
            }
            onSuccess = {
                dismissLoading()
                goodDetailBean = it!!
                galleryDTOList.clear()
                galleryDTOList.addAll(goodDetailBean.gallery)
                xBanner.setAutoPlayAble(true)
                initBanner()
                if (goodDetailBean.goods_info!!.is_special_offer == "1") {
                    ivGoodsName.visible()
                    tvGoodsName.text = "         ${goodDetailBean.goods_info!!.goods_name}"
                } else {
                    tvGoodsName.text = goodDetailBean.goods_info!!.goods_name
                    ivGoodsName.gone()
                }
                tvGoodsDesc.text = goodDetailBean.goods_info!!.goods_desc
                PriceUtil.setShopPrice(tvShopPrice, "￥${goodDetailBean.goods_info!!.shop_price}", 24f)
                PriceUtil.setMarketPrice(tvMarketPrice, "￥${goodDetailBean.goods_info!!.market_price}")
                if (goodDetailBean.goods_spec.isNotEmpty()) {
                    // The number of combinations is the product of each spec's value count. For
                    // example, 3 colours and 2 sizes give 6, shown as "共6种规格可选".
                    var num = 1
                    goodDetailBean.goods_spec.forEach {
                        num *= it.attr_value.size
                    }
                    tvSpec.text = "共${num}种规格可选"
                    llGoodsSpec.visible()
                } else {
                    llGoodsSpec.gone()
                }
                tvNum.text = "(${goodDetailBean.goods_info!!.comment_num}条)"
                commentBeanList.clear()
                commentBeanList.addAll(goodDetailBean.comment)
                commentAdapter.notifyDataSetChanged()
                if (commentBeanList.isNotEmpty()) {
                    recyclerViewComment.visible()
                    layoutEmpty.gone()
                } else {
                    recyclerViewComment.gone()
                    layoutEmpty.visible()
                }
                webview.loadDataWithBaseURL(null, goodDetailBean.goods_info!!.content, "text/html", "utf-8", null)
                when (goodDetailBean.goods_info!!.is_favorite) {
                    "1" -> binding.ivFavorite.setImageResource(R.mipmap.spxq_icon_sc_s)
                    "0" -> binding.ivFavorite.setImageResource(R.mipmap.spxq_icon_sc_n)
                }
            }
        }
        vm.goods_sku_infoData.observeState(this) {
            onLoading = {
                showLoading()
            }
            onError = { code, msg ->
                dismissLoading()
                toast(msg)
            }
            onSuccess = {
                dismissLoading()
                xSpecPopup?.setSkuInfo(it!!)
            }
        }
        vm.add_cartData.observeState(this) {
            onLoading = {
                showLoading()
            }
            onError = { code, msg ->
                dismissLoading()
                toast(msg)
            }
            onSuccess = {
                dismissLoading()
                toast("购物车加入成功")
                LiveEventBus.get<Any>(ConstConfig.refreshCart).post(1)
            }
        }
        vm.favorite_goodsData.observeState(this) {
            onLoading = {
                showLoading()
            }
            onError = { code, msg ->
                dismissLoading()
                toast(msg)
            }
            onSuccess = {
                dismissLoading()
                toast("收藏成功")
                goodDetailBean.goods_info!!.is_favorite="1"
                binding.ivFavorite.setImageResource(R.mipmap.spxq_icon_sc_s)
            }
        }
        vm.favorite_goods_delData.observeState(this) {
            onLoading = {
                showLoading()
            }
            onError = { code, msg ->
                dismissLoading()
                toast(msg)
            }
            onSuccess = {
                dismissLoading()
                toast("取消收藏成功")
                LiveEventBus.get<Any>(ConstConfig.refreshCollect).post(1)
                goodDetailBean.goods_info!!.is_favorite="0"
                binding.ivFavorite.setImageResource(R.mipmap.spxq_icon_sc_n)
            }
        }
    }

    /**
     * Refilled from goodDetailBean.gallery on each successful detail load, just before initBanner
     * runs.
     */
    var galleryDTOList: ArrayList<GalleryDTO> = arrayListOf()
    //----------------  banner
    private fun initBanner() {
        xBanner.setBannerPlaceholderImg(R.mipmap.defult, ImageView.ScaleType.CENTER_CROP)
        xBanner.setBannerData(R.layout.layout_banner_image_view, galleryDTOList)
        xBanner.loadImage { banner, model, view, position ->
            var xBannerUrl = (model as GalleryDTO).xBannerUrl
            var ivImage: ImageView = view.findViewById(R.id.ivImage)
            Glide.with(this).load(xBannerUrl)
                .placeholder(R.mipmap.defult)
                .error(R.mipmap.defult)
                .into(ivImage)
        }
        // The URLs are collected in gallery order, so the banner position given to setIndex picks
        // the same image in the preview.
        val imgList: ArrayList<String> = arrayListOf()
        galleryDTOList.forEach {
            imgList.add(it.xBannerUrl)
        }
        xBanner.setOnItemClickListener { banner, model, view, position -> //图片浏览
            ImagePreview
                .getInstance() // 上下文，例如activity； *必须；
                .setContext(this@GoodDetailActivity) // 设置从第几张开始看（索引从0开始）
                .setIndex(position)
                .setImageList(imgList)
                .setShowDownButton(false)
                .setShowCloseButton(true)

                .start()
        }
    }
}
