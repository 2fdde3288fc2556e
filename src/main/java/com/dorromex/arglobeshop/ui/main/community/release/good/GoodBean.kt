/*
 * A Serializable goods record that is passed between screens in an Intent. Every field is a string
 * that defaults to empty.
 */
package com.dorromex.arglobeshop.ui.main.community.release.good

import java.io.Serializable

class GoodBean : Serializable {
    var goods_id: String = ""
    var goods_name: String = ""
    var goods_desc: String = ""
    var goods_img: String = ""
    var sale_num: String = ""
    var shop_price: String = ""
}
