/*
 * Renders each GoodsSpecDTO as a titled row holding a nested SpecItemAdapter of values, laid out
 * as horizontal chips by ChipsLayoutManager. A click on a value clears isSelected on every value
 * in that row, sets it on the clicked one, redraws the row and then calls delegate.onSubmit(), so
 * each row keeps at most one selected value. delegate must be assigned before any value is
 * clicked.
 */
package com.dorromex.arglobeshop.dialog.spec

import androidx.recyclerview.widget.RecyclerView
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration
import com.dorromex.arglobeshop.R
import com.dorromex.arglobeshop.databinding.ItemSpecBinding
import com.dorromex.libs.base.BaseBindingQuickAdapter

class SpecAdapter(data: MutableList<GoodsSpecDTO>) :
    BaseBindingQuickAdapter<GoodsSpecDTO, ItemSpecBinding>(-1, data) {

    /**
     * Being lateinit, reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var delegate: DialogDelegate

    override fun convert(holder: BaseBindingHolder, item: GoodsSpecDTO) {
        val binding = holder.viewBinding
        binding.tvTitle.text = item.attr_name

        // The copy holds the same AttrValueDTO objects, so flag changes still reach
        // item.attr_value.
        val tempList = ArrayList<AttrValueDTO>()
        tempList.clear()
        tempList.addAll(item.attr_value)
        val goodsSpecAttrAdapter = SpecItemAdapter(tempList)
        goodsSpecAttrAdapter.setOnItemClickListener { adapter, view, position ->
            //单选模式，点击后需要把之前选中的取消选中状态
            for (attrValueDTO in tempList) {
                attrValueDTO.isSelected = false
            }

            tempList[position].isSelected = true

            goodsSpecAttrAdapter.notifyDataSetChanged()

            delegate.onSubmit()
        }

        val layoutManager = ChipsLayoutManager.newBuilder(context)
            .setOrientation(ChipsLayoutManager.HORIZONTAL)
            .build()

        // Prevents stacking another spacing decoration each time a recycled holder is rebound.
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration(
                SpacingItemDecoration(
                    context.resources.getDimensionPixelOffset(R.dimen.item_space),
                    context.resources.getDimensionPixelOffset(R.dimen.item_space)
                )
            )
        }

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = goodsSpecAttrAdapter
    }

    interface DialogDelegate {
        fun onSubmit()
    }
}
