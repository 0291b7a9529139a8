/*
 * Describes a pool's base and quote tokens as nullable strings that default to empty, and derives
 * two display strings from them. price parses the base token price and formats it through
 * StringUtils, while amount scales the base token amount into a suffixed figure through
 * BigDecimalUtils.
 */
package com.raldetro.web3.model

import com.raldetro.web3.utils.BigDecimalUtils
import com.raldetro.web3.utils.StringUtils

data class Pool(
    val baseTokenName: String?= "",
    val quoteTokenName: String? = "",
    val baseTokenAmount: String? = "",
    val quoteTokenAmount: String? = "",
    val baseTokenPrice: String? = "",
    val subscriptionRatio: String? = "",
    val baseTokenIcon: String? = "",
    val quoteTokenIcon: String? = "",
    val poolName: String? = "",
    val poolIcon: String? = ""
){

    val price: String
        get() {
            // Throws if baseTokenPrice is null or not a number.
            return StringUtils.formatMarketPrice(baseTokenPrice?.toDouble()!!)
        }

    // Abbreviates the base token amount with B / M / K suffixes
    val amount: String
        get() {
            val number = baseTokenAmount!!.toDouble()
            // Thresholds are strict and checked from largest down, so exactly 1000 falls to the
            // else branch, while 2500 is divided by 1000 and suffixed K.
            return when {
                number > 1000000000 -> {
                    BigDecimalUtils.divide(number.toString(),"1000000000").toPlainString()+"B"
                }
                number > 1000000 -> {
                    BigDecimalUtils.divide(number.toString(),"1000000").toPlainString()+"M"
                }
                number > 1000 -> {
                    BigDecimalUtils.divide(number.toString(),"1000").toPlainString()+"K"
                }
                else -> {
                    // Amounts of 1000 or less get scale 0 and no suffix.
                    BigDecimalUtils.setScale(number.toString(),0)
                }
            }
        }
}
