/*
 * Data for the home screen: banners, navigation entries, recommended and exchange product lists,
 * app and company details, and one popup entry. Every list and the popup start out empty, not
 * null.
 */
package com.dorromex.arglobeshop.ui.main.index

class HomeBean {
    var act: String = "0"
    var banner: ArrayList<BannerDTO> = arrayListOf()
    var nav_list: ArrayList<NavListDTO> = arrayListOf()
    var recommend_list: ArrayList<GoodsBean> = arrayListOf()
    var ex_list: ArrayList<GoodsBean> = arrayListOf()
    var company_name: String = ""
    var location_url: String = ""
    var app_name: String = ""

    /**
     * Starts as an empty instance, so reading its fields is null-free unless the field is
     * reassigned.
     */
    var tanchuang_info: TanchuangInfoDTO  =TanchuangInfoDTO()

    class TanchuangInfoDTO {
        var type: String = ""
        var item_id: String = ""
        var link_url: String = ""
        var pic: String = ""
    }

}
