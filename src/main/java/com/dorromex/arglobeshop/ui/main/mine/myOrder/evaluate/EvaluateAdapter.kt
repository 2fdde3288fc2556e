/*
 * Binds each EvaluateBean to a review row and writes the row's input back into that bean, so the
 * beans always hold the current form state. The host sets a DialogDelegate to add pictures and to
 * learn about deletes. The positions sent to the delegate come from getItemPosition on the bound
 * bean.
 */
package com.dorromex.arglobeshop.ui.main.mine.myOrder.evaluate

import android.text.TextWatcher
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.GridLayoutManager
import com.dorromex.arglobeshop.R
import com.dorromex.arglobeshop.databinding.ItemEvaluateBinding
import com.dorromex.arglobeshop.utils.GridSpacingItemDecoration
import com.dorromex.arglobeshop.utils.ext.load
import com.dorromex.arglobeshop.utils.oss.GridImageAdapter
import com.dorromex.libs.base.BaseBindingQuickAdapter

/**
 * One review row per ordered goods item: the goods line, a review type (1 good, 2 medium, 3 bad),
 * the review text and the row's images. Type and text are written straight into the row's bean;
 * image picking is left to the delegate, deletes are made here and then reported.
 */
class EvaluateAdapter(data: ArrayList<EvaluateBean>) :
    BaseBindingQuickAdapter<EvaluateBean, ItemEvaluateBinding>(-1, data) {

    interface DialogDelegate {
        fun onAddPicClickListener(parentPosition: Int)
        fun onDelectClickListener(position: Int, parentPosition: Int)
    }

    /**
     * Stays null until setDelegate is called. Until then, picture clicks make only the local
     * changes.
     */
    private var delegate: DialogDelegate? = null

    fun setDelegate(delegate: DialogDelegate) {
        this.delegate = delegate
    }

    override fun convert(holder: BaseBindingHolder, item: EvaluateBean) {
        holder.getViewBinding<ItemEvaluateBinding>().run {
            ivImg.load(item.goods_img)
            tvName.text = item.goods_name
            // attr is used when it is non-empty, otherwise sale_attr_name. When both are empty,
            // the spec line is blank.
            val spec = item.attr.ifEmpty { item.sale_attr_name }
            tvSpace.text = if (spec.isEmpty()) "" else "规格：$spec"
            tvShopPrice.text = "￥" + item.shop_price
            tvNum.text = "x" + item.buy_number

            val marks = listOf(iv1, iv2, iv3)
            // Selects the one icon whose index plus one equals comment_type. For example, "2"
            // selects iv2, and any other value leaves all three unselected.
            val showType = {
                marks.forEachIndexed { i, iv ->
                    iv.setImageResource(
                        if (item.comment_type == "${i + 1}") R.mipmap.ddjs_icon_redio_s else R.mipmap.ddjs_icon_redio_n
                    )
                }
            }
            showType()
            listOf(ll1, ll2, ll3).forEachIndexed { i, ll ->
                ll.setOnClickListener {
                    // The choice is written into the bean before the icons are redrawn, so it
                    // survives a rebind.
                    item.comment_type = "${i + 1}"
                    showType()
                }
            }

            // A recycled row still carries the watcher of the bean it showed before.
            (editTextTextMultiLine.tag as? TextWatcher)?.let { editTextTextMultiLine.removeTextChangedListener(it) }
            // The old watcher is removed before setText, so filling the field does not write this
            // text into the previous row's bean.
            editTextTextMultiLine.setText(item.content)
            // The new watcher is kept in the tag so that the next bind can find it and remove it.
            editTextTextMultiLine.tag = editTextTextMultiLine.doAfterTextChanged { item.content = it?.toString().orEmpty() }

            recyclerView.layoutManager = GridLayoutManager(context, 3)
            // Only the first bind adds spacing, because a recycled row already has it.
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(GridSpacingItemDecoration(3, 25, false))
            }
            // Every bind creates a new image adapter over item.imageList.
            val images = GridImageAdapter(context, item.imageList)
            images.setOnItemClickListener(object : GridImageAdapter.OnItemClickListener {
                override fun openPicture() {
                    // The position is looked up from the bean at click time, so it matches the
                    // bean's current place in data.
                    delegate?.onAddPicClickListener(getItemPosition(item))
                }

                override fun onItemClick(v: View, position: Int) {}
            })
            // The image is removed from the bean before the delegate is told, so the delegate sees
            // a list that is already shorter.
            images.setOnItemChildClickListener { _, position, _ ->
                item.imageList.removeAt(position)
                delegate?.onDelectClickListener(position, getItemPosition(item))
            }
            recyclerView.adapter = images
        }
    }
}
