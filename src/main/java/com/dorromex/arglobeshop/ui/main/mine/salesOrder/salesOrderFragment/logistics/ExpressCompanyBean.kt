/*
 * Holds one shipping company's id and name, and hands the name to the options picker as the text
 * of its row.
 */
package com.dorromex.arglobeshop.ui.main.mine.salesOrder.salesOrderFragment.logistics

import com.contrarywind.interfaces.IPickerViewData

/**
 * 物流公司
 */
class ExpressCompanyBean : IPickerViewData {
    // 物流公司id
    var shipping_id = ""

    // 物流公司名称
    var shipping_name = ""

    override fun getPickerViewText(): String {
        return shipping_name
    }
}
