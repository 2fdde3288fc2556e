/*
 * Holds one row's product list for IndexLayAdapter; the constructor's list replaces the empty
 * default by reference.
 */
package com.dorromex.arglobeshop.ui.main.index

class IndexLayBean(goodList: ArrayList<GoodsBean>) {
    var goodList: ArrayList<GoodsBean> = arrayListOf()

    init {
        this.goodList = goodList
    }
}
