/*
 * Holds one order item's display fields plus the user's review text, comment type and chosen
 * images for its row.
 */
package com.dorromex.arglobeshop.ui.main.mine.myOrder.evaluate

import com.luck.picture.lib.entity.LocalMedia

class EvaluateBean {
    var goods_id = ""
    var goods_name = ""
    var goods_img = ""
    var shop_price = ""
    var buy_number = ""
    var attr = ""
    var sale_attr_name = ""

    var content = ""
    var comment_type = "1"
    var imageList = ArrayList<LocalMedia>()
}
