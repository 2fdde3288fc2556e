/*
 * Holds one selectable attribute value; SpecAdapter changes only isSelected, marking the single
 * chosen value per row.
 */
package com.dorromex.arglobeshop.dialog.spec

class AttrValueDTO {

    var id  /*属性id*/ = ""

    var attr_id = ""
    var attr_name /*属性名称*/ = ""

    /**
     * 属性类型
     */
    var attr_type = ""

    /**
     * 属性值
     */
    var attr_value = ""

    /**
     * 属性值id
     */
    var attr_value_id = ""

    //我选中的属性
    var isSelected = false
}
