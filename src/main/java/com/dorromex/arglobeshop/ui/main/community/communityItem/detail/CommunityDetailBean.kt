/*
 * Holds a mutable community post detail together with its nested goods info and its reply list.
 * Text fields default to empty strings and the reply list defaults to empty, so only goods_info
 * can be null.
 */
package com.dorromex.arglobeshop.ui.main.community.communityItem.detail

class CommunityDetailBean {
    class GoodsInfoDTO {
        var goods_id: String = ""
        var goods_name: String = ""
        var shop_price: String = ""
        var goods_img: String = ""
        var is_special_offer: String = ""
    }

    /**
     * Stays null unless it is assigned.
     */
    var goods_info: GoodsInfoDTO? = null
    var id: String = ""
    var user_id: String = ""
    var content: String = ""
    var like_num: String = ""
    var comment_num: String = ""
    var topic_img: String = ""
    var topic_video: String = ""
    var topic_id: String = ""
    var toppic_name: String = ""
    var add_time: String = ""
    var goods_id: String = ""
    var view_num: String = ""
    var nick_name: String = ""
    var head_pic: String = ""
    var is_like: String = ""
    var circle_comment: ArrayList<ReplyBean> = java.util.ArrayList()

}
