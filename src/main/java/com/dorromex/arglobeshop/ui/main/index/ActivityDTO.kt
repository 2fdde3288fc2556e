/*
 * Plain holder for an activity entry's type, link, item id and picture, all empty by default.
 */
package com.dorromex.arglobeshop.ui.main.index

class ActivityDTO {
    var type: String = ""
    var link_url: String = ""
    var item_id: String = ""
    var pic: String = ""
}
