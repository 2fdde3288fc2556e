/*
 * Turns the home-data reply into a HomeBean via ResponseParser.
 */
package com.dorromex.arglobeshop.ui.main.index

import com.dorromex.libs.net.ResponseParser

class HomeDataResponseParser: ResponseParser<HomeBean>()
