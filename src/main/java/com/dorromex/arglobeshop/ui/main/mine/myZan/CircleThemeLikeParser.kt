/*
 * Declares a response parser that yields a list of CircleTheme items.
 */
package com.dorromex.arglobeshop.ui.main.mine.myZan

import com.dorromex.arglobeshop.ui.main.community.communityItem.CircleTheme
import com.dorromex.libs.net.ResponseParser

class CircleThemeLikeParser : ResponseParser<List<CircleTheme>>()
