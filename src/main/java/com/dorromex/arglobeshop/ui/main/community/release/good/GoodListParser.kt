/*
 * Ties ResponseParser to a list of GoodBean so search responses parse into goods.
 */
package com.dorromex.arglobeshop.ui.main.community.release.good

import com.dorromex.libs.net.ResponseParser

class GoodListParser : ResponseParser<List<GoodBean>>()
