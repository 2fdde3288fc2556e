package com.dorromex.arglobeshop.ui.main.mine.myAddress

import java.io.Serializable

class MyAddressBean:Serializable {
    var address_id = ""//地址id
    var consignee = ""//收件人
    var mobile = ""//手机号
    var province = ""//省
    var city = ""//市
    var district = ""//区
    var address = ""//地址
    var is_default = ""//是否默认1是，0否
}
