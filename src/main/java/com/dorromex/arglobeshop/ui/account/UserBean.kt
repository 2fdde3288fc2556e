/*
 * Holds the logged-in user's profile and account values, all typed as strings. Each field starts
 * with a non-null default. The class is Serializable so it can be written through Java
 * serialization.
 */
package com.dorromex.arglobeshop.ui.account

import java.io.Serializable

class UserBean :Serializable{
    var user_id: String = ""
    var nick_name: String = ""
    var head_pic: String = ""
    var mobile: String = ""
    var sex: String = ""
    var user_name: String = ""
    /**
     * Unlike the other fields, integral starts as "0" rather than empty.
     */
    var integral: String = "0"
    var invitation_code: String = ""
    var user_code: String = ""
    var feed_back_count: String = ""
    var complaint_call: String = ""
    var user_favorite: String = ""
    var user_browse: String = ""
    var circle_like: String = ""
    var circle_comment: String = ""
    var token: String = ""
    var pay_password: String = ""
    var rank_id: String = ""
    var disabled: String = ""
    var user_money: String = ""
}
