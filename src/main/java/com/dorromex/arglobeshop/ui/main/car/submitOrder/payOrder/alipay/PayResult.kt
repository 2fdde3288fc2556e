package com.dorromex.arglobeshop.ui.main.car.submitOrder.payOrder.alipay

/**
 * PayTask.pay's answer, `resultStatus={9000};memo={…};result={…}`, split into its fields. A value
 * may itself hold braces or `;` (result is JSON), so each one runs up to the `}` that closes it
 * before the next `;key={` or the end.
 */
class PayResult(rawResult: String?) {

    private val fields: Map<String, String> =
        FIELD.findAll(rawResult.orEmpty()).associate { it.groupValues[1] to it.groupValues[2] }

    /** 9000 paid, 8000 processing, 4000 failed, 6001 cancelled, 6002 network error. */
    fun getResultStatus(): String? = fields["resultStatus"]

    /** The signed answer to verify, JSON. */
    fun getResult(): String? = fields["result"]

    private companion object {
        val FIELD = Regex("""(\w+)=\{(.*?)\}(?=;\w+=\{|$)""", RegexOption.DOT_MATCHES_ALL)
    }
}
