/*
 * Banner entry that feeds the XBanner carousel; both the image URL and the title it supplies come
 * from pic.
 */
package com.dorromex.arglobeshop.ui.main.index

import com.stx.xhb.androidx.entity.BaseBannerInfo

class BannerDTO : BaseBannerInfo {

    var type: String = ""
    var link_url: String = ""
    var item_id: String = ""
    /**
     * Unlike the other fields, this defaults to "0" rather than empty.
     */
    var activity_type: String = "0"
    var pic: String = ""

    override fun getXBannerUrl(): String = pic
    override fun getXBannerTitle(): String = pic
}
