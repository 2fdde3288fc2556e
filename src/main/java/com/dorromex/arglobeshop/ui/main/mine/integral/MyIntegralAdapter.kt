/*
 * Binds each points record to one item row, showing its description, time and points. Its backing
 * list is the one passed in by the activity.
 */
package com.dorromex.arglobeshop.ui.main.mine.integral

import com.dorromex.arglobeshop.databinding.ItemMyIntegralBinding
import com.dorromex.libs.base.BaseBindingQuickAdapter

class MyIntegralAdapter(data: MutableList<PointsListDto>) :
    BaseBindingQuickAdapter<PointsListDto, ItemMyIntegralBinding>(data = data) {
    /**
     * When the adapter is created it adds ten default records, whose fields are all empty strings.
     */
    init {
        addData(PointsListDto())
        addData(PointsListDto())
        addData(PointsListDto())
        addData(PointsListDto())
        addData(PointsListDto())
        addData(PointsListDto())
        addData(PointsListDto())
        addData(PointsListDto())
        addData(PointsListDto())
        addData(PointsListDto())
    }

    override fun convert(
        holder: BaseBindingQuickAdapter.BaseBindingHolder,
        item: PointsListDto
    ) {
        // Each row reads only change_desc, add_time and points, so crease is never displayed.
        holder.getViewBinding<ItemMyIntegralBinding>().apply {
            tvText.text = item.change_desc
            tvTime.text = item.add_time
            tvPoints.text = item.points
        }
    }
}
