/*
 * Holds one goods line's fields as strings, including a selection flag that CarGoodsBeanAdapter
 * reads as "0" or "1".
 */
package com.dorromex.arglobeshop.ui.main.car

class CarGoodsBean {
    var cart_id: String = ""
    var goods_id: String = ""
    var goods_name: String = ""
    var buy_number: String = ""
    var goods_img: String = ""
    var shop_price: String = ""
    var sku_id: String = ""
    var is_selected: String = ""
    var attr: String = ""
}
