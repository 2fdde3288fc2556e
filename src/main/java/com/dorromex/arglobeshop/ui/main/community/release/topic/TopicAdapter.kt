/*
 * Binds each CircleTopicBean to a row showing its topic name and a selected or unselected radio
 * icon chosen from isSelectEd. The adapter keeps no selection of its own, so callers must set
 * isSelectEd and then notify it.
 */
package com.dorromex.arglobeshop.ui.main.community.release.topic

import com.dorromex.arglobeshop.R
import com.dorromex.arglobeshop.databinding.ItemTopicBinding
import com.dorromex.arglobeshop.ui.main.community.CircleTopicBean
import com.dorromex.libs.base.BaseBindingQuickAdapter

class TopicAdapter(data: List<CircleTopicBean>) : BaseBindingQuickAdapter<CircleTopicBean, ItemTopicBinding>(-1, data) {
    override fun convert(holder: BaseBindingHolder, item: CircleTopicBean) {
        holder.viewBinding.apply {
            // 设置话题名称
            tvText.text = item.toppic_name
            
            // 根据选择状态设置选中图标
            if (item.isSelectEd) {
                ivSelect.setImageResource(R.mipmap.ddjs_icon_redio_s)
            } else {
                ivSelect.setImageResource(R.mipmap.ddjs_icon_redio_n)
            }
        }
    }
}
