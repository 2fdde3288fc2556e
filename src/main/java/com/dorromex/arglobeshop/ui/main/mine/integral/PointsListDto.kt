/*
 * A single points record as shown in a list row. Every field defaults to an empty string.
 */
package com.dorromex.arglobeshop.ui.main.mine.integral

class PointsListDto {
    var change_desc = ""
    var add_time = ""
    var points = ""
    var crease = ""
}
