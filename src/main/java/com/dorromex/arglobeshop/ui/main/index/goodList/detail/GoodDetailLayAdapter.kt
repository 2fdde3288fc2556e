/*
 * Shows each GoodDetailLayBean as a two-column grid of goods. Every convert call builds a fresh
 * RecommendListAdapter for that row's goodList. A tap on an inner item goes to delegate with the
 * inner position and the row's layout position. delegate must therefore be assigned before any
 * item can be tapped.
 */
package com.dorromex.arglobeshop.ui.main.index.goodList.detail

import androidx.recyclerview.widget.GridLayoutManager
import com.dorromex.arglobeshop.databinding.ItemGoodDetailLayBinding
import com.dorromex.arglobeshop.ui.main.index.recommend.RecommendListAdapter
import com.dorromex.arglobeshop.utils.GridSpacingItemDecoration
import com.dorromex.libs.base.BaseBindingQuickAdapter
import com.dorromex.libs.core.setOnItemClick

class GoodDetailLayAdapter(data: List<GoodDetailLayBean>) :
    BaseBindingQuickAdapter<GoodDetailLayBean, ItemGoodDetailLayBinding>(-1,data){
    lateinit var delegate: DialogDelegate
    override fun convert(holder: BaseBindingHolder, item: GoodDetailLayBean) {
        val adapter = RecommendListAdapter(item.goodList)

        val viewBinding = holder.viewBinding
        viewBinding.recyclerView.layoutManager =
            GridLayoutManager(context, 2)
        // Holders are reused, so the spacing decoration is added only when none exists; otherwise
        // spacing would stack on each rebind.
        if (viewBinding.recyclerView.itemDecorationCount == 0) {
            viewBinding.recyclerView.addItemDecoration(
                GridSpacingItemDecoration(2,25,true)
            )
        }
        adapter.setOnItemClick { view, position ->
            delegate.onSubmit(position,holder.layoutPosition)
        }

        viewBinding.recyclerView.adapter=adapter
        adapter.notifyDataSetChanged()

    }
    interface DialogDelegate {
        fun onSubmit(position: Int,parentPosition: Int)
    }
}
