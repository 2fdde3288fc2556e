package com.dorromex.arglobeshop.ui.main.mine.salesOrder

import com.dorromex.libs.base.BaseViewModel

//售后退款
class SalesOrderViewModel : BaseViewModel() {

}
