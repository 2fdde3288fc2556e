/*
 * Data holder for one product as the index screen receives it, covering normal price, points
 * exchange and activity details. Every field is a String that defaults to empty, so callers must
 * parse prices, counts and flags themselves and handle empty values.
 */
package com.dorromex.arglobeshop.ui.main.index

class GoodsBean {
    var goods_id = ""

    var goods_name = ""

    var goods_desc = ""

    var goods_img = ""

    // 销量
    var sale_num = ""

    // 原价
    var market_price = ""

    // 商城价
    var shop_price = ""

    //兑换需要积分
    var goods_integral = ""

    //是否可以兑换  1是可以  0是不可   2 活动
    var is_exchange = ""

    //默认0  1推荐商品
    var is_special_offer = ""

    //活动ID
    var special_offer = ""

    //商品活动类型（1直推返现，2限时抢购，3拼团）
    var activity_type = ""

    //活动价格
    var rush_price = ""

    //已购买人数
    var number_buyers = ""

    //限购,0不限购
    var quota = ""

    //活动商品ID
    var second_sale_id = ""

    //全返、半返
    var ratio = ""

    //限时抢购是否火热推荐
    var top = ""

    /**
     * Group-buy figures, kept as strings like the rest.
     */
    var group_id: String = ""
    var goods_number: String = ""
    var people_number: String = ""
    var group_goods_price: String = ""
    var total_number: String = ""


    /**
     * Time and status fields for the product's activity, also unparsed strings.
     */
    var end: String = ""
    var now_time: String = ""
    var end_time: String = ""
    var activity_status: String = ""
}
