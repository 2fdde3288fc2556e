/*
 * Parser type for the theme-list response, yielding a list of MyCircleTheme items.
 */
package com.dorromex.arglobeshop.ui.main.mine.myDynamic

import com.dorromex.libs.net.ResponseParser

class GetMyCircleThemeRequestParser : ResponseParser<List<MyCircleTheme>>()
