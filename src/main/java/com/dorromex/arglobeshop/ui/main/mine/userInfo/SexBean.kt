package com.dorromex.arglobeshop.ui.main.mine.userInfo

import com.contrarywind.interfaces.IPickerViewData

/** A sex choice: [key] is the label shown in the picker, [value] the code sent to the server. */
class SexBean(var key: String, var value: String) : IPickerViewData {

    override fun getPickerViewText(): String {
        return key
    }
}
