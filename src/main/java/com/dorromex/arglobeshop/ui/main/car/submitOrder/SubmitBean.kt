/*
 * Holds a submitted order's id and amounts, and is Serializable.
 */
package com.dorromex.arglobeshop.ui.main.car.submitOrder

import java.io.Serializable

class SubmitBean : Serializable {
    var order_id: String = ""
    var real_pay_amount: String = ""
    var user_money: String = ""
}
