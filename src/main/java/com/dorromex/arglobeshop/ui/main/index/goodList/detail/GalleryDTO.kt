/*
 * Holds one banner gallery entry. The one-argument constructor makes it an image, and the
 * two-argument constructor makes it a video with a thumbnail.
 */
package com.dorromex.arglobeshop.ui.main.index.goodList.detail

import com.stx.xhb.androidx.entity.BaseBannerInfo

class GalleryDTO :BaseBannerInfo{
    constructor(image_path: String) {
        this.image_path = image_path
    }
    constructor(goods_video: String,goods_video_thumb:String) {
         this.goods_video =goods_video
         this.goods_video_thumb=goods_video_thumb
    }
    var img_id = ""
    var goods_id = ""
    var image_path = ""
    var goods_video=""
    var goods_video_thumb=""
    /**
     * Video entries leave image_path empty, so the banner URL is empty for them.
     */
    override fun getXBannerUrl(): String {
        return image_path
    }

    override fun getXBannerTitle(): String? {
        return goods_id
    }
}
