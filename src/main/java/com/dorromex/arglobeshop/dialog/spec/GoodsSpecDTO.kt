/*
 * Groups one attribute's values under its name; SpecAdapter draws each group as one row.
 */
package com.dorromex.arglobeshop.dialog.spec

import java.util.ArrayList

class GoodsSpecDTO {

    /**
     * 属性名称
     */
    var attr_name = ""

    var attr_value = ArrayList<AttrValueDTO>()
}
