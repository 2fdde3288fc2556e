/*
 * Refund reason item returned by refund_reason, which a picker shows through its reason text.
 */
package com.dorromex.arglobeshop.ui.main.mine.myOrder.refund.sales

import com.contrarywind.interfaces.IPickerViewData

class RefundReasonBean: IPickerViewData {
    var id = ""
    var reason = ""
    var update_time = ""
    var sort = ""


    override fun getPickerViewText(): String {
        return reason
    }
}
