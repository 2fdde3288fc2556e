/*
 * Models a product detail response as product info plus gallery, spec, image and comment lists.
 * Each list starts empty, so callers can iterate it without null checks. goods_info stays null
 * until it is assigned.
 */
package com.dorromex.arglobeshop.ui.main.index.goodList.detail

import com.dorromex.arglobeshop.dialog.spec.GoodsImagesArrDTO
import com.dorromex.arglobeshop.dialog.spec.GoodsSpecDTO
import com.dorromex.arglobeshop.ui.main.index.goodList.detail.comment.CommentBean

class GoodDetailBean {
    var goods_info: GoodsInfoDTO? = null
    var gallery = ArrayList<GalleryDTO>()
    var goods_spec = ArrayList<GoodsSpecDTO>()
    var goods_images_arr = ArrayList<GoodsImagesArrDTO>()
    var comment=ArrayList<CommentBean>()
    class GoodsInfoDTO {
        var goods_id = ""
        var goods_name = ""
        var goods_img = ""
        var cat_id = ""
        // Prices and storage are strings, so they need parsing before any arithmetic. The defaults
        // "0.00" and "0" apply until another value is assigned.
        var market_price = "0.00"
        var content = ""
        var storage = "0"
        var sale_num = ""
        var comment_num = ""
        var shop_price = "0.00"
        var goods_video = ""
        var goods_video_thumb = ""
        var goods_desc = ""
        var is_special_offer = ""
        var is_favorite = ""
        var address = ""
        //好评率
        var high_praise=""
        //当前时间
        var now_time=""
    }

}
