/*
 * Declares a ResponseParser typed to a GoodsBean list, relying entirely on the base class.
 */
package com.dorromex.arglobeshop.ui.main.index.goodList

import com.dorromex.arglobeshop.ui.main.index.GoodsBean
import com.dorromex.libs.net.ResponseParser

class ExcellentGoodsDataParser : ResponseParser<List<GoodsBean>>(){
}
