/*
 * The pay result screen's view model adds nothing to BaseViewModel.
 */
package com.dorromex.arglobeshop.ui.main.car.submitOrder.payOrder.result

import com.dorromex.libs.base.BaseViewModel

class PayResultViewModel : BaseViewModel() {
}
