/*
 * Parses the order-recover response body into a list of strings.
 */
package com.dorromex.arglobeshop.ui.main.mine.myOrder.orderFragment.detail

import com.dorromex.libs.net.ResponseParser

class OrderRecoverResponseParser : ResponseParser<List<String>>()
