/*
 * Binds each NavListDTO to an item row, showing the category name and either a bundled icon or the
 * item's own image.
 */
package com.dorromex.arglobeshop.ui.main.index

import com.dorromex.arglobeshop.R
import com.dorromex.arglobeshop.databinding.ItemNavListBinding
import com.dorromex.arglobeshop.utils.ext.load
import com.dorromex.libs.base.BaseBindingQuickAdapter

class NavListAdapter(dataList: MutableList<NavListDTO>) :
    BaseBindingQuickAdapter<NavListDTO, ItemNavListBinding>(-1, dataList) {
    override fun convert(holder: BaseBindingHolder, item: NavListDTO) {
        val viewBinding = holder.viewBinding
        viewBinding.tvName.text = item.cat_name
        // Only a cat_id of exactly "0" uses the bundled icon; every other id, including empty,
        // loads item.image.
        if (item.cat_id == "0") {
            viewBinding.ivImg.setImageResource(R.mipmap.xx_icon_ddtz)
        } else {
            viewBinding.ivImg.load(item.image)
        }

    }
}
