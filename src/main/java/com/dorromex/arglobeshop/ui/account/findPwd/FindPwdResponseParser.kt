/*
 * Fixes the library's ResponseParser to a String result, adding nothing else.
 */
package com.dorromex.arglobeshop.ui.account.findPwd

import com.dorromex.libs.net.ResponseParser

class FindPwdResponseParser : ResponseParser<String>()
