/*
 * Turns raw token amounts into display strings. A raw balance is divided by 10^decimals, then
 * truncated (never rounded up) to a per-symbol or caller-given scale. For currency display it is
 * multiplied by a rate from RateUtils and prefixed with a sign chosen from the stored currency
 * setting.
 */
package com.raldetro.web3.utils

import com.raldetro.web3.db.model.Token
import java.math.BigDecimal
import java.math.RoundingMode

object CoinConvertUtils {

    // Converting decimals to number of ether units
    fun fromCoin(number: String, decimals: Int): BigDecimal = BigDecimal(number).divide(BigDecimal.TEN.pow(decimals))

    // Converting number of ether units to decimals
    fun toCoin(number: String, decimals: Int): BigDecimal = BigDecimal(number).multiply(BigDecimal.TEN.pow(decimals))

    fun getTokenBalance(symbol: String, decimals: Int, availableBalance: Double, freezeBalance: Double = 0.0, scale:Int = 0): String {
        // Double.toString can produce exponent form such as 1.0E18, which the BigDecimal
        // constructor accepts.
        val num = (availableBalance + freezeBalance).toString()
        val fromCoin = fromCoin(num, decimals)
        // A scale of 0 means use the symbol's default scale.
        val mScale = if (scale == 0) getTokenScale(symbol) else scale
        // For example, 1.234567891 ETH at scale 8 becomes 1.23456789, and 2.50000000 becomes 2.5;
        // toPlainString avoids exponent notation.
        val stripTrailingZeros = fromCoin.setScale(mScale, RoundingMode.DOWN).stripTrailingZeros()
        return stripTrailingZeros.toPlainString()
    }

    fun getTokenScale(symbol: String): Int {
        // Matching ignores case, and unknown symbols get 5 places.
        val scale = when (symbol.uppercase()) {
            "ETH" -> 8
            "ARB_ETH" -> 8
            "OP_ETH" -> 8
            "SOL" -> 6
            "BTC" -> 8
            else -> {
                5
            }
        }
        return scale
    }

    fun getSwapCoinAmount(symbol: String, amount: String): String {
        return try {
            val scale = when (symbol.uppercase()) {
                "BTC", "ETH" -> 8
                else -> 5
            }
            BigDecimalUtils.setScale(amount, scale)
        } catch (e: Exception) {
            amount
        }
    }

    fun getCurrencyBalance(symbol: String, decimals: Int, availableBalance: Double, freezeBalance: Double = 0.0, scale:Int = 2, chainIndex: Int, contractAddress: String, currency: String = MMKVUtils.getCurrency(), unitIsGone: Boolean = false): String {
        val price = RateUtils.getRateInCurrency(contractAddress, chainIndex, currency)
        // A scale of -1 keeps the full precision of the product instead of truncating.
        val value = if (scale == -1) {
            getTokenBalance(symbol, decimals, availableBalance, freezeBalance).toBigDecimal().multiply(BigDecimal(price))
                .stripTrailingZeros().toPlainString()
        } else {
            getTokenBalance(symbol, decimals, availableBalance, freezeBalance).toBigDecimal().multiply(BigDecimal(price))
                .setScale(scale, RoundingMode.DOWN).stripTrailingZeros().toPlainString()
        }
        // When unitIsGone is true the currency sign is left off.
        return "${if (unitIsGone) "" else getCurrencyUnit()}$value"
    }

    /**
     * In this overload unitIsGone = true adds the sign, which is the opposite of the overload
     * above.
     */
    fun getCurrencyBalance(tokenNum: String, chainIndex: Int, contractAddress: String, scale: Int = 2, unitIsGone: Boolean = true): String {
        val price = RateUtils.getRateInCurrency(contractAddress, chainIndex)
        val balance = BigDecimalUtils.multiply(tokenNum, price.toString())
        return "${if (unitIsGone) getCurrencyUnit() else ""}${balance.setScale(scale, RoundingMode.DOWN).stripTrailingZeros().toPlainString()}"
    }

    fun getTokenAmountToCurrency(currencyNum: String, token: Token): String {
        // contractAddress!! throws when the token has no contract address.
        val price = RateUtils.getRateInCurrency(token.contractAddress!!, token.chainIndex)
        return BigDecimalUtils.divide(currencyNum, price.toString(), getTokenScale(token.symbol)).stripTrailingZeros().toPlainString()
    }

    fun getTokenPrice(chainIndex: Int, contractAddress: String): String {
        val symbol = getCurrencyUnit()
        val price = RateUtils.getRateInCurrency(contractAddress, chainIndex)
        return "$symbol${BigDecimalUtils.setScale(price.toString())}"
    }

    fun sumAccountBalance(availableBalance: Double = 0.0): String {
        return getCurrencyUnit() + BigDecimalUtils.setScale(availableBalance.toString())
    }

    fun getExchangeRateToAmt(fromAmount: Double, rate: Double): String {
        val symbol = getCurrencyUnit()
        // The value is truncated to 2 places and trailing zeros are kept, so 1.5 × 2 gives "3.00".
        return symbol + BigDecimalUtils.multiply(fromAmount.toString(), rate.toString()).setScale(2, RoundingMode.DOWN).toPlainString()
    }

    fun sumWalletBalance(balanceUsd: Double): String {
        val symbol = getCurrencyUnit()
        // The rate is requested with an empty address and index -999.
        val price = RateUtils.getRateInCurrency("", -999)
        val balance = BigDecimalUtils.multiply(balanceUsd.toString(), price.toString())
        return "${symbol}${balance.setScale(2, RoundingMode.DOWN).toPlainString()}"
    }

    /**
     * The JvmName avoids a JVM signature clash, since the property's default getter would also be
     * named getCurrencyUnit().
     */
    @get:JvmName("currencyUnit") val currencyUnit get() = getCurrencyUnit()

    /**
     * CNY and JPY both use the yen sign U+00A5, and every other currency gets "$".
     */
    fun getCurrencyUnit() = when (MMKVUtils.getCurrency()) {
        "CNY", "JPY" -> {
            "\u00a5"
        }
        else -> {
            "$"
        }
    }
}
