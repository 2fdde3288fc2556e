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
        val user = SPUtils.getInstance("logoutClearSP").getBoolean("privateaccept", false)
        return user
    }

    fun setPrivateAccept(accept: Boolean) {
        SPUtils.getInstance("logoutClearSP").put("privateaccept", accept)
    }

    // Position
    fun savePosition(position: Int) {
        SPUtils.getInstance("logoutClearSP").put("kPosition", position)
    }

    fun getPosition(): Int {
        val user = SPUtils.getInstance("logoutClearSP").getInt("kPosition", 0)
        return user
    }

    // oldPosition
    fun saveOldPosition(oldPosition: Int) {
        SPUtils.getInstance("logoutClearSP").put("kOldPosition", oldPosition)
    }

    fun getOldPosition(): Int {
        val user = SPUtils.getInstance("logoutClearSP").getInt("kOldPosition", 0)
        return user
    }

    // user
    fun saveUser(userBean: UserBean) {
        SPUtils.getInstance("logoutClearSP").put("kUser", userBean.toJson())
    }

    fun getUser(): UserBean? {
        val json = SPUtils.getInstance("logoutClearSP").getString("kUser")
        val product = GsonUtils.INSTANCE.fromJson(json, UserBean::class.java)
        return product
    }

    // token
    fun saveToken(token: String) {
        SPUtils.getInstance("logoutClearSP").put("kToken", token)
    }

    fun getToken(): String {
        val user = SPUtils.getInstance("logoutClearSP").getString("kToken")
        return user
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
