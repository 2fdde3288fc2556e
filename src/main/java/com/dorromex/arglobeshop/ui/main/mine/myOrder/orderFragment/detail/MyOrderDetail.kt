/*
 * Holds one order's details as parsed by OrderDetailResponseParser. Amounts, times, status and pay
 * type are all unparsed strings. Every string field starts empty and goods_info starts as an empty
 * list, so no field starts null.
 */
package com.dorromex.arglobeshop.ui.main.mine.myOrder.orderFragment.detail

import com.dorromex.arglobeshop.ui.main.mine.myOrder.orderFragment.GoodsInfoDTO

class MyOrderDetail {
    var order_id: String = ""
    var order_sn: String = ""
    var user_id: String = ""
    var order_status: String = ""
    var real_pay_amount: String = ""
    var express_amount: String = ""
    var add_time: String = ""
    var pay_type: String = ""
    var pay_time: String = ""
    var consignee: String = ""
    var mobile: String = ""
    var province: String = ""
    var city: String = ""
    var district: String = ""
    var address: String = ""
    var remark: String = ""
    var integral_preference_amount: String = ""
    var goods_info = ArrayList<GoodsInfoDTO>()
    var total_goods_price: String = ""
    var user_money: String = ""
}
