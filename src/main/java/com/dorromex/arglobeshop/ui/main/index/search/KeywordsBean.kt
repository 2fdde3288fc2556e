/*
 * Holds one search keyword, which stays empty until it is set.
 */
package com.dorromex.arglobeshop.ui.main.index.search

class KeywordsBean {
    /**
     * 搜索的关键词
     */
    var keywords = ""
}
