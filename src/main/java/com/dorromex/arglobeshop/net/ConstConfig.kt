/*
 * Holds string keys, each equal to its own name, that callers share to refer to actions such as
 * cart, collect or list refreshes.
 */
package com.dorromex.arglobeshop.net

object ConstConfig {

    //微信支付结果
    const val wechatPay = "wechatPay"
    const val refreshCart = "refreshCart"

    //侦听购物车数量变化
    const val refreshCartNum = "refreshCartNum"
    const val refreshCollect = "refreshCollect"

    //搜索列表
    const val search = "search"
    const val refreshOrderList = "refreshOrderList"
    const val refreshAfterSalesList = "refreshAfterSalesList"
}
