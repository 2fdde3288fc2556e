/*
 * Gathers an order summary of price and freight strings plus the goods lines to show.
 */
package com.dorromex.arglobeshop.ui.main.car.submitOrder

class OrderConfirmBean {
    /**
     * Stays null until an address is set, so readers must check it.
     */
    var address_info: AddressInfoDTO? = null;
    var total_price: String = "";
    var freight: String = "";
    var express_name: String = "";
    var goods_usable_integral_str: String = "";
    var points_deduction_amount: String = "";
    var order_total: String = "";
    var cart_list: ArrayList<CartListDTO> = ArrayList()
}
