/*
 * Holds one category's id, name and the goods items listed under it.
 */
package com.dorromex.arglobeshop.ui.main.index.category

import com.dorromex.arglobeshop.ui.main.index.GoodsBean

class CategoryListBean {


    var cat_id: String = ""
    var cat_name: String = ""
    var item_list: ArrayList<GoodsBean> = arrayListOf()


}
