package com.dorromex.arglobeshop.ui.main.mine.myOrder

import com.dorromex.libs.base.BaseViewModel

/**
 * Holds no state; used as the order screen's view-model type.
 */
class MyOrderViewModel : BaseViewModel() {
}
