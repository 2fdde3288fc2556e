/*
 * Binds each search history keyword to an item view by writing the bean's keywords text into
 * tvText.
 */
package com.dorromex.arglobeshop.ui.main.index.search

import com.dorromex.arglobeshop.databinding.ItemSearchBinding
import com.dorromex.libs.base.BaseBindingQuickAdapter

class SearchAdapter(dataList: List<KeywordsBean>) :
    BaseBindingQuickAdapter<KeywordsBean, ItemSearchBinding>(
        -1,
        dataList
    ) {

    /**
     * Only the text is set here; the activity attaches the click handling.
     */
    override fun convert(holder: BaseBindingHolder, item: KeywordsBean) {
        val viewBinding = holder.getViewBinding<ItemSearchBinding>()
        viewBinding.tvText.text = item.keywords
    }
}
