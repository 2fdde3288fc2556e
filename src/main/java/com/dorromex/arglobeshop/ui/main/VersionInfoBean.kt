/*
 * Holds the version query's result, with separate iOS version and link fields; every field
 * defaults to empty.
 */
package com.dorromex.arglobeshop.ui.main

class VersionInfoBean {
    var add_time : String = ""
    var id : String = ""
    var version_desc : String = ""
    var version_link : String = ""
    var version_link_ios : String = ""
    var version_type : String = ""
    var version_ios : String = ""
    var version : String = ""
}
