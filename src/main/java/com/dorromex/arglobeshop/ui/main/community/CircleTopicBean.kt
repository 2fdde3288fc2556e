/*
 * A topic entry that is Serializable, so it can be put into an Intent or Bundle.
 */
package com.dorromex.arglobeshop.ui.main.community

import java.io.Serializable

class CircleTopicBean : Serializable {
    var isSelectEd = false
    var id = ""
    var toppic_name = ""
}
