/*
 * Renders each CarLayBean as a row holding a two-column grid of its goods, and forwards a tap on a
 * grid item to delegate with the item index and the row's position. The delegate must be set
 * before any tap, since it is lateinit.
 */
package com.dorromex.arglobeshop.ui.main.car

import androidx.recyclerview.widget.GridLayoutManager
import com.dorromex.arglobeshop.databinding.ItemCarLayBinding
import com.dorromex.arglobeshop.ui.main.index.recommend.RecommendListAdapter
import com.dorromex.arglobeshop.utils.GridSpacingItemDecoration
import com.dorromex.libs.base.BaseBindingQuickAdapter
import com.dorromex.libs.core.setOnItemClick

class CarLayAdapter(data: MutableList<CarLayBean>) : BaseBindingQuickAdapter<CarLayBean, ItemCarLayBinding>(-1,data){
    interface DialogDelegate {
        fun onSubmit(position: Int, parentPosition: Int)
    }
    lateinit var delegate: CarLayAdapter.DialogDelegate
    override fun convert(holder: BaseBindingHolder, item: CarLayBean) {
        val mAdapter = RecommendListAdapter(item.goodList)
        with(holder.getViewBinding<ItemCarLayBinding>()) {
            recyclerView.layoutManager= GridLayoutManager(context,2)
            // Rows are recycled, so the check keeps the spacing decoration from being added again
            // on each bind.
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(GridSpacingItemDecoration(2, 25, true))
            }

            mAdapter.setOnItemClick {
                    view, i ->
                delegate.onSubmit(i,holder.layoutPosition)
            }

            recyclerView.adapter = mAdapter
            mAdapter.notifyDataSetChanged()
        }

    }
}
