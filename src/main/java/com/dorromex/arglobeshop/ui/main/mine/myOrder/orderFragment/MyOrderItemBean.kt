/*
 * Holds one order's fields as strings, with its goods lines in goods_info and an empty default for
 * every field.
 */
package com.dorromex.arglobeshop.ui.main.mine.myOrder.orderFragment

class MyOrderItemBean {
    var order_id = ""
    var order_sn = ""
    var order_status = ""
    var pay_status = ""
    var pay_type = ""
    var user_id = ""
    var total_amount = ""
    var goods_info = arrayListOf<GoodsInfoDTO>()
    var user_money = ""
}
