/*
 * Declares a response parser that yields a list of strings.
 */
package com.dorromex.arglobeshop.ui.main.mine.myZan

import com.dorromex.libs.net.ResponseParser

class CircleLikeParser : ResponseParser<List<String>>()
