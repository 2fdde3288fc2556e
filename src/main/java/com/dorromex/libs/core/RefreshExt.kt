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

/**
 * A failed request for [page]: page 1 goes through [setupData] as an empty page. A later page is not
 * counted and its load-more ends as failed, not as the end of the data. Returns the page now
 * loaded, so the next load-more asks for the failed one again.
 */
fun <T> SmartRefreshLayout.setupError(list: MutableList<T>, adapter: BaseQuickAdapter<T, *>, page: Int): Int {
    if (page <= 1) {
        setupData(emptyList(), list, adapter, page)
        return page
    }
    finishLoadMore(false)
    return page - 1
}
