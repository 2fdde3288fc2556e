/*
 * Holds one SKU's fields as strings that default to empty: its id, attribute name, prices, image
 * and goods number.
 */
package com.dorromex.arglobeshop.ui.main.index.goodList.detail

class GoodsSkuInfoBean {
    var sku_id = ""
    var sale_attr_name = ""
    var market_price = ""
    var shop_price = ""
    var goods_img = ""
    var goods_num = ""
}
