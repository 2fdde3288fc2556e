/*
 * Parses the response into a mutable SysMsgBean list and adds nothing to ResponseParser.
 */
package com.dorromex.arglobeshop.ui.main.mine.message.sysMsg

import com.dorromex.libs.net.ResponseParser

class SysMsgListParser :ResponseParser<MutableList<SysMsgBean>>()
