/*
 * Binds each trace entry to a timeline row that shows its station and time, and styles the first
 * and last rows differently through the v1 and v2 views.
 */
package com.dorromex.arglobeshop.ui.main.mine.myOrder.tracking

import android.graphics.Color
import com.dorromex.arglobeshop.R
import com.dorromex.arglobeshop.databinding.ItemTrackingBinding
import com.dorromex.libs.base.BaseBindingQuickAdapter
import com.dorromex.libs.core.invisible
import com.dorromex.libs.core.visible

class TrackingAdapter(data: List<TrackingBean.TracesDTO>) :
    BaseBindingQuickAdapter<TrackingBean.TracesDTO, ItemTrackingBinding>(
        -1, data
    ) {
    var size = 0
    override fun convert(
        holder: BaseBindingHolder,
        item: TrackingBean.TracesDTO
    ) {
        with(holder.viewBinding) {
            tv1.text = item.AcceptStation
            tvTime.text = item.AcceptTime

            // Color and image are reset first because a recycled row may still carry the first
            // row's styling.
            tv1.setTextColor(Color.parseColor("#333333"))
            iv1.setImageResource(R.mipmap.bt_d04)
            // Positions are made one-based here: with three traces, rows 0, 1, 2 become 1, 2, 3,
            // and row 3 matches size; with a single trace the first branch wins.
            when (holder.layoutPosition + 1) {
                1 -> {
                    v1.invisible()
                    v2.visible()
                    tv1.setTextColor(Color.parseColor("#333333"))
                    iv1.setImageResource(R.mipmap.bt_d02)
                }
                size -> {
                    v1.visible()
                    v2.invisible()
                }
                else -> {
                    v1.visible()
                    v2.visible()
                }
            }
        }
    }

}
