/*
 * Holds one navigation category's id, name and image for NavListAdapter.
 */
package com.dorromex.arglobeshop.ui.main.index

class NavListDTO(var cat_id: String, var cat_name: String, var image: String)
