package com.dorromex.libs.core

import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Puts one page of [data] into [list], the list [adapter] shows: page 1 replaces it, later pages
 * append. Ends the refresh or load-more, and an empty later page means there is no more data.
 */
fun <T> SmartRefreshLayout.setupData(data: List<T>, list: MutableList<T>, adapter: BaseQuickAdapter<T, *>, page: Int) {
    if (page <= 1) {
        finishRefresh()
        list.clear()
    }
    list.addAll(data)
    if (adapter.data === list) adapter.notifyDataSetChanged() else adapter.setList(list)
    if (page > 1) {
        if (data.isEmpty()) finishLoadMoreWithNoMoreData() else finishLoadMore()
    }
}
