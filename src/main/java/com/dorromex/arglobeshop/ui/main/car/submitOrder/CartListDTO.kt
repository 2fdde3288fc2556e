/*
 * Describes one goods line. The constructor fills seven fields, and every other field starts empty
 * until it is assigned.
 */
package com.dorromex.arglobeshop.ui.main.car.submitOrder

class CartListDTO(
    goods_id: String,
    goods_name: String,
    buy_number: String,
    price: String,
    goods_img: String,
    sku_id: String,
    attr: String
) {
    /**
     * cart_id and user_id are not constructor parameters, so the constructor alone leaves them
     * empty.
     */
    var cart_id: String = "";
    var user_id: String = "";
    var goods_id: String = goods_id;

    var goods_name: String = goods_name;
    var buy_number: String = buy_number;
    var price: String = price;
    var shop_price: String = "";
    var goods_img: String = goods_img
    var sku_id: String = sku_id
    var activity_type: String = ""
    var activity_id: String = ""
    var category_id: String = ""

    var is_post: String = "";
    var sale_attr_id: String = "";
    var sale_attr_name: String = "";
    var attr: String = attr
}
