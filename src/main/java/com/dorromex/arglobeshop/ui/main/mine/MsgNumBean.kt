package com.dorromex.arglobeshop.ui.main.mine

/**
 * The answer of User/unread_messages.
 */
class MsgNumBean {
    var news_num = "0"
}
