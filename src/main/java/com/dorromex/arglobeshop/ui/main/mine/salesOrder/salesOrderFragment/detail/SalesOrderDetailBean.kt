/*
 * Models a refund detail response: the goods list plus an optional refund record whose fields are
 * all strings, each defaulting to empty, so unset values read as "" rather than null.
 */
package com.dorromex.arglobeshop.ui.main.mine.salesOrder.salesOrderFragment.detail

import com.dorromex.arglobeshop.ui.main.mine.myOrder.orderFragment.GoodsInfoDTO

class SalesOrderDetailBean{
    var goods_list: ArrayList<GoodsInfoDTO> = arrayListOf()
    /**
     * Null unless the parsed response supplies it, so readers must handle a response that has
     * goods but no refund record.
     */
    var refund_info: RefundInfoDTO? = null

    class RefundInfoDTO {
        var refund_id: String = ""
        var refund_order_sn: String = ""
        var order_sn: String = ""
        var refund_state: String = ""
        var reason: String = ""
        var description: String = ""
        var images: String = ""
        var amount: String = ""
        var add_time: String = ""
        var sku_id: String = ""
        var goods_id: String = ""
        var _string: String = ""
    }
}
