/*
 * Holds pay parameters that Gson parses, with each field named after its JSON key.
 */
package com.dorromex.arglobeshop.ui.main.car.submitOrder.payOrder.weChatPay

import com.google.gson.annotations.SerializedName

/**
 * 微信支付返回信息
 */
class PayInfoBean {
    var appid = ""
    var noncestr = ""
    /**
     * In Kotlin, package is a keyword, so the JSON key "package" is mapped onto packageX.
     */
    @SerializedName("package")
    var packageX = ""
    var partnerid = ""
    var prepayid = ""
    var sign = ""
    /**
     * The timestamp is an Int and defaults to 0 when the key is absent.
     */
    var timestamp = 0
}
