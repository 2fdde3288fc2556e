/*
 * Adapter whose rows each show a two-column grid of products from one IndexLayBean. Each bind
 * builds a nested RecommendListAdapter, and product taps go to delegate with both the product and
 * row positions.
 */
package com.dorromex.arglobeshop.ui.main.index

import androidx.recyclerview.widget.GridLayoutManager
import com.dorromex.arglobeshop.databinding.ItemIndexLayAdapterBinding
import com.dorromex.arglobeshop.ui.main.index.recommend.RecommendListAdapter
import com.dorromex.arglobeshop.utils.GridSpacingItemDecoration
import com.dorromex.libs.base.BaseBindingQuickAdapter
import com.dorromex.libs.core.setOnItemClick

class IndexLayAdapter(data: MutableList<IndexLayBean>):BaseBindingQuickAdapter<IndexLayBean,ItemIndexLayAdapterBinding>(-1,  data) {

    lateinit var delegate: DialogDelegate


    override fun convert(holder: BaseBindingHolder, item: IndexLayBean) {

        // A new inner adapter is built on every bind, so the click listener always refers to this
        // row's list.
        val mAdapter = RecommendListAdapter(item.goodList)
        val viewBinding =
            holder.viewBinding
        viewBinding.recyclerView.layoutManager  = GridLayoutManager(context,2)//layoutManager
        // Recycled views keep their decorations, and this check stops the spacing from being added
        // again on each rebind.
        if (viewBinding.recyclerView.itemDecorationCount==0){
            viewBinding.recyclerView.addItemDecoration(
                GridSpacingItemDecoration(2, 25, true)
            )
        }
        // position is the product's index in the inner grid, and layoutPosition is the row's index
        // in this adapter. delegate is lateinit, so it must be set before a product is tapped.
        mAdapter.setOnItemClick { _, position ->
            delegate.onSubmit(position, holder.layoutPosition);
        }
        viewBinding.recyclerView.adapter = mAdapter
        mAdapter.notifyDataSetChanged()

    }

    interface DialogDelegate {
        fun onSubmit(position:Int, parentPosition:Int)
    }
}
