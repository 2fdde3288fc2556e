/*
 * Declares a response parser whose parsed result type is String, used by user_find_pwd.
 */
package com.dorromex.arglobeshop.ui.main.mine.setting.updatePwd

import com.dorromex.libs.net.ResponseParser

class UserFindPwdParser : ResponseParser<String>()
