/*
 * Declares a response parser whose parsed result type is UserInfoBean.
 */
package com.dorromex.arglobeshop.ui.main.mine.setting.updatePwd

import com.dorromex.arglobeshop.ui.main.mine.UserInfoBean
import com.dorromex.libs.net.ResponseParser

class GetUserInfoParser : ResponseParser<UserInfoBean>()
