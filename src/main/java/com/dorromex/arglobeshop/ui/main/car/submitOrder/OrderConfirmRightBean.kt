/*
 * Carries the same price summary as OrderConfirmBean, but holds a single item's goods fields flat
 * instead of in a list.
 */
package com.dorromex.arglobeshop.ui.main.car.submitOrder

class OrderConfirmRightBean {
    /**
     * The address sits under address_arr here, not address_info.
     */
    var address_arr: AddressInfoDTO? = null;
    var total_price: String = "";
    var freight: String = "";
    var goods_usable_integral_str: String = "";
    var points_deduction_amount: String = "";
    var order_total: String = "";
    var address_id: String = "";
    var goods_id: String = "";
    var sku_id: String = "";
    var buy_number: String = "";
    var goods_name: String = "";
    var goods_img: String = "";
    var price: String = "";
    var attr: String = "";
}
