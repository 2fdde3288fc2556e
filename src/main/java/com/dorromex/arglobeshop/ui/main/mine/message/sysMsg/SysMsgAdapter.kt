/*
 * Binds each SysMsgBean to an item row, showing its title and add_time.
 */
package com.dorromex.arglobeshop.ui.main.mine.message.sysMsg

import com.dorromex.arglobeshop.databinding.ItemSysMsgBinding
import com.dorromex.libs.base.BaseBindingQuickAdapter

class SysMsgAdapter(data:MutableList<SysMsgBean>):BaseBindingQuickAdapter<SysMsgBean,ItemSysMsgBinding>(-1, data) {


    /**
     * The row shows only the title and time; description, content and url are not shown.
     */
    override fun convert(holder: BaseBindingHolder, item: SysMsgBean) {
        holder.getViewBinding<ItemSysMsgBinding>().apply {
            tvTitle.text=item.title
            tvTime.text=item.add_time

        }

    }
}
