package com.dorromex.arglobeshop.ui.main.mine

/**
 * The answer of User/user_center: the account and the order counters the Mine tab shows.
 */
class UserInfoBean {
    class UserDTO {
        var user_id = ""
        var token = ""
        var nick_name = ""
        var user_name = ""
        var pay_password = ""
        var mobile = ""
        var rank_id = ""
        var head_pic = ""
        var disabled = ""
        var user_money = ""
        var invitation_code = ""
        var circle_like = ""
        var user_favorite = ""
        var circle_comment = ""
        var user_browse = ""
        var integral = "0"
        var sex = "0"
        var complaint_call = ""
    }

    /** Counts are turned into badges with toInt, so they default to "0". */
    class OrderDTO {
        var order_pending = "0"
        var order_deliver = "0"
        var order_receive = "0"
        var order_review = "0"
        var order_return = "0"
    }

    var user: UserDTO? = null
    var order: OrderDTO? = null
}
