/*
 * Builds a home screen: a header with a banner, a four-column category grid and a horizontal
 * featured row, placed above a paged list of recommended goods drawn by IndexLayAdapter. getData
 * asks the view model for page p. startObserve sends each StateData from home_dataData to
 * ResultBuilder callbacks, which rebuild the header lists and then either replace the recommended
 * list (p == 1) or append to it. Refresh sets p back to 1 and load-more raises it by one. The
 * summed scroll offset ddy fades the top background and sets the status bar font, and a tip popup
 * is gated by the date and flag kept in SPUtils.
 */
package com.dorromex.arglobeshop.ui.main.index

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.dorromex.arglobeshop.R
import com.dorromex.arglobeshop.base.BaseVMFragment
import com.dorromex.arglobeshop.databinding.FragmentIndexBinding
import com.dorromex.arglobeshop.dialog.XIndexTipPopup
import com.dorromex.arglobeshop.ui.main.index.category.CategoryActivity
import com.dorromex.arglobeshop.ui.main.index.exList.ExListAdapter
import com.dorromex.arglobeshop.ui.main.index.goodList.GoodListActivity
import com.dorromex.arglobeshop.ui.main.index.goodList.detail.GoodDetailActivity
import com.dorromex.arglobeshop.ui.main.index.search.SearchActivity
import com.dorromex.arglobeshop.ui.main.other.AgreementActivity
import com.dorromex.arglobeshop.utils.GridSpacingItemDecoration
import com.dorromex.libs.core.clickWithTrigger
import com.dorromex.libs.core.setOnItemClick
import com.dorromex.libs.core.visible
import com.dorromex.libs.state.ResultBuilder
import com.dorromex.libs.state.StateData
import com.dorromex.libs.utils.putExtras
import com.dorromex.libs.utils.toast
import com.dorromex.libs.utils.ext.fillIntentArguments
import com.lxj.xpopup.XPopup
import com.stx.xhb.androidx.XBanner
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class IndexFragment : BaseVMFragment<IndexViewModel, FragmentIndexBinding>() {
    /**
     * Set only in onSuccess, so any click handler that can fire before the first successful load
     * must check isInitialized first, as tvShar does.
     */
    lateinit var homeBean: HomeBean
    /**
     * Running total of vertical scroll on rvTuiJian, made by summing each dy; it is compared with
     * imageHeight to pick the header style.
     */
    var ddy = 0
    /**
     * Banner height, read after layout; it stays 0 until the first post runs, and while it is 0
     * every positive ddy falls into the fully faded branch.
     */
    var imageHeight = 0
    /**
     * Page number sent as "p"; it starts at 1, where a response replaces the list instead of
     * appending to it.
     */
    var p = 1

    lateinit var xBanner: XBanner
    lateinit var rvNavList: RecyclerView
    lateinit var rvExList: RecyclerView
    lateinit var  tv_excellent_goods:TextView

    //推荐商品的list
    var recommendList = ArrayList<GoodsBean>()
    /**
     * After a load, this holds a single IndexLayBean that wraps recommendList.
     */
    var indexLayBeanList = ArrayList<IndexLayBean>()
    /**
     * Gets the header view in initView, so its adapter positions are one higher than indexes into
     * indexLayBeanList.
     */
    var indexLayAdapter = IndexLayAdapter(indexLayBeanList)
    /**
     * A response with fewer recommended items than this marks the end of paging; for example, 7
     * items stops load-more, while 10 keeps it on.
     */
    val pageSize = 10
    //菜单分类的list
    var navList = ArrayList<NavListDTO>()
    /**
     * The adapter holds navList itself, so the list is changed in place (clear, then add) and then
     * notified, never replaced.
     */
    var navListAdapter = NavListAdapter(navList)

    //精选好货的list
    var exList = ArrayList<GoodsBean>()
    /**
     * Shares exList in the same way, so onSuccess refills it in place.
     */
    var exListAdapter = ExListAdapter(exList)

    /**
     * Left empty; the first request comes from initData.
     */
    override fun lazyLoadData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        // Inflated once with no parent; its child views are stored in the lateinit fields that
        // initBanner, initNavList and initExList use on every load.
        val headView = layoutInflater.inflate(R.layout.layout_home_head, null)
        xBanner = headView.findViewById(R.id.xBanner)
        rvNavList = headView.findViewById(R.id.rvNavList)
        rvExList = headView.findViewById(R.id.rvExList)
        tv_excellent_goods = headView.findViewById(R.id.tv_excellent_goods)
        indexLayAdapter.addHeaderView(headView)
        binding.rvTuiJian.layoutManager =LinearLayoutManager(requireContext())
        indexLayAdapter.delegate = object :IndexLayAdapter.DialogDelegate{
            // parentPosition counts the header row, so 1 is taken off to index indexLayBeanList;
            // for example, the first IndexLayBean sits at adapter position 1, which is index 0.
            override fun onSubmit(itemPosition: Int,parentPosition:Int) {
                startActivity(
                    Intent(activity, GoodDetailActivity::class.java).fillIntentArguments(
                        "goods_id" to indexLayBeanList.get(parentPosition-1).goodList.get(itemPosition).goods_id
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        }

        // Child clicks reach the listener below only for ids registered here.
        indexLayAdapter.addChildClickViewIds(R.id.tv_recommend_goods)
        indexLayAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_recommend_goods -> {
                    startActivity(Intent(activity, GoodListActivity::class.java).fillIntentArguments(
                        "jumpType" to "1"
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
            }
        }

        binding.rvTuiJian.adapter = indexLayAdapter
        // Setting p to 1 before the request makes onSuccess clear and rebuild recommendList
        // instead of appending to it.
        binding.refreshLayout.setOnRefreshListener {
            p = 1
            getData()
        }
        // p goes up before the request; onError takes it back down, so the failed page is
        // requested again on the next load-more.
        binding.refreshLayout.setOnLoadMoreListener {
            p++
            getData()

        }
        // Does nothing until a load has succeeded and returned a non-empty location_url.
        binding.tvShar.clickWithTrigger {
            if(::homeBean.isInitialized && homeBean.location_url.isNotEmpty()){
                AgreementActivity.launch(requireContext(),homeBean.company_name,homeBean.location_url)
            }
        }
        binding.llSearch.clickWithTrigger {
            startActivity(Intent(activity, SearchActivity::class.java).fillIntentArguments()
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    override fun initData() {
        getData()
    }

    /**
     * Sends only the current p, so callers must set p before calling.
     */
    fun getData()
    {
        vm.home_data("p" to  p
        )
    }
    //获取最新的数据并重置加载更多状态
    fun getNewData() {
        p = 1;
        getData()
        binding.refreshLayout.resetNoMoreData()
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun startObserve() {
        super.startObserve()

        // These callbacks are only defined here; the observer at the end of this method calls
        // them, using this fragment as the lifecycle owner.
        val result = ResultBuilder<HomeBean>()
        result.onLoading = { showLoading() }
        // On a first-page error the list is reduced to one IndexLayBean with an empty
        // recommendList, so the adapter still draws the header row. A failed later page keeps the
        // list and is asked again next time.
        result.onError = { _, msg ->
            dismissLoading()
            toast(msg)
            if (p == 1) {
                binding.refreshLayout.finishRefresh(false)
                recommendList.clear()
                indexLayBeanList.clear()
                indexLayBeanList.add(
                    IndexLayBean(
                        recommendList
                    )
                )
                indexLayAdapter.notifyDataSetChanged()
            } else {
                p--
                binding.refreshLayout.finishLoadMore(false)
            }
        }
        // Only non-null data changes the screen; a null success just dismisses the loading state.
        result.onSuccess = {
            dismissLoading()
            it?.let {
                // Every successful page, load-more included, also rebuilds the banner, the
                // category grid and the featured row from the same response.
                homeBean=it
                //更新相关数据
                binding.tvCompanyName.text = homeBean.company_name
                binding.tvAppName.text = homeBean.app_name

                //banner
                initBanner()
                //菜单分类
                navList.clear()
                navList.addAll(homeBean.nav_list)
                // An extra entry with cat_id "0" is added last; initNavList treats "0" as "open
                // CategoryActivity without a cat_id".
                navList.add(NavListDTO("0","全部分类",""))
                initNavList()
                //精选好货
                exList.clear()
                exList.addAll(homeBean.ex_list)
                initExList()
                //推荐商品
                if (homeBean.recommend_list?.size ?:0 < pageSize) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    binding.refreshLayout.setNoMoreData(true)
                } else {
                    binding.refreshLayout.setNoMoreData(false)
                }
                // A first page clears recommendList; when that page is empty, the adapter's empty
                // view is turned on and nothing is added.
                if (p==1) {
                    binding.refreshLayout.finishRefresh()
                    recommendList.clear()
                    if(homeBean.recommend_list==null || homeBean.recommend_list?.isEmpty()==true){
                        indexLayAdapter.isUseEmpty = true
                    }else{
                        for ( i in homeBean.recommend_list!!) {
                            recommendList.add(i)
                        }
                    }

                    // The list is rebuilt around the same recommendList instance, so the adapter
                    // always sees one IndexLayBean.
                    indexLayBeanList.clear()
                    indexLayBeanList.add(
                        IndexLayBean(
                            recommendList
                        )
                    )
                    indexLayAdapter.notifyDataSetChanged()
                } else {
                    binding.refreshLayout.finishLoadMore()
                    // A later page only appends to recommendList; orEmpty treats a null list as no
                    // items.
                    for ( i in homeBean.recommend_list.orEmpty()) {
                        recommendList.add(i)
                    }
                    indexLayBeanList.clear()
                    indexLayBeanList.add(
                        IndexLayBean(
                            recommendList
                        )
                    )
                    indexLayAdapter.notifyDataSetChanged()
                }

                //首页弹框，每天首次进入时显示
                val time = getTime(Calendar.getInstance().time);
                if (time.equals(SPUtils.getInstance().getString("dataStr", ""))) {
                    // On the same day the popup is shown only while "isShow" is false, and
                    // indexDialog sets it to true, so later loads that day skip it.
                    if (!SPUtils.getInstance().getBoolean("isShow", false)) {
                        indexDialog(homeBean.tanchuang_info.pic)
                    }
                } else {
                    SPUtils.getInstance().put("dataStr", time);
                    indexDialog(homeBean.tanchuang_info.pic)
                }


            }
        }
        vm.home_dataData.observe(this, Observer { data ->
            when (data) {
                is StateData.Loading -> result.onLoading()
                is StateData.Success -> result.onSuccess(data.data)
                is StateData.Error -> result.onError(data.code, data.msg)
            }
        })

    }

    /***
     * 显示首页提示弹框
     */
    fun indexDialog(imgUrl: String) {
        // The flag is written before the popup opens, so it counts as shown even if the user
        // closes it without acting.
        SPUtils.getInstance().put("isShow", true)
        val popup = XPopup.Builder(requireContext())
            .asCustom(
                XIndexTipPopup(requireContext(),imgUrl,object :XIndexTipPopup.DialogDelegate{
                    override fun onSubmit() {
                        // Type "0" opens link_url in AgreementActivity and "2" opens the goods
                        // detail for item_id; any other type does nothing.
                        when(homeBean.tanchuang_info.type){
                            "0" -> {
                                AgreementActivity.launch(requireContext(),"",homeBean.tanchuang_info.link_url)
                            }

                            "2" -> {
                                val context = requireActivity()
                                val intent = Intent(context, GoodDetailActivity::class.java).fillIntentArguments(
                                    "goods_id" to homeBean.tanchuang_info.item_id
                                )
                                // FLAG_ACTIVITY_NEW_TASK is added only when the host is not an
                                // AppCompatActivity.
                                if (context !is AppCompatActivity) {
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                }
                                context.startActivity(intent)
                            }

                        }

                    }

                    override fun onCancel() {
                    }

                })
            )
        popup.show()
    }

    /**
     * 首页Banner 初始化
     */
    private fun initBanner() {
        xBanner.setBannerPlaceholderImg(R.mipmap.defult, ImageView.ScaleType.CENTER_CROP)
        // Pages come from homeBean.banner, each one inflated from layout_banner_custom_view.
        xBanner.setBannerData(R.layout.layout_banner_custom_view, homeBean.banner)
        xBanner.loadImage { banner, model, view, position ->
            val xBannerUrl: String = (model as BannerDTO).getXBannerUrl()
            val imageView = view.findViewById<ImageView>(R.id.ivImage)
            Glide.with(requireActivity())
                .load(xBannerUrl)
                .placeholder(R.mipmap.defult)
                .error(R.mipmap.defult)
                .into(imageView)
        }


        // Only banner types "0" (link page) and "2" (goods detail) lead anywhere; the other listed
        // types are empty branches.
        xBanner.setOnItemClickListener { banner, model, view, position ->
           when((model as BannerDTO).type) {
               "0" -> {
                   AgreementActivity.launch(requireContext(),"",model.link_url)
               }

               "1" -> {

               }

               "2" -> {
                   startActivity(
                       Intent(activity, GoodDetailActivity::class.java).fillIntentArguments(
                           "goods_id" to model.item_id
                       ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                   )
               }

               "3" -> {

               }

               "4" -> {

               }

           }

        }

        // The height is read after layout; until that happens, imageHeight keeps its old value.
        xBanner.post {
            imageHeight = xBanner.height
        }

        // initBanner runs on every load: the previous listener goes, so dy is counted once.
        binding.rvTuiJian.clearOnScrollListeners()
        binding.rvTuiJian.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // For example, with imageHeight 400 and ddy 100, alpha is 1 - 100/400 = 0.75; once
                // ddy is 400 or more, the background is fully hidden.
                ddy += dy;
                if (ddy <= 0) {
                    binding.ivBg.alpha = 1f
                    binding.tvCompanyName.setTextColor(Color.parseColor("#ffffff"));
                    binding.tvAppName.setTextColor(Color.parseColor("#ffa4bbf4"));
                    // At or above the top, the title is white over the full background and the
                    // status bar uses light text.
                    ImmersionBar.with(this@IndexFragment).statusBarDarkFont(false).keyboardEnable(true).init();
                } else if (1 <= ddy && ddy < imageHeight) {
                    binding.ivBg.visible()
                    // imageHeight is at least 2 in this branch, so the division cannot be by zero.
                    binding.ivBg.alpha = 1 - ddy.toFloat() / imageHeight

                    binding.ivBg.invalidate();
                    binding.tvCompanyName.setTextColor(Color.parseColor("#333333"));
                    binding.tvAppName.setTextColor(Color.parseColor("#666666"));
                    ImmersionBar.with(this@IndexFragment).statusBarDarkFont(true).keyboardEnable(true).init();
                } else {
                    binding.ivBg.alpha = 0f
                    binding.tvCompanyName.setTextColor(Color.parseColor("#333333"));
                    binding.tvAppName.setTextColor(Color.parseColor("#666666"));
                    ImmersionBar.with(this@IndexFragment).statusBarDarkFont(true).keyboardEnable(true).init();
                }
            }
        })
    }

    /**
     * 菜单分类
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun initNavList() {
        // A new layout manager is set on every load, but the spacing decoration is added only when
        // none exists, so the gaps do not grow with each load.
        rvNavList.setLayoutManager(GridLayoutManager(requireContext(), 4))
        if (rvNavList.getItemDecorationCount() == 0) {
            rvNavList.addItemDecoration(GridSpacingItemDecoration(4, 25, false));
        }
        // The listener reads navList at click time, so it uses the current entries, including the
        // "0" entry at the end.
        navListAdapter.setOnItemClickListener { adapter, view, position ->
            if(navList[position].cat_id=="0"){
                activity?.startActivity(Intent(activity, CategoryActivity::class.java).putExtras())
            }else{
                activity?.startActivity(Intent(activity, CategoryActivity::class.java).putExtras("cat_id" to navList[position].cat_id))
            }
        };
        rvNavList.setAdapter(navListAdapter);
        navListAdapter.notifyDataSetChanged()
    }

    /**
     *精选好货
     */
    private fun initExList() {
        // canScrollVertically returns false, so this row never takes vertical scroll.
        rvExList.setLayoutManager(object : LinearLayoutManager(requireContext(), HORIZONTAL, false) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        })
        // Positions index exList directly, because this adapter has no header.
        exListAdapter.setOnItemClick { view, position ->
            startActivity(
                Intent(activity, GoodDetailActivity::class.java).fillIntentArguments(
                    "goods_id" to exList[position].goods_id
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )

        }
        rvExList.setAdapter(exListAdapter)
        // Opens GoodListActivity with jumpType "0"; the "recommend" header in the list sends "1".
        tv_excellent_goods.clickWithTrigger {
            startActivity(Intent(activity, GoodListActivity::class.java).fillIntentArguments("jumpType" to "0")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /**
     * 获取年月日
     */
    private fun getTime(date: Date): String? {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(date);
    }

    /**
     * 切换tab 状态栏文字处理
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Uses the same ddy thresholds as the scroll listener to restore the status bar font when
        // this tab becomes visible; the light font is used only at or above the top.
        if (activity != null && isVisibleToUser) {
            if (ddy <= 0) {
                ImmersionBar.with(this).statusBarDarkFont(false).keyboardEnable(true).init();
            } else if (1 <= ddy && ddy < imageHeight) {
                ImmersionBar.with(this).statusBarDarkFont(true).keyboardEnable(true).init();
            } else {
                ImmersionBar.with(this).statusBarDarkFont(true).keyboardEnable(true).init();
            }
        }
    }
}
