/*
 * Binds each CityBean to an ItemCityBeanBinding row by showing only its region_name in tvText; the
 * id is never displayed, and the list passed in is the adapter's data.
 */
package com.dorromex.arglobeshop.dialog.selectCity

import com.dorromex.arglobeshop.databinding.ItemCityBeanBinding
import com.dorromex.libs.base.BaseBindingQuickAdapter

class CityBeanAdapter (data: MutableList<CityBean>) :
    BaseBindingQuickAdapter<CityBean, ItemCityBeanBinding>(-1, data){

    override fun convert(holder: BaseBindingHolder, item: CityBean) {
        holder.viewBinding.apply {
             tvText.text=item.region_name
        }
    }

}
