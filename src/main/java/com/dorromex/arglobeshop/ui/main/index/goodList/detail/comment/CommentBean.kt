/*
 * Holds one comment's fields: text fields default to empty, and pictures defaults to an empty list
 * of picture strings.
 */
package com.dorromex.arglobeshop.ui.main.index.goodList.detail.comment

class CommentBean {
    var comment_id = ""
    var content = ""
    var add_time = ""
    var is_pictures = ""
    var comment_type = ""
    var head_pic = ""
    var nick_name = ""
    var pictures = arrayListOf<String>()
}
