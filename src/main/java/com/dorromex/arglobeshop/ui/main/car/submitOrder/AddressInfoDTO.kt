/*
 * Holds one delivery address as mutable strings, each starting empty rather than null.
 */
package com.dorromex.arglobeshop.ui.main.car.submitOrder

class AddressInfoDTO {
    var address_id: String = "";
    var user_id: String = "";
    var consignee: String = "";
    var mobile: String = "";
    var country: String = "";
    var province: String = "";
    var city: String = "";
    var district: String = "";
    var address: String = "";
}
