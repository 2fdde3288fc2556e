package com.dorromex.arglobeshop.ui.main.mine.myComment

class MyCommentBean {
    var comment_id: String=""//评论ID
    var user_id: String=""//用户id
    var theme_id: String=""//主题ID
    var content: String=""//评论内容
    var add_time: String=""//评论时间
    var nick_name: String=""//名字
    var head_pic: String=""//头像
    var theme_content: String=""//主题内容
    var parentName : String= ""//父级名称
    var parentMemberId : String= ""//父级id
    var theme_pic: String=""//主题图片
}
