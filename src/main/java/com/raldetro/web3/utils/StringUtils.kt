/*
 * Turns prices, addresses and market caps into short display strings. Rounding and zero stripping
 * are handed to BigDecimalUtils, and every function is stateless.
 */
package com.raldetro.web3.utils

import com.raldetro.web3.utils.BigDecimalUtils.divide
import com.raldetro.web3.utils.BigDecimalUtils.setScale
import com.raldetro.web3.utils.BigDecimalUtils.stripTrailingZeros

object StringUtils {

    fun formatMarketPrice(`val`: Double): String {
        var format_v = java.lang.String.valueOf(`val`)
        format_v = stripTrailingZeros(format_v)
        val index = format_v.indexOf('.')
        // Only strings with digits after the point are reshaped; integers and strings ending in
        // the point come back as the stripped text.
        if (index != -1 && index != format_v.length - 1) {
            // count the zeros right after the decimal point
            var num = 0
            for (i in index + 1 until format_v.length) {
                if (format_v[i] != '0') {
                    break
                } else {
                    num++
                }
            }
            // More than three zeros switches to a compact form: for a string such as 0.000012345,
            // index is 1, num is 4 and i1 is 6, giving 0.{4}1234 with at most four digits kept.
            if (num > 3) {
                val i1 = index + 1 + num
                format_v = "0.{" + num + '}' + format_v.substring(
                    i1,
                    if (format_v.length - i1 >= 4) i1 + 4 else format_v.length
                )
            } else if (format_v.toDouble() >= 1000) {
                format_v = stripTrailingZeros(setScale(format_v, 2))
            } else if (format_v.toDouble() >= 1) {
                format_v = stripTrailingZeros(setScale(format_v, 3))
            } else {
                format_v = stripTrailingZeros(setScale(format_v, 6))
            }
        }
        return format_v
    }

    fun getAddress(address: String, s: Int = 8, e: Int = 8): String {
        var ret = address
        // Strings of 10 characters or fewer, including the empty string, are returned unchanged.
        if (address.isNotEmpty() && address.length > 10) {
            val s = address.substring(0, s)
            val e = address.substring(address.length - e)
            ret = "$s....$e"
        }
        return ret
    }

    fun getFormatMarketValue(marketCap: Double): String {
        val realMarketCap: String
        // The thresholds are strict, so exactly 1000000000 falls to the M branch. Values of 1000
        // or less, including zero and negatives, only get setScale with its default scale.
        if (marketCap > 1000000000) {
            realMarketCap =
                "$" + divide(marketCap.toString(), "1000000000").toPlainString() + "B"
            return realMarketCap
        }
        if (marketCap > 1000000) {
            realMarketCap =
                "$" + divide(marketCap.toString(), "1000000").toPlainString() + "M"
            return realMarketCap
        }
        if (marketCap > 1000) {
            realMarketCap =
                "$" + divide(marketCap.toString(), "1000").toPlainString() + "K"
            return realMarketCap
        }
        realMarketCap = "$" + setScale(marketCap.toString())
        return realMarketCap
    }

}
