package com.dorromex.arglobeshop.utils

import com.blankj.utilcode.util.SPUtils
import com.dorromex.arglobeshop.ui.account.UserBean
import com.dorromex.libs.utils.ext.util.GsonUtils
import com.dorromex.libs.utils.ext.util.toJson

/**
 * Every value here lives in the "logoutClearSP" store, so logout() wipes all of them, including
 * the privacy acceptance flag and saved positions.
 */
object AccountUtils {

    // 是否同意
    fun isPrivateAccept(): Boolean {
        return SPUtils.getInstance("logoutClearSP").getBoolean("privateaccept", false)
    }

    fun setPrivateAccept(accept: Boolean) {
        SPUtils.getInstance("logoutClearSP").put("privateaccept", accept)
    }

    // Position
    fun savePosition(position: Int) {
        SPUtils.getInstance("logoutClearSP").put("kPosition", position)
    }

    fun getPosition(): Int {
        return SPUtils.getInstance("logoutClearSP").getInt("kPosition", 0)
    }

    // oldPosition
    fun saveOldPosition(oldPosition: Int) {
        SPUtils.getInstance("logoutClearSP").put("kOldPosition", oldPosition)
    }

    fun getOldPosition(): Int {
        return SPUtils.getInstance("logoutClearSP").getInt("kOldPosition", 0)
    }

    // user
    fun saveUser(userBean: UserBean) {
        SPUtils.getInstance("logoutClearSP").put("kUser", userBean.toJson())
    }

    fun getUser(): UserBean? {
        val json = SPUtils.getInstance("logoutClearSP").getString("kUser")
        return GsonUtils.INSTANCE.fromJson(json, UserBean::class.java)
    }

    // token
    fun saveToken(token: String) {
        SPUtils.getInstance("logoutClearSP").put("kToken", token)
    }

    fun getToken(): String {
        return SPUtils.getInstance("logoutClearSP").getString("kToken")
    }
    
    // 是否登录
    fun isLogin(): Boolean {
        // Login state depends only on a stored user that parses; a saved token alone does not
        // count.
        return getUser() != null
    }

    fun logout() {
        getUser()
        SPUtils.getInstance("logoutClearSP").clear()
    }


}
