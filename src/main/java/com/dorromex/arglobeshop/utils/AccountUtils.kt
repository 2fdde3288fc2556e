/*
 * Keeps account state in one SharedPreferences file named by Config.logoutClearSP, accessed
 * through SPUtils: privacy consent, two saved positions, the signed-in user and the token. The
 * user is stored as JSON and parsed again with GsonUtils on every read. Login status comes from
 * whether that parse yields a user.
 */
package com.dorromex.arglobeshop.utils

import com.blankj.utilcode.util.SPUtils
import com.dorromex.arglobeshop.Config
import com.dorromex.arglobeshop.ui.account.UserBean
import com.dorromex.libs.utils.ext.util.GsonUtils
import com.dorromex.libs.utils.ext.util.toJson

object AccountUtils {

    // 是否同意
    fun isPrivateAccept(): Boolean {
        return SPUtils.getInstance(Config.logoutClearSP).getBoolean(Config.privateaccept, false)
    }

    fun setPrivateAccept(accept: Boolean) {
        SPUtils.getInstance(Config.logoutClearSP).put(Config.privateaccept, accept)
    }

    // Position
    fun savePosition(position: Int) {
        SPUtils.getInstance(Config.logoutClearSP).put(Config.kPosition, position)
    }

    fun getPosition(): Int {
        // When no position has been saved yet, this returns 0.
        return SPUtils.getInstance(Config.logoutClearSP).getInt(Config.kPosition, 0)
    }

    // oldPosition
    fun saveOldPosition(oldPosition: Int) {
        SPUtils.getInstance(Config.logoutClearSP).put(Config.kOldPosition, oldPosition)
    }

    fun getOldPosition(): Int {
        return SPUtils.getInstance(Config.logoutClearSP).getInt(Config.kOldPosition, 0)
    }

    // user
    fun saveUser(userBean: UserBean) {
        SPUtils.getInstance(Config.logoutClearSP).put(Config.kUser, userBean.toJson())
    }

    fun getUser(): UserBean? {
        // Each call reads the stored JSON again and builds a new UserBean, so changes to the
        // returned object are not saved.
        val json = SPUtils.getInstance(Config.logoutClearSP).getString(Config.kUser)
        return GsonUtils.INSTANCE.fromJson(json, UserBean::class.java)
    }

    // token
    fun saveToken(token: String) {
        SPUtils.getInstance(Config.logoutClearSP).put(Config.kToken, token)
    }

    fun getToken(): String {
        return SPUtils.getInstance(Config.logoutClearSP).getString(Config.kToken)
    }
    
    // 是否登录
    fun isLogin(): Boolean {
        // Only the saved user counts here, and the token is not checked.
        return getUser() != null
    }

    fun logout() {
        getUser()
        // Clearing wipes every key in this file, so consent, positions and token also return to
        // their defaults.
        SPUtils.getInstance(Config.logoutClearSP).clear()
    }


}
