/*
 * Wraps one goods list that GoodDetailLayAdapter shows as a grid row.
 */
package com.dorromex.arglobeshop.ui.main.index.goodList.detail

import com.dorromex.arglobeshop.ui.main.index.GoodsBean

class GoodDetailLayBean (var goodList: ArrayList<GoodsBean>) {

}
