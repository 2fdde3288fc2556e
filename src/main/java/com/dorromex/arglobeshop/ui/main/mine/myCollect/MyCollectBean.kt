package com.dorromex.arglobeshop.ui.main.mine.myCollect

class MyCollectBean {

    /**
     * 0: "favorite_id": "收藏id",
     * 1: "goods_id": "商品id",
     * 2: "goods_name": "商品名称",
     * 3: "goods_desc": "商品描述",
     * 4: "shop_price": "现价",
     * 5: "market_price": "原价",
     * 6: "goods_img": "商品图片",
     * 7: "is_special_offer": "1是限时抢购"
     */

    var favorite_id: String = ""
    var goods_id: String = ""
    var goods_name: String = ""
    var goods_desc: String = ""
    var shop_price: String = ""
    var market_price: String = ""
    var goods_img: String = ""
    var is_special_offer: String = ""

}
