/*
 * Holds one trade as raw strings and derives display text through getters that reparse the fields
 * on every read.
 */
package com.raldetro.web3.model

import com.raldetro.web3.utils.BigDecimalUtils
import com.raldetro.web3.utils.StringUtils

/**
 * trade record
 */
data class TradeRecord(
    var userAddress: String? = "",
    var transactionType: String,
    var transactionTime: Long = 0,
    var amount: String? = "0", // amount
    var price: String? = "0", // token price
    var value: String? = "0", // total value
    var symbol: String? = "", // symbol
    var transactionHash: String? = ""
) {
    val symbolPrice: String
        get() {
            // A null price fails at the !! and non-numeric text throws NumberFormatException.
            return StringUtils.formatMarketPrice(price?.toDouble()!!)
        }

    val symbolAddress: String
        get() {
            // Passes 2 and 4 to the shortening helper; a null userAddress throws.
            return StringUtils.getAddress(userAddress!!, 2, 4)
        }

    val symbolValue: String
        get() {
            return StringUtils.formatMarketPrice(value?.toDouble()!!)
        }

    val symbolAmount: String
        get() {
            // The comparisons are strictly greater-than, so exactly 1000000000 falls to the M
            // branch; for example, 2500 becomes 2500/1000 plus K.
            if (amount?.toDouble()!! > 1000000000) {
                return BigDecimalUtils.divide(amount.toString(), "1000000000").toPlainString() + "B"
            }
            if (amount?.toDouble()!! > 1000000) {
                return BigDecimalUtils.divide(amount.toString(), "1000000").toPlainString() + "M"
            }
            if (amount?.toDouble()!! > 1000) {
                return BigDecimalUtils.divide(amount.toString(), "1000").toPlainString() + "K"
            }
            // Amounts at or above 1 keep 3 decimals, and smaller amounts keep 6 so tiny quantities
            // stay visible.
            return if (amount?.toDouble()!! >= 1) {
                BigDecimalUtils.setScale(amount.toString(), 3)
            } else {
                BigDecimalUtils.setScale(amount.toString(), 6)
            }
        }
}
