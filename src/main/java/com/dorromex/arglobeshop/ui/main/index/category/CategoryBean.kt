/*
 * Holds one top-level category; isSelected is view state that the activity sets.
 */
package com.dorromex.arglobeshop.ui.main.index.category

class CategoryBean {
    var cat_id: String = ""
    var cat_name: String = ""
    var isSelected: Boolean = false
}
