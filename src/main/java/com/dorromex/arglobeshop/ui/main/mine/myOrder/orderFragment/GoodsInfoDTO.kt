/*
 * Describes one goods line of an order, and every field is a mutable string that starts empty.
 */
package com.dorromex.arglobeshop.ui.main.mine.myOrder.orderFragment

class GoodsInfoDTO {
    var goods_id: String =""
    var sku_id: String =""
    var goods_name: String=""
    var goods_img: String=""
    var is_valid: String=""
    var shop_price: String=""
    var buy_number: String=""
    var order_return_status: String=""
    var attr: String=""
}
