/*
 * Binds each MyAddressBean to an item row. The row shows the consignee, the mobile number and a
 * full address made by joining province, city, district and address with no separator.
 */
package com.dorromex.arglobeshop.ui.main.mine.myAddress

import com.dorromex.arglobeshop.databinding.ItemMyAddressBinding
import com.dorromex.libs.base.BaseBindingQuickAdapter
import com.dorromex.libs.core.gone
import com.dorromex.libs.core.visible

class MyAddressAdapter(data: List<MyAddressBean>) :
    BaseBindingQuickAdapter<MyAddressBean, ItemMyAddressBinding>(-1, data) {

    override fun convert(holder: BaseBindingHolder, item: MyAddressBean) {
        holder.viewBinding.run {
            this.consignee.text = item.consignee
            this.mobile.text = item.mobile
            this.address.text = item.province + item.city + item.district + item.address

            // Only the exact value "0" hides the default badge, so an empty or any other value
            // shows it.
            if (item.is_default == "0") {
                isDefault.gone()
            } else {
                isDefault.visible()
            }
        }
    }
}
