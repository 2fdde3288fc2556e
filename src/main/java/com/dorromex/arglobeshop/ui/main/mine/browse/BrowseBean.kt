/*
 * Holds one entry parsed from the user_browse_list reply; every field is a String that defaults to
 * empty.
 */
package com.dorromex.arglobeshop.ui.main.mine.browse

class BrowseBean {
    var goods_id: String = ""
    var goods_name: String = ""
    var shop_price: String = ""
    var market_price: String = ""
    var goods_img: String = ""
    var id: String = ""
    var sys_on_sale: String = ""
    var status: String = ""
    var is_special_offer: String = ""
    var goods_desc: String = ""
    var activity_type: String = ""
}
