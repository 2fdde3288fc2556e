/*
 * Holds a top-level theme comment and its child replies, which ReplyAdapter renders from
 * replyName, parentName and content. Fields default to empty strings or an empty list, so they
 * start non-null, and counts are kept as strings.
 */
package com.dorromex.arglobeshop.ui.main.community.communityItem.detail

class ReplyBean {
    var comment_id: String = ""
    var user_id: String = ""
    var theme_id: String = ""
    var parent_id: String = ""
    var content: String = ""
    var add_time: String = ""
    var nick_name: String = ""
    var head_pic: String = ""
    var child_count: String = ""
    var child_count_num:String=""
    var child: ArrayList<ChildDTO> = arrayListOf()


    class ChildDTO {
        var comment_id: String = ""
        var user_id: String = ""
        var theme_id: String = ""
        var parent_id: String = ""
        var content: String = ""
        var add_time: String = ""
        var head_pic: String = ""
        var replyName: String = ""
        var parentName: String = ""
        var parentMemberId:String=""
    }
}
