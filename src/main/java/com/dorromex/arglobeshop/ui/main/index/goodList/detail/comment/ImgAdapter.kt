/*
 * Shows each string of the given list as an image, loading it into the item's ivImg view when that
 * row is bound.
 */
package com.dorromex.arglobeshop.ui.main.index.goodList.detail.comment

import com.dorromex.arglobeshop.databinding.ItemImgBinding
import com.dorromex.arglobeshop.utils.ext.load
import com.dorromex.libs.base.BaseBindingQuickAdapter

class ImgAdapter(data:List<String>) : BaseBindingQuickAdapter<String, ItemImgBinding>(-1, data) {
    override fun convert(holder: BaseBindingHolder, item: String) {
        holder.viewBinding.ivImg.load(item)
    }
}
