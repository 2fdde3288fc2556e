/*
 * Formats price strings in TextViews: a struck-through market price, and a shop price whose
 * integer digits get a larger size.
 */
package com.dorromex.arglobeshop.utils

import android.graphics.Paint
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils

object PriceUtil {

    fun setMarketPrice(tvMarketPrice: TextView, market_price: String) {
        tvMarketPrice.text = market_price
        // 中划线
        tvMarketPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
    }

    fun setShopPrice(tvShopPrice: TextView, shop_price: String, size: Float) {
        val ssb = SpannableString(shop_price)
        // 设置文字大小（货币符号之后到小数点之前）
        val dot = shop_price.indexOf(".")
        val end = if (dot < 0) shop_price.length else dot
        // When the string is empty, or the dot is the first character, no span is applied.
        if (end >= 1) {
            // The span starts at index 1 to skip the currency symbol. For "¥128.50", dot is 4, so
            // the span covers "128".
            ssb.setSpan(AbsoluteSizeSpan(SizeUtils.sp2px(size)), 1, end, 0)
        }
        tvShopPrice.text = ssb
    }
}
