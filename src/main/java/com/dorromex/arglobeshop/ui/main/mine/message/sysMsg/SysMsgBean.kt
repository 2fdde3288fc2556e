/*
 * Holds one system message; every field is a string that is empty by default.
 */
package com.dorromex.arglobeshop.ui.main.mine.message.sysMsg

class SysMsgBean {
    var id = ""
    var title = ""
    var description = ""
    var content = ""
    var add_time = ""
    var open_type = ""

    var url = ""
}
