package com.dorromex.arglobeshop.ui.main.car.submitOrder.payOrder.alipay

/**
 * AuthTask's answer map: resultStatus, memo and result, where result is a query string such as
 * `success=true&auth_code=…&result_code=200&user_id=…`. With removeBrackets the quotes around
 * each value of result are dropped.
 */
class AuthResult(rawResult: Map<String, String>?, removeBrackets: Boolean) {

    private val resultStatus: String? = rawResult?.get("resultStatus")
    private val values: Map<String, String> = rawResult?.get("result").orEmpty().split('&')
        .filter { it.contains('=') }
        .associate {
            val value = it.substringAfter('=')
            it.substringBefore('=') to if (removeBrackets) value.removeSurrounding("\"") else value
        }

    /** 9000 when the authorisation went through. */
    fun getResultStatus(): String? = resultStatus

    /** 200 when the authorisation succeeded. */
    fun getResultCode(): String? = values["result_code"]

    fun getAuthCode(): String? = values["auth_code"]
}
