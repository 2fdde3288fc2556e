/*
 * Holds shared constants: key names for stored user, token, navigation and dialog values, two
 * logout storage flags, and a password pattern of 6 to 20 characters that may not be all digits,
 * all letters or all other symbols.
 */
package com.dorromex.arglobeshop

object Config {

    const val privateaccept = "privateaccept"//是否同意隐私
    const val kOldPosition = "kOldPosition" //上一次的导航索引（从我的跳转）

    //用户相关
    const val kUserId = "kUserId" //用户id
    const val kToken = "kToken" //token
    const val kPosition = "kPosition" //当前的导航索引
    const val kUser = "kUser" //用户信息
    const val kShowAgreementDialog = "kShowAgreementDialog" //是否显示隐私弹窗
    const val kSearchKeywords = "kSearchKeywords" //搜索热门

    //授权用户登陆退出时是否清空SP存储的所有数据，【注意】这个只针对授权功能，正常功能请勿修改
    const val logoutClearSP = "logoutClearSP"

    //授权用户登陆退出时是否不清空SP存储的所有数据，【注意】这个只针对授权功能，正常功能请勿修改
    const val noClearSP = "noClearSP"

    // 密码匹配
    const val regular_password = "^(?![\\d]+\$)(?![a-zA-Z]+\$)(?![^\\da-zA-Z]+\$).{6,20}\$"
}
