/*
 * Receives WeChat SDK callbacks after a payment by handing each incoming intent to an IWXAPI built
 * with appId. The SDK then answers through onReq or onResp. onResp forwards the payment result
 * code on the LiveEventBus channel ConstConfig.wechatPay and closes the screen.
 */
package com.dorromex.arglobeshop.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.dorromex.arglobeshop.net.ConstConfig
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dorromex.arglobeshop.R
import com.dorromex.libs.utils.toast
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    private var api: IWXAPI? = null
    val appId = "YOUR_WECHAT_APP_ID"
    val appSecret = "YOUR_WECHAT_APP_SECRET"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wechat_pay_result)

        api = WXAPIFactory.createWXAPI(this, appId)

        api!!.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stores the new intent so later getIntent calls return it; api was already created in
        // onCreate.
        setIntent(intent)
        api!!.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
        toast("req openid = " + req.openId)
    }

    override fun onResp(resp: BaseResp) {
        //将支付结果码通过事件总线发出，然后关闭页面
        LiveEventBus.get<Any>(ConstConfig.wechatPay).post(resp.errCode)
        finish()
    }
}
