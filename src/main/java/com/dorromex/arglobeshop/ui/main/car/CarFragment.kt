/*
 * Shows the shopping cart and, below it, a paged list of recommended goods. The cart lives in a
 * header view of the outer recommendation list, and its lines come only from vm.cart_list(). Every
 * cart action (select toggle, select all, quantity change, delete) is sent to the view model, and
 * each success fetches the whole cart again. Each cart_list result then recomputes the selected
 * count, the total price and the select-all icon. Click handlers read carGoodsBeanList and count
 * as last set by that result, and p tracks which recommendation page is being fetched.
 */
package com.dorromex.arglobeshop.ui.main.car

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorromex.arglobeshop.net.ConstConfig
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dorromex.arglobeshop.R
import com.dorromex.arglobeshop.base.BaseVMFragment
import com.dorromex.arglobeshop.databinding.FragmentCarBinding
import com.dorromex.arglobeshop.dialog.XCarNumPopup
import com.dorromex.arglobeshop.ui.main.car.submitOrder.SubmitOrderActivity
import com.dorromex.arglobeshop.ui.main.index.GoodsBean
import com.dorromex.arglobeshop.ui.main.index.goodList.detail.GoodDetailActivity
import com.dorromex.arglobeshop.utils.AccountUtils
import com.dorromex.libs.core.clickWithTrigger
import com.dorromex.libs.core.gone
import com.dorromex.libs.core.invisible
import com.dorromex.libs.core.visible
import com.dorromex.libs.state.ResultBuilder
import com.dorromex.libs.state.StateData
import com.dorromex.libs.utils.ext.fillIntentArguments
import com.dorromex.libs.utils.toast
import com.lxj.xpopup.XPopup
import java.text.DecimalFormat

class CarFragment :
    BaseVMFragment<CarViewModel, FragmentCarBinding>() {
    /**
     * Number of selected cart lines, recounted from zero in each non-empty cart_list result;
     * select all compares it with the list size to decide whether to select or deselect.
     */
    var count=0
    /**
     * Sum of buy_number times shop_price over the selected lines, rebuilt in the same pass as
     * count.
     */
    var count_price=0.0
    /**
     * Chooses what tvSubmit does: true deletes the selected lines, false opens order submission
     * with them; the right title button flips it.
     */
    var isEdit = false
    /**
     * Lives inside the header view, so it is only set in initView and must be set before any
     * cart_list result arrives.
     */
    lateinit var  recyclerViewCar:RecyclerView
    lateinit var layoutEmptyCar:  LinearLayout
    /**
     * Recommendation page number: 1 replaces the list, higher pages append; load more raises it
     * first and a failed later page lowers it again.
     */
    var p = 1
    /**
     * Holds every recommended good loaded so far, across pages.
     */
    var goodsBeanList = arrayListOf<GoodsBean>()
    /**
     * After each recommendation result this holds exactly one CarLayBean wrapping goodsBeanList.
     */
    var carLayBeanList = arrayListOf<CarLayBean>()
    /**
     * The adapter is bound to this list instance, so the list is changed in place with clear and
     * add and never reassigned.
     */
    var carLayAdapter = CarLayAdapter(carLayBeanList)
    var carGoodsBeanList = arrayListOf<CarGoodsBean>()
    /**
     * Bound to carGoodsBeanList, which the cart_list observer clears and refills in place.
     */
    var carGoodsBeanAdapter = CarGoodsBeanAdapter(carGoodsBeanList)
    /**
     * Comma-joined cart ids, rebuilt from empty on each select-all tap; for example ids 12 and 15
     * give "12,15".
     */
    var selectedCartIds = ""
    var unselectedCartIds = ""

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            appBar.ivBack.gone()
            appBar.tvTitle.text = "购物车"
            appBar.tvRight.visible()
            appBar.tvRight.text = "编辑"
            appBar.tvRight.clickWithTrigger {
                if (isEdit){
                    isEdit = false
                    appBar.tvRight.text = "编辑"
                    tvSubmit.text="结算"
                    tvStr.visible()
                    tvTotalPrice.visible()
                }else{
                    isEdit = true
                    appBar.tvRight.text = "完成"
                    tvSubmit.text="删除"
                    tvStr.invisible()
                    tvTotalPrice.invisible()
                }
            }
            //header
            val headView: View = layoutInflater.inflate(R.layout.layout_car_head, null)
            // The cart list and its empty layout sit in the header of the outer list, so they
            // scroll together with the recommendations.
            recyclerViewCar = headView.findViewById(R.id.recyclerViewCar)
            layoutEmptyCar = headView.findViewById(R.id.layoutEmptyCar)
            recyclerViewCar.layoutManager = LinearLayoutManager(requireContext())
            // The item-child listener below fires only for the view ids registered here.
            carGoodsBeanAdapter.addChildClickViewIds(R.id.ivSelected,R.id.ivAdd,R.id.ivSub,R.id.tvNum)
            carGoodsBeanAdapter.setOnItemChildClickListener { adapter, view, position ->
                val carGoodsBean = carGoodsBeanList[position]
                when(view.id){
                    R.id.ivSelected->{
                        // Only the string "1" counts as selected, so any other value is sent as
                        // "1".
                        var is_selected=if (carGoodsBean.is_selected=="1"){
                            "0"
                        }else{
                            "1"
                        }
                        vm.cart_goods_selected(
                            "is_selected" to is_selected,
                            "cart_id" to carGoodsBean.cart_id
                        )
                    }
                    R.id.ivAdd->{
                        // buy_number is a string, and toInt throws if it is not numeric; for
                        // example "3" is sent as 4.
                        val buy_number:Int = carGoodsBean.buy_number.toInt()+1
                        vm.save_cart_number(
                            "buy_number" to buy_number,
                            "cart_id" to carGoodsBean.cart_id
                        )
                    }
                    R.id.ivSub->{
                        var buy_number:Int = carGoodsBean.buy_number.toInt()

                        // A line never goes below 1: at 1 this tap sends nothing, and lines are
                        // removed only through edit mode.
                        if (buy_number>1){
                            buy_number-=1
                            vm.save_cart_number(
                                "buy_number" to buy_number,
                                "cart_id" to carGoodsBean.cart_id
                            )
                        }
                    }
                    R.id.tvNum->{
                        // The popup starts from the current buy_number; submit sends the chosen
                        // number as it is, and cancel sends nothing.
                        XPopup.Builder(requireContext()).asCustom(
                            XCarNumPopup(
                                requireContext(),
                                carGoodsBean.buy_number,
                                 object : XCarNumPopup.DialogDelegate {
                                     override fun onSubmit(num: Int) {
                                         vm.save_cart_number(
                                             "buy_number" to num,
                                             "cart_id" to carGoodsBean.cart_id
                                         )
                                     }

                                     override fun onCancel() {

                                     }

                                 }
                            )
                        ).show()                    }
                }
            }
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            // The header takes adapter position 0, which is why parentPosition is reduced by 1
            // when reading carLayBeanList.
            carLayAdapter.addHeaderView(headView)
            carLayAdapter.addChildClickViewIds(R.id.tvMore)
            carLayAdapter.setOnItemChildClickListener { adapter, view, position ->
            }
            recyclerViewCar.adapter = carGoodsBeanAdapter
            carLayAdapter.delegate = object : CarLayAdapter.DialogDelegate {
                // position indexes goodList inside the section, while parentPosition counts the
                // header; for example parentPosition 1 reads carLayBeanList[0].
                override fun onSubmit(position: Int, parentPosition: Int) {
                    val intent = Intent(activity, GoodDetailActivity::class.java)
                        .fillIntentArguments("goods_id" to  carLayBeanList[parentPosition-1].goodList[position].goods_id)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }
            }
            recyclerView.adapter = carLayAdapter
            // Pull to refresh reloads only the recommendations from page 1; the cart itself is not
            // fetched again here.
            refreshLayout.setOnRefreshListener {
                p = 1
                getData()
            }
            refreshLayout.setOnLoadMoreListener {
                p++
                getData()
            }
            //结算
            tvSubmit.clickWithTrigger {
                // Joins the selected ids with a trailing comma that is cut off below; for example
                // ids 12 and 15 give "12,15," and then "12,15".
                var cart_id=""
                for (i in carGoodsBeanList.indices){
                    val carGoodsBean = carGoodsBeanList[i]
                    if (carGoodsBean.is_selected=="1"){
                        cart_id+=carGoodsBean.cart_id+","
                    }
                }
                // With nothing selected only a toast appears and no request is sent or screen
                // opened.
                if (cart_id.isEmpty()){
                    toast("请选择商品")
                    return@clickWithTrigger
                }
                cart_id=cart_id.substring(0,cart_id.length-1)
                // In edit mode the ids go to delete; otherwise they go to SubmitOrderActivity with
                // jumpType 1.
                if (isEdit){
                    vm.cart_goods_del(
                        "cart_id" to cart_id,
                    )
                }else{
                    val intent = Intent(activity, SubmitOrderActivity::class.java)
                        .fillIntentArguments("jumpType" to 1,"cart_id" to cart_id)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }
            }
            //选择全部
            ivSelect.clickWithTrigger {
                // Both strings are cleared first so ids from earlier taps do not pile up.
                selectedCartIds=""
                unselectedCartIds=""
                for (i in carGoodsBeanList.indices){
                    val carGoodsBean = carGoodsBeanList[i]
                    if (carGoodsBean.is_selected=="1"){
                        selectedCartIds+=carGoodsBean.cart_id+","
                    }else{
                        unselectedCartIds+=carGoodsBean.cart_id+","
                    }
                }
                // The guard matters: on an empty string, substring(0, -1) would throw.
                if(selectedCartIds.isNotEmpty())
                selectedCartIds=selectedCartIds.substring(0,selectedCartIds.length-1)
                if(unselectedCartIds.isNotEmpty())
                unselectedCartIds=unselectedCartIds.substring(0,unselectedCartIds.length-1)
                // count comes from the most recent cart_list result. If every line is already
                // selected, all of them are deselected; otherwise only the ids in unselectedCartIds
                // are sent to be selected, so lines that are already selected are left alone.
                if (count==carGoodsBeanList.size){
                    vm.cart_goods_selected(
                        "is_selected" to "0",
                        "cart_id" to selectedCartIds
                    )
                }else{
                    vm.cart_goods_selected(
                        "is_selected" to "1",
                        "cart_id" to unselectedCartIds
                    )
                }
            }
        }
    }

    /**
     * Only sends the request; the result is handled by the cart_listData observer in startObserve.
     */
    fun getCarData(){
        vm.cart_list()
    }
    fun getData(){
        // Recommendations are requested only for a logged-in user. Otherwise p still changes, but
        // no request is made and the pull ends at once.
        if (AccountUtils.isLogin()){
            vm.recommended_for_you(
                "p" to p
            )
        } else {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
    }
    /**
     * resetNoMoreData lets load more work again after an earlier page ended the list.
     */
    fun getNewData(){
        p=1
        getData()
        binding.refreshLayout.resetNoMoreData()
    }
    /**
     * A page shorter than this is treated as the last one; for example 7 items stops further load
     * more.
     */
    val pageSize = 10

    override fun lazyLoadData() {
    }

    /**
     * Recommendations are always requested here, and getData does its own login check; the cart is
     * fetched only for a logged-in user.
     */
    override fun initData() {
        getNewData()
        if (AccountUtils.isLogin()){
            getCarData()
        }
    }
    /**
     * Observers are tied to this fragment; a refreshCart event on the bus fetches the cart again.
     */
    override fun startObserve() {
        //接收购物车刷新事件
                LiveEventBus.get<Any>(ConstConfig.refreshCart).observe(this) { t ->
                    getCarData()
                }
        // A quantity change does not patch the line locally; success fetches the whole cart again,
        // which recomputes the totals.
        vm.save_cart_numberData.observe(this, ResultBuilder<List<String>>().apply {
            onLoading = {
                showLoading()
            }
            onError = { _, msg ->
                dismissLoading()
                toast(msg)
            }
            onSuccess = {
                dismissLoading()
                getCarData()
            }
        }.let { result ->
            Observer<StateData<List<String>>> { state ->
                when (state) {
                    is StateData.Loading -> result.onLoading()
                    is StateData.Success -> result.onSuccess(state.data)
                    is StateData.Error -> result.onError(state.code, state.msg)
                }
            }
        })
        // A selection change works the same way: success fetches the cart again, so the icon and
        // total follow the server.
        vm.cart_goods_selectedData.observe(this, ResultBuilder<List<String>>().apply {
            onLoading = {
                showLoading()
            }
            onError = { _, msg ->
                dismissLoading()
                toast(msg)
            }
            onSuccess = {
                dismissLoading()
                getCarData()
            }
        }.let { result ->
            Observer<StateData<List<String>>> { state ->
                when (state) {
                    is StateData.Loading -> result.onLoading()
                    is StateData.Success -> result.onSuccess(state.data)
                    is StateData.Error -> result.onError(state.code, state.msg)
                }
            }
        })
        // After a delete the cart is fetched again, which also updates the empty layout and the
        // bottom bar.
        vm.cart_goods_delData.observe(this, ResultBuilder<String>().apply {
            onLoading = {
                showLoading()
            }
            onError = { _, msg ->
                dismissLoading()
                toast(msg)
            }
            onSuccess = {
                dismissLoading()
                getCarData()
            }
        }.let { result ->
            Observer<StateData<String>> { state ->
                when (state) {
                    is StateData.Loading -> result.onLoading()
                    is StateData.Success -> result.onSuccess(state.data)
                    is StateData.Error -> result.onError(state.code, state.msg)
                }
            }
        })

        // Success assumes non-null data, since it!! throws on null. Whether the cart is empty or
        // not, the line count is posted on refreshCartNum at the end.
        vm.cart_listData.observe(this, ResultBuilder<List<CarGoodsBean>>().apply {
            onLoading = {
                showLoading()
            }
            onError = { _, msg ->
                dismissLoading()
                toast(msg)
            }
            onSuccess = {
                dismissLoading()
                carGoodsBeanList.clear()
                carGoodsBeanList.addAll(it!!)
                carGoodsBeanAdapter.notifyDataSetChanged()
                if (carGoodsBeanList.isEmpty()){
                    // With an empty cart the cart list and the bottom bar cd are hidden and the
                    // empty layout is shown.
                    recyclerViewCar.gone()
                    layoutEmptyCar.visible()
                    binding.cd.gone()
                }else{
                    recyclerViewCar.visible()
                    layoutEmptyCar.gone()
                    binding.cd.visible()
                    // Both totals start from zero so each result replaces the last one; for an
                    // empty cart they are left as they were.
                    count=0
                    count_price=0.0
                    for (i in carGoodsBeanList.indices){
                        val carGoodsBean = carGoodsBeanList[i]
                        if (carGoodsBean.is_selected=="1"){
                            // For example a selected line with buy_number "2" and shop_price
                            // "24.5" adds 49.0.
                            count++
                            count_price+=carGoodsBean.buy_number.toInt()*(carGoodsBean.shop_price.toDouble())
                        }
                    }
                    // The icon shows as selected only when every line is selected.
                    if (count==carGoodsBeanList.size){
                        binding.ivSelect.setImageResource(R.mipmap.ddjs_icon_redio_s)
                    }else{
                        binding.ivSelect.setImageResource(R.mipmap.ddjs_icon_redio_n)
                    }
                    // "0.00" always prints two decimals and a leading zero below 1. For example,
                    // 49.0 shows as "￥49.00" and 0.5 as "￥0.50".
                    val df = DecimalFormat("0.00")
                    binding.tvTotalPrice.text="￥"+df.format(count_price)
                }
                LiveEventBus.get<Any>(ConstConfig.refreshCartNum).post(carGoodsBeanList.size)
            }
        }.let { result ->
            Observer<StateData<List<CarGoodsBean>>> { state ->
                when (state) {
                    is StateData.Loading -> result.onLoading()
                    is StateData.Success -> result.onSuccess(state.data)
                    is StateData.Error -> result.onError(state.code, state.msg)
                }
            }
        })
        vm.recommended_for_youData.observe(this, ResultBuilder<List<GoodsBean>>().apply {
            onLoading = {
                showLoading()
            }
            // A failed first page clears the recommendations, but one empty section is kept so the
            // adapter still renders. A failed later page keeps the list and is asked again next time.
            onError = { _, msg ->
                dismissLoading()
                toast(msg)
                if (p == 1) {
                    // finishRefresh(false) ends the pull as failed.
                    binding.refreshLayout.finishRefresh(false)
                    goodsBeanList.clear()
                    carLayBeanList.clear()
                    carLayBeanList.add(CarLayBean(goodsBeanList))
                    carLayAdapter.notifyDataSetChanged()
                } else {
                    // Lowering p lets the next load more ask for the same page again.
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
                    if (it.isNullOrEmpty()) {
                        // An empty first page turns on the adapter's empty view, and the list is
                        // still rebuilt with one empty section.
                        carLayAdapter.isUseEmpty = true
                    } else {
                        it.forEach { bean ->
                            goodsBeanList.add(bean)
                        }
                    }
                        // The single section is rebuilt around the refilled goodsBeanList, and the
                        // whole adapter is redrawn.
                        carLayBeanList.clear()
                        carLayBeanList.add(CarLayBean(goodsBeanList))
                        carLayAdapter.notifyDataSetChanged()
                } else {
                    binding.refreshLayout.finishLoadMore()
                    // The page is appended to the goods kept from earlier pages, then the single
                    // section is rebuilt around all of them.
                    it?.forEach { bean ->
                        goodsBeanList.add(bean)
                    }
                    carLayBeanList.clear()
                    carLayBeanList.add(CarLayBean(goodsBeanList))
                    carLayAdapter.notifyDataSetChanged()
                }
            }
        }.let { result ->
            Observer<StateData<List<GoodsBean>>> { state ->
                when (state) {
                    is StateData.Loading -> result.onLoading()
                    is StateData.Success -> result.onSuccess(state.data)
                    is StateData.Error -> result.onError(state.code, state.msg)
                }
            }
        })
    }
}
