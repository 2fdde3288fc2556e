/*
 * Plain holder for one selectable region row: its id and display name.
 */
package com.dorromex.arglobeshop.dialog.selectCity

class CityBean {
    var id=""
    var region_name=""
}
