/*
 * Lets the user pick one of three payment methods for an order and submits the matching request
 * through the view model. The order id and amount arrive as intent extras in initData, and the
 * chosen method is kept in payType, which setTab mirrors onto three radio icons. An Alipay
 * response is an order string that a background thread hands to the Alipay SDK; the outcome comes
 * back to mHandler on the main thread. A WeChat response is turned into a PayReq, and the outcome
 * arrives later as a LiveEventBus event, while the simulated request finishes as soon as its
 * response succeeds. Each successful route ends in payResult, which refreshes the order list and
 * opens the result screen.
 */
package com.dorromex.arglobeshop.ui.main.car.submitOrder.payOrder

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.alipay.sdk.app.PayTask
import com.dorromex.arglobeshop.net.ConstConfig
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dorromex.arglobeshop.R
import com.dorromex.arglobeshop.base.BaseVMActivity
import com.dorromex.arglobeshop.databinding.ActivityPayOrderBinding
import com.dorromex.arglobeshop.ui.main.car.submitOrder.payOrder.alipay.AuthResult
import com.dorromex.arglobeshop.ui.main.car.submitOrder.payOrder.alipay.PayResult
import com.dorromex.arglobeshop.ui.main.car.submitOrder.payOrder.result.PayResultActivity
import com.dorromex.arglobeshop.ui.main.car.submitOrder.payOrder.weChatPay.PayInfoBean
import com.dorromex.libs.core.clickWithTrigger
import com.dorromex.libs.state.ResultBuilder
import com.dorromex.libs.state.StateData
import com.dorromex.libs.utils.ext.fillIntentArguments
import com.dorromex.libs.utils.ext.getString
import com.dorromex.libs.utils.toast
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class PayOrderActivity : BaseVMActivity<PayOrderViewModel, ActivityPayOrderBinding>() {
    /**
     * Starts at 1, so the first option (ll1/iv1) is selected when the screen opens; the three rows
     * set it to 1, 2 or 3.
     */
    private var payType: Int = 1

    fun getPayType(): Int {
        return payType
    }

    fun setPayType(payType: Int) {
        this.payType = payType
    }

    /**
     * Read from the intent and used only for the amount label; it is not sent with any pay
     * request.
     */
    private var real_pay_amount=""
    fun getReal_pay_amount(): String {
        return real_pay_amount
    }

    fun setReal_pay_amount(real_pay_amount: String) {
        this.real_pay_amount = real_pay_amount
    }

    /**
     * Stays empty if the intent has no order_id extra, and is then sent empty with whichever
     * request is submitted.
     */
    private var order_id: String = ""
    fun getOrder_id(): String {
        return order_id
    }
    fun setOrder_id(order_id: String) {
        this.order_id = order_id
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.ivBack.clickWithTrigger {
            finish()
        }
        binding.appBar.tvTitle.text="订单结算"
        // Paints the default selection before any click, so the icons match payType from the
        // start.
        setTab(payType)
        binding.ll1.clickWithTrigger {
            setPayType(1)
            setTab(payType)
        }
        binding.ll2.clickWithTrigger {
            setPayType(2)
            setTab(payType)
        }
        binding.ll3.clickWithTrigger {
            setPayType(3)
            setTab(payType)
        }
        binding.tvSubmit.clickWithTrigger {
            // A payType of 1 or 2 picks a dedicated request. Any other value falls through to
            // order_pay_simulated, which always sends pay_type 3.
            when(payType){
                1-> vm.order_pay_alipay("order_id" to order_id,"pay_type" to payType)
                2-> vm.order_pay_wechat("order_id" to order_id,"pay_type" to payType)
                else-> vm.order_pay_simulated("order_id" to order_id,"pay_type" to 3)
            }
        }
    }
    /**
     * Resets all three icons to unselected and then marks one, so exactly one shows as selected
     * for 1, 2 or 3; any other value leaves all three unselected.
     */
    fun setTab(payType: Int){

        binding.iv1.setImageResource(R.mipmap.ddjs_icon_redio_n)
        binding.iv2.setImageResource(R.mipmap.ddjs_icon_redio_n)
        binding.iv3.setImageResource(R.mipmap.ddjs_icon_redio_n)
        when(payType){
            1->{
                binding.iv1.setImageResource(R.mipmap.ddjs_icon_redio_s)
            }
            2->{
                binding.iv2.setImageResource(R.mipmap.ddjs_icon_redio_s)
            }
            3->{
                binding.iv3.setImageResource(R.mipmap.ddjs_icon_redio_s)
            }
        }
    }
    /**
     * Each extra is read only when present, so a missing one keeps the field's empty default.
     */
    override fun initData() {
        if (intent.hasExtra("real_pay_amount")){
            real_pay_amount=intent.getString("real_pay_amount")
            // For example, an extra of "12.50" is shown as "￥12.50".
            binding.tvRealPayAmount.text="￥"+real_pay_amount
        }
        if (intent.hasExtra("order_id")){
            order_id=intent.getString("order_id")
        }
    }

    override fun startObserve() {
        // The WeChat outcome is delivered on this bus key rather than by the request observer: 0
        // counts as paid and goes to payResult, -1 and -2 show a cancel toast, and any other code
        // is ignored.
        LiveEventBus.get<Any>(ConstConfig.wechatPay).observe(this){
            when(it as Int){
                0->{
                    payResult()
                }
                -1,-2->{
                    toast("取消支付")
                }
            }
        }
        // Handles the Alipay order string: loading and error only toggle the spinner and toast,
        // while success starts the SDK payment.
        val alipayResult = ResultBuilder<String>().apply {
            onLoading = { showLoading() }
            onError = { code, msg ->
                dismissLoading()
                toast(msg)
            }
            onSuccess = {
                dismissLoading()
                try {
                    // The SDK pay call runs on a separate thread, and its raw result is posted to
                    // mHandler as an SDK_PAY_FLAG message. Toasts and navigation therefore happen
                    // on the thread the Handler was created on.
                    object : Thread() {
                        override fun run() {
                            // 构造PayTask 对象
                            val alipay = PayTask(this@PayOrderActivity)
                            // 调用支付接口，获取支付结果
                            val result = alipay.pay(it!!, true)
                            val msg = Message()
                            msg.what = SDK_PAY_FLAG
                            msg.obj = result
                            mHandler.sendMessage(msg)
                        }
                    }.start()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
        // Forwards each StateData of the Alipay request to the matching builder callback.
        vm.order_pay_alipayData.observe(this){
            when (it) {
                is StateData.Loading -> alipayResult.onLoading()
                is StateData.Success -> alipayResult.onSuccess(it.data)
                is StateData.Error -> alipayResult.onError(it.code, it.msg)
            }
        }
        // Handles the WeChat prepay data returned by the server.
        val wechatResult = ResultBuilder<PayInfoBean>().apply {
            onLoading = { showLoading() }
            onError = { code, msg ->
                dismissLoading()
                toast(msg)
            }
            // Registers the app id from the response and then sends a PayReq built field by field
            // from it; the numeric timestamp is turned into a string. sendReq does not return the
            // payment result, which comes back through the wechatPay bus event observed above.
            onSuccess = {
                dismissLoading()
                //注册
                val msgApi = WXAPIFactory.createWXAPI(this@PayOrderActivity, it!!.appid, true)
                msgApi.registerApp(it.appid)
                val req = PayReq()
                req.appId = it.appid
                req.partnerId = it.partnerid
                req.prepayId = it.prepayid
                req.packageValue = it.packageX
                req.nonceStr = it.noncestr
                req.timeStamp = "${it.timestamp}"
                req.sign = it.sign
                msgApi.sendReq(req)

            }
        }
        // Forwards each StateData of the WeChat request to the matching builder callback.
        vm.order_pay_wechatData.observe(this){
            when (it) {
                is StateData.Loading -> wechatResult.onLoading()
                is StateData.Success -> wechatResult.onSuccess(it.data)
                is StateData.Error -> wechatResult.onError(it.code, it.msg)
            }
        }
        // The simulated request needs no client SDK step, so a successful response, whatever its
        // list contents, goes straight to payResult.
        val simulatedResult = ResultBuilder<List<String>>().apply {
            onLoading = { showLoading() }
            onError = { code, msg ->
                dismissLoading()
                toast(msg)
            }
            onSuccess = {
                dismissLoading()
                payResult()

            }
        }
        // Forwards each StateData of the simulated request to the matching builder callback.
        vm.order_pay_simulatedData.observe(this){
            when (it) {
                is StateData.Loading -> simulatedResult.onLoading()
                is StateData.Success -> simulatedResult.onSuccess(it.data)
                is StateData.Error -> simulatedResult.onError(it.code, it.msg)
            }
        }
    }

    /**
     * Posts 1 to the refreshOrderList key so order lists reload, then opens PayResultActivity and
     * finishes this screen, so Back does not return to the payment page.
     */
    fun payResult(){
        LiveEventBus.get<Any>(ConstConfig.refreshOrderList).post(1)
        val context: Context = this
        val resultIntent = Intent(context, PayResultActivity::class.java).fillIntentArguments()
        if (context !is AppCompatActivity) {
            resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(resultIntent)
        finish()
    }
    /**
     * Message codes that pick the branch in mHandler: the payment thread sends SDK_PAY_FLAG, and
     * SDK_AUTH_FLAG selects the authorization branch.
     */
    private val SDK_PAY_FLAG = 1
    private val SDK_AUTH_FLAG = 2
    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler() {
        @SuppressWarnings("unchecked")
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    try {
                        // Parses the raw string that the payment thread put in msg.obj; only
                        // status 9000 moves on to the result screen.
                        val result = PayResult(msg.obj as String)
                        result.getResult() // 同步返回需要验证的信息
                        val resultStatus: String? = result.getResultStatus()
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            payResult()
                        } else {
                            // 判断resultStatus 为非9000则代表可能支付失败
                            if (TextUtils.equals(resultStatus, "8000")) {
                                toast("正在处理中")
                            } else if (TextUtils.equals(resultStatus, "4000")) {
                                toast("订单支付失败")
                            } else if (TextUtils.equals(resultStatus, "6001")) {
                                toast("支付取消")
                            } else if (TextUtils.equals(resultStatus, "6002")) {
                                toast("支付失败，网络连接出错")
                            } else {
                                toast("支付失败,请稍后重试")
                            }
                        }
                    }catch (e:Exception){
                        // A result that cannot be parsed closes the screen. A recognised failure
                        // status only shows a toast and leaves the screen open for another
                        // attempt.
                        toast("订单支付失败")
                        finish()
                    }

                }
                SDK_AUTH_FLAG -> {
                    // The authorization branch needs both status 9000 and result code 200 for
                    // success; in either case it only shows a toast with the auth code and does
                    // not navigate.
                    @SuppressWarnings("unchecked") val authResult = AuthResult(msg.obj as Map<String,
                            String>, true)
                    val resultStatus: String? = authResult.getResultStatus()

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000")
                        && TextUtils.equals(authResult.getResultCode(), "200")
                    ) {
                        val msgText = String.format("authCode:%s",
                            authResult.getAuthCode())
                        toast("授权成功\n$msgText")
                    } else {
                        // 其他状态值则为授权失败
                        val msgText = String.format("authCode:%s",
                            authResult.getAuthCode())
                        toast("授权失败" + msgText)
                    }
                }
            }
        }
    }
}
