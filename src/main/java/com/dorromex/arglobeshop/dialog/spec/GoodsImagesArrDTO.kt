/*
 * Holds one image with its sku, sale attribute and price, all kept as strings.
 */
package com.dorromex.arglobeshop.dialog.spec

class GoodsImagesArrDTO {
    /*商品图片*/
    var goods_img = ""

    var sku_id = ""
    var sale_attr_id = ""
    var sale_attr_name = ""
    var shop_price = ""
}
