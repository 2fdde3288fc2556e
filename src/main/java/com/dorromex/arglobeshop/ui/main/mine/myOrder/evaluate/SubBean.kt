/*
 * Holds one evaluation entry as four mutable strings, and init copies each constructor argument
 * over the empty default.
 */
package com.dorromex.arglobeshop.ui.main.mine.myOrder.evaluate

class SubBean(goods_id: String, content: String, comment_type: String, images: String
) {
    var goods_id: String=""
    var content: String=""
    var comment_type: String=""
    var images: String=""
    init {
        this.goods_id = goods_id
        this.content = content
        this.comment_type = comment_type
        this.images = images
    }
}
