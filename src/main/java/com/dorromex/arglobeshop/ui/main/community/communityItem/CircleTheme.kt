/*
 * A community post with its author, counts and an optional linked product. Every value, counts
 * included, is a string that defaults to empty.
 */
package com.dorromex.arglobeshop.ui.main.community.communityItem

class CircleTheme {
    //商品信息
    var goods_info: GoodsInfoDTO? = null

    var id = ""
    var user_id = ""

    //内容
    var content = ""
    var view_num = ""
    var like_num = ""
    var comment_num = ""
    var topic_img = "" //图片集合
    var topic_video = ""
    var add_time = ""
    var top = ""
    var nick_name = ""
    var head_pic = ""
    var goods_id = ""
    var is_like = ""

    /**
     * A product summary held in goods_info. Its price and flags are strings too.
     */
    class GoodsInfoDTO {
        var goods_id = ""
        var is_special_offer = ""
        var goods_name = ""
        var shop_price = ""
        var goods_img = ""
    }
}
