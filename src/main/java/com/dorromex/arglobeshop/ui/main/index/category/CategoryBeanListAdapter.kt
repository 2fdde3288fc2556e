/*
 * Binds each right-pane group as a title plus a nested vertical list of its goods, built with
 * CategoryBeanListItemAdapter on every bind. A tap on a goods item is passed to the delegate,
 * which the owning screen supplies.
 */
package com.dorromex.arglobeshop.ui.main.index.category

import androidx.recyclerview.widget.LinearLayoutManager
import com.dorromex.arglobeshop.databinding.ItemCategoryBeanListBinding
import com.dorromex.arglobeshop.ui.main.index.GoodsBean
import com.dorromex.libs.base.BaseBindingQuickAdapter

class CategoryBeanListAdapter(data: MutableList<CategoryListBean>) :
    BaseBindingQuickAdapter<CategoryListBean, ItemCategoryBeanListBinding>(
            -1, data
    ){
    /**
     * Must be assigned before any goods tap, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var delegate:DialogDelegate
    override fun convert(holder: BaseBindingHolder, item: CategoryListBean) {
        val viewBinding = holder.viewBinding
        viewBinding.tvTitle.text = item.cat_name
        // A per-row copy of item_list, so the click position indexes the same list the nested
        // adapter shows.
        val goodsBeanList:ArrayList<GoodsBean> = arrayListOf()
        goodsBeanList.clear()
        goodsBeanList.addAll(item.item_list)
        val categoryBeanListItemAdapter = CategoryBeanListItemAdapter(
            goodsBeanList
        )
        categoryBeanListItemAdapter.setOnItemClickListener{
                _, _, position ->
            delegate.onSubmit(goodsBeanList[position])
        }
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        viewBinding.recyclerView.adapter = categoryBeanListItemAdapter
    }
    interface DialogDelegate{
        fun onSubmit(goodsBean: GoodsBean)
    }
}
