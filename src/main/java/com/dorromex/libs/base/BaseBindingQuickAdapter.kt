package com.dorromex.libs.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A BaseQuickAdapter whose rows are inflated with VB, the subclass's binding type argument. A
 * mutable [data] list is kept as the adapter's own, so callers may refill it in place.
 */
abstract class BaseBindingQuickAdapter<T, VB : ViewBinding>(layoutResId: Int = -1, data: List<T>? = null) :
    BaseQuickAdapter<T, BaseBindingQuickAdapter.BaseBindingHolder>(
        layoutResId, data as? ArrayList<T> ?: data?.toMutableList()
    ) {

    class BaseBindingHolder(private val binding: ViewBinding) : BaseViewHolder(binding.root) {
        @Suppress("UNCHECKED_CAST")
        fun <B : ViewBinding> getViewBinding(): B = binding as B
    }

    val BaseBindingHolder.viewBinding: VB
        get() = getViewBinding()

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseBindingHolder =
        BaseBindingHolder(javaClass.inflateBinding(LayoutInflater.from(parent.context), parent))

    /** Headers, footers and the empty view. */
    override fun createBaseViewHolder(view: View): BaseBindingHolder = BaseBindingHolder(ViewBinding { view })
}
