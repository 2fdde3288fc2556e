/*
 * Response model of refund_submit, carrying the created refund_id as text.
 */
package com.dorromex.arglobeshop.ui.main.mine.myOrder.refund.sales

class RefundSubmitBean {
    var refund_id = ""
}
