/*
 * Holds one sales-order record, mostly as strings with empty defaults plus a goods_info list,
 * which SalesOrderAdapter reads to fill a row.
 */
package com.dorromex.arglobeshop.ui.main.mine.salesOrder.salesOrderFragment

import com.dorromex.arglobeshop.ui.main.mine.myOrder.orderFragment.GoodsInfoDTO

class SalesOrderBean {
    var refund_order_sn: String = ""
    var order_sn: String = ""
    var refund_id: String = ""
    var goods_num: String = ""
    /**
     * The empty default matches no branch in SalesOrderAdapter, so both buttons stay hidden.
     */
    var refund_state: String = ""
    var refund_type: String = ""
    var goods_id: String = ""
    var sku_id: String = ""
    var express_order_number: String = ""
    var amount: String = ""
    var goods_info: ArrayList<GoodsInfoDTO> = arrayListOf()
    var refund_amount: String = ""
    var _string: String = ""
}
