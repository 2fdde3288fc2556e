/*
 * Response model for the points request: the user's balances plus one page of records. points_list
 * starts empty rather than null.
 */
package com.dorromex.arglobeshop.ui.main.mine.integral

class MyIntegralBean {
    var user_info: UserInfoDTO? = null
    var points_list = ArrayList<PointsListDto>()

    class UserInfoDTO {
        var integral = ""
        var cumulative_integral = ""
    }
}
