/*
 * Holds no state or requests; it only fills RefundActivity's view-model type parameter.
 */
package com.dorromex.arglobeshop.ui.main.mine.myOrder.refund

import com.dorromex.libs.base.BaseViewModel

class RefundViewModel : BaseViewModel()
