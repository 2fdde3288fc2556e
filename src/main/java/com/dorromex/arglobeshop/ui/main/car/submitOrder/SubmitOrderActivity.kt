/*
 * Runs the order confirmation screen for a direct purchase (jumpType 0) or a cart checkout
 * (jumpType 1). initData reads item identifiers from the intent, and getData asks the view model
 * for a quote; the observers in startObserve then fill in the address, goods list and price rows.
 * Choosing points in the popup or picking an address changes is_use_integral or address_id and
 * calls getData again, so the quote is recomputed with the new values. Submitting sends the same
 * fields to the submit endpoint; on success the screen opens PayOrderActivity and closes itself.
 */
package com.dorromex.arglobeshop.ui.main.car.submitOrder

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorromex.arglobeshop.net.ConstConfig
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dorromex.arglobeshop.base.BaseVMActivity
import com.dorromex.arglobeshop.databinding.ActivitySubmitOrderBinding
import com.dorromex.arglobeshop.dialog.XIntegralPopup
import com.dorromex.arglobeshop.ui.main.car.submitOrder.payOrder.PayOrderActivity
import com.dorromex.arglobeshop.ui.main.mine.UserInfoBean
import com.dorromex.arglobeshop.ui.main.mine.myAddress.MyAddressActivity
import com.dorromex.arglobeshop.ui.main.mine.myAddress.MyAddressBean
import com.dorromex.libs.core.clickWithTrigger
import com.dorromex.libs.core.gone
import com.dorromex.libs.core.visible
import com.dorromex.libs.state.ResultBuilder
import com.dorromex.libs.state.StateData
import com.dorromex.libs.utils.ext.fillIntentArguments
import com.dorromex.libs.utils.ext.getString
import com.dorromex.libs.utils.toast
import com.lxj.xpopup.XPopup
import java.text.DecimalFormat
import java.util.ArrayList

class SubmitOrderActivity : BaseVMActivity<SubmitOrderViewModel, ActivitySubmitOrderBinding>() {
    /**
     * Any value other than 0 or 1 makes getData and submitPage send no request.
     */
    var jumpType = 0//0直接购买 1购物车
    //直接购买
    var address_id = ""
    var goods_id = ""
    /**
     * Kept as a string because it goes straight into request parameters. initData turns the Int
     * extra into text, so 3 becomes "3".
     */
    var buy_goods_num = ""
    var sku_id = ""
    //购物车
    var cart_id = ""
    /**
     * Sent with every confirm and submit request. setTotalPrice also reads it to decide whether to
     * subtract the points deduction.
     */
    var is_use_integral = 1//是否使用积分抵扣：1是
    lateinit var userinfo: UserInfoBean
    lateinit var orderConfirmRightBean: OrderConfirmRightBean
    lateinit var orderConfirmBean: OrderConfirmBean
    /**
     * The adapter holds this same list instance, so setGoodInfo refills it in place rather than
     * replacing it.
     */
    var cartListDTOList=ArrayList<CartListDTO>()
    var submitOrderGoodAdapter = SubmitOrderGoodAdapter(cartListDTOList)
    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.ivBack.clickWithTrigger {
            finish()
        }
        binding.appBar.tvTitle.text = "确认订单"
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = submitOrderGoodAdapter
        binding.llIntegral.clickWithTrigger {
            // Needs userinfo, which is set only after getUserInfoData succeeds: until then the tap
            // does nothing.
            if (!::userinfo.isInitialized) return@clickWithTrigger
            XPopup.Builder(this)
                .asCustom(
                    XIntegralPopup(
                        this,
                        userinfo.user!!.integral,
                        is_use_integral,
                        object : XIntegralPopup.DialogDelegate {
                            // Stores the popup's choice and re-requests the quote so the prices
                            // reflect the new points setting.
                            override fun onSubmit(num: Int) {
                                is_use_integral=num
                                getData()
                            }

                            override fun onCancel() {
                            }

                        })
                )
                .show()
        }
        //提交订单
        binding.tvSubmit.clickWithTrigger {
            // Blocks submission locally until an address exists, so no submit request goes out
            // without address_id.
            if (address_id==""){
                ("请选择地址").toast()
                return@clickWithTrigger
            }
            submitPage()
        }
        binding.llAddress.clickWithTrigger {
            // Request code 101 is the value onActivityResult checks. Passing jumpType 1 opens the
            // address list in its picking mode.
            startActivityForResult(
                Intent(this, MyAddressActivity::class.java).fillIntentArguments("jumpType" to 1),
                101
            )
        }
    }

    /**
     * Chooses the confirm endpoint by jumpType and reads the remark fresh from the text field on
     * each call. It is called from initData, after the points popup and after an address is
     * picked; the results arrive in the observers set up in startObserve.
     */
    fun getData(){
        if (jumpType==0){
            vm.order_confirm_right(
                "goods_id" to goods_id,
                "buy_goods_num" to buy_goods_num,
                "sku_id" to sku_id,
                "address_id" to address_id,
                "remark" to binding.etRemark.text.toString().trim(),
                "is_use_integral" to is_use_integral
            )
        }else if (jumpType==1){
            vm.order_confirm(
                "cart_id" to cart_id,
                "address_id" to address_id,
                "remark" to binding.etRemark.text.toString().trim(),
                "is_use_integral" to is_use_integral
            )
        }
    }

    /**
     * Mirrors getData with the same parameters but calls the submit endpoints, whose results lead
     * to gotoPay.
     */
    fun submitPage() {
        if (jumpType==0){
            vm.order_submit_right(
                "goods_id" to goods_id,
                "buy_goods_num" to buy_goods_num,
                "sku_id" to sku_id,
                "address_id" to address_id,
                "remark" to binding.etRemark.text.toString().trim(),
                "is_use_integral" to is_use_integral
            )
        }else if (jumpType==1){
            vm.order_submit(
                "cart_id" to cart_id,
                "address_id" to address_id,
                "remark" to binding.etRemark.text.toString().trim(),
                "is_use_integral" to is_use_integral
            )
        }
    }

    /**
     * Each extra overrides its default only when present, so a direct purchase can leave cart_id
     * empty and a cart checkout can leave the goods fields empty. The quote and user info requests
     * then start one after the other.
     */
    override fun initData() {
        if (intent.hasExtra("jumpType")) {
            jumpType = intent.getIntExtra("jumpType",0)
        }
        if (intent.hasExtra("goods_id")) {
            goods_id = intent.getString("goods_id","")
        }
        if (intent.hasExtra("buy_goods_num")) {
            buy_goods_num = intent.getIntExtra("buy_goods_num",0).toString()
        }
        if (intent.hasExtra("sku_id")) {
            sku_id = intent.getString("sku_id","")
        }
        if (intent.hasExtra("cart_id")) {
            cart_id = intent.getString("cart_id","")
        }
        getData()
        vm.getUserInfo()
    }

    /**按请求状态分发到加载、成功、失败回调*/
    private inline fun <T> LiveData<StateData<T>>.observeState(owner: LifecycleOwner, init: ResultBuilder<T>.() -> Unit) {
        // The init block runs once to set the callbacks on a single ResultBuilder. After that,
        // each state the LiveData emits is routed to the matching callback.
        val result = ResultBuilder<T>()
        result.init()
        observe(owner, Observer<StateData<T>> { data ->
            when (data) {
                is StateData.Loading -> result.onLoading()
                is StateData.Success -> result.onSuccess(data.data)
                is StateData.Error -> result.onError(data.code, data.msg)
            }
        })
    }

    override fun startObserve() {
        //订单确认页数据（直接购买）
        vm.order_confirm_rightData.observeState(this) {
            onLoading = {
                showLoading()
            }
            // A failed quote closes the screen, because there is no price or item data to show.
            onError = { code, msg ->
                dismissLoading()
                msg.toast()
                finish()
            }
            // Copies goods_id, buy_number and sku_id back from the response, so a later submit
            // sends the values the server returned. The single product is wrapped as a one-item
            // list to reuse the cart adapter.
            onSuccess = { it ->
                dismissLoading()
                orderConfirmRightBean=it!!
                setAddressInfo(orderConfirmRightBean.address_arr!!)
                goods_id=it.goods_id
                buy_goods_num=it.buy_number
                sku_id=it.sku_id
                var cartListDTOList=ArrayList<CartListDTO>()
                cartListDTOList.clear()
                cartListDTOList.add(CartListDTO(it.goods_id,it.goods_name,it.buy_number,it.price,it.goods_img,it.sku_id,it.attr))
                setGoodInfo(cartListDTOList)
                setOrderInfo(orderConfirmRightBean)
            }
        }
        //订单确认页数据（购物车）
        vm.order_confirmData.observeState(this) {
            onLoading = {
                showLoading()
            }
            onError = { code, msg ->
                dismissLoading()
                msg.toast()
                finish()
            }
            // The cart quote already carries a list, which is handed to the adapter unchanged.
            onSuccess = { it ->
                dismissLoading()
                orderConfirmBean=it!!
                setAddressInfo(orderConfirmBean.address_info!!)
                setGoodInfo(it.cart_list)
                setOrderInfo(orderConfirmBean)
            }
        }
        //提交订单页（直接购买）
        vm.order_submit_rightData.observeState(this) {
            onLoading = {
                showLoading()
            }
            // A failed submit only shows the message and keeps the screen open, so the order can
            // be submitted again.
            onError = { code, msg ->
                dismissLoading()
                msg.toast()
            }
            onSuccess = { it ->
                dismissLoading()
                gotoPay(it!!)
            }
        }
        //提交订单页（购物车）
        vm.order_submitData.observeState(this) {
            onLoading = {
                showLoading()
            }
            onError = { code, msg ->
                dismissLoading()
                msg.toast()
            }
            onSuccess = { it ->
                dismissLoading()
                LiveEventBus.get<Any>(ConstConfig.refreshCart).post(1)
                gotoPay(it!!)
            }
        }
        //用户信息
        vm.getUserInfoData.observeState(this) {
            onLoading = {
                showLoading()
            }
            onError = { code, msg ->
                dismissLoading()
                msg.toast()
            }
            onSuccess = { it ->
                dismissLoading()
                userinfo=it!!
            }
        }
    }

    /**直接购买和购物车都是去支付页面*/
    fun gotoPay(submitBean: SubmitBean) {
        val context: Context = this
        // Passes the server's order_id and real_pay_amount to the payment screen.
        val intent = Intent(context, PayOrderActivity::class.java).fillIntentArguments(
            "real_pay_amount" to submitBean.real_pay_amount,
            "order_id" to submitBean.order_id
        )
        if (context !is AppCompatActivity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
        // Closes this screen after starting payment, so pressing back from payment does not return
        // to an already submitted confirmation.
        finish()
    }

    /**地址*/
    fun setAddressInfo(addressInfoDTO: AddressInfoDTO) {
        // An empty address_id from the server shows the placeholder view instead of the address
        // block. In that branch the field address_id is left as it was.
        if (addressInfoDTO.address_id==""){
            binding.tv1.visible()
            binding.ll1.gone()
        }else{
            binding.tv1.gone()
            binding.ll1.visible()
            address_id=addressInfoDTO.address_id
            binding.tvAName.text=addressInfoDTO.consignee
            binding.tvAMobile.text=addressInfoDTO.mobile
            // The parts of the address are joined with no separators.
            binding.tvAAddress.text=addressInfoDTO.province+addressInfoDTO.city+addressInfoDTO.district+addressInfoDTO.address
        }
    }

    /**商品信息*/
    fun setGoodInfo(list: List<CartListDTO>) {
        // Clearing and refilling the shared list, then notifying, keeps the adapter bound to the
        // same data.
        cartListDTOList.clear()
        cartListDTOList.addAll(list)
        submitOrderGoodAdapter.notifyDataSetChanged()
    }

    /**订单详情*/
    fun setOrderInfo(any: Any) {
        // The cast relies on the caller passing the bean type that matches jumpType:
        // OrderConfirmRightBean for 0, OrderConfirmBean for 1.
        if(jumpType==0){//直接购买
            val mData=any as OrderConfirmRightBean
            binding.tvPrice.text = "￥"+mData.total_price
            binding.tvFreight.text ="￥"+ mData.freight
            setTotalPrice(mData.total_price,mData.freight,mData.points_deduction_amount)
            binding.tvNum.text ="共"+ mData.buy_number+"件"
        }else if(jumpType==1){
            val mData=any as OrderConfirmBean
            var goodsTotal=0.00//总价
            var goodsNum=0//数量
            for (i in mData.cart_list) {
                goodsTotal+= i.buy_number.toInt()*i.shop_price.toDouble()
                goodsNum+=i.buy_number.toInt()
            }
            binding.tvPrice.text ="￥"+ DecimalFormat("0.00").format(goodsTotal)    //总价
            binding.tvFreight.text ="￥"+ mData.freight  //运费
            // The unformatted double text goes to setTotalPrice, for example "22.0", which parses
            // back to the same value.
            setTotalPrice(goodsTotal.toString(),mData.freight,mData.points_deduction_amount)
            binding.tvNum.text ="共"+ goodsNum+"件"
        }
    }

    /**选择地址回调*/
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from request 101 that carries a MyAddressBean changes the address;
        // cancelling leaves address_id as it was.
        if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {
                if (data!!.hasExtra("MyAddressBean")) {
                    val mData = data.getSerializableExtra("MyAddressBean") as MyAddressBean
                    address_id=mData.address_id
                    // Re-quotes because the address is sent with the confirm request and the
                    // response carries the freight shown on screen.
                    getData()
                }
            }
        }
    }

    /**总价 运费 积分可抵扣的钱，按是否使用积分计算合计*/
    fun setTotalPrice(total_price: String, freight: String, points_deduction_amount: String) {
        //积分可抵扣的钱
        if (points_deduction_amount.toDouble()==0.0){
            binding.llIntegral.gone()
        }else{
            binding.llIntegral.visible()
        }
        var resultPrice=0.00
        val d = DecimalFormat("0.00")
        // Example: total "100", freight "10", deduction "5". With is_use_integral 1 this gives
        // 105.00 and shows "-￥5"; with any other value it gives 110.00 and shows "-￥0".
        if(is_use_integral==1){
            //使用积分抵扣
            resultPrice=(total_price.toDouble()+freight.toDouble()-points_deduction_amount.toDouble())
            binding.tvPointsDeductionAmount.text ="-￥"+points_deduction_amount
        }else{
            //不使用积分抵扣
            resultPrice=(total_price.toDouble()+freight.toDouble())
            binding.tvPointsDeductionAmount.text ="-￥"+"0"
        }
        // Both total labels get the same value, formatted to two decimals.
        binding.tvTotalPrice2.text =  "￥"+d.format(resultPrice)
        binding.tvTotalPrice.text =  "￥"+d.format(resultPrice)
    }
}
