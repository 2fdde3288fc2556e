/*
 * Response model of the refund_amount request, with the amount kept as text.
 */
package com.dorromex.arglobeshop.ui.main.mine.myOrder.refund.sales

class RefundAmount {
    var amount = ""
}
