/*
 * Wraps the goods list shown in one CarLayAdapter row; the constructor's list replaces the empty
 * default.
 */
package com.dorromex.arglobeshop.ui.main.car

import com.dorromex.arglobeshop.ui.main.index.GoodsBean

class CarLayBean(goodList : ArrayList<GoodsBean>){
    var goodList:ArrayList<GoodsBean> = ArrayList()
    init {
        this.goodList = goodList
    }
}
