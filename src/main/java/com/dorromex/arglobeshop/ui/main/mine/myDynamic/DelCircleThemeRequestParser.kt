/*
 * Parser type for the theme-delete response, yielding a list of strings.
 */
package com.dorromex.arglobeshop.ui.main.mine.myDynamic

import com.dorromex.libs.net.ResponseParser

class DelCircleThemeRequestParser : ResponseParser<List<String>>()
