/*
 * Looks up a token's price in the chosen fiat currency from the rates saved by MMKVUtils, and
 * keeps those rates in a memory cache.
 */
package com.raldetro.web3.utils

import com.raldetro.web3.model.SymbolRate

object RateUtils {

    /**
     * Null or empty means the rates are not loaded. An empty store is reread on every call until
     * rates appear.
     */
    private var cachedSymbolRates: List<SymbolRate>? = null

    fun getSymbolRateList(): List<SymbolRate> {
        if (cachedSymbolRates.isNullOrEmpty()) {
            cachedSymbolRates = MMKVUtils.getSymbolRate()
        }
        return cachedSymbolRates ?: emptyList()
    }

    /**
     * Forces a reload after new rates are saved, since a non-empty cache is otherwise never
     * refreshed.
     */
    fun updateSymbolRateList() = MMKVUtils.getSymbolRate().also { cachedSymbolRates = it }

    private fun findSymbolRate(contractAddress: String, chainIndex: Int): SymbolRate? {
        val rates = getSymbolRateList()
        // The address matches ignoring case and the chain index must match exactly. The first
        // match wins.
        return rates.firstOrNull { it.contractAddress.equals(contractAddress, ignoreCase = true) && it.chainIndex == chainIndex }
    }


    /**
     * The default currency is read on each call. CNY and JPY use their own price fields and any
     * other code uses USD. A token with no rate gives 0.0.
     */
    fun getRateInCurrency(contractAddress: String, chainIndex: Int, currency: String = MMKVUtils.getCurrency()): Double {
        val symbolRate = findSymbolRate(contractAddress, chainIndex)
        return when (currency) {
            "USD" -> symbolRate?.priceUsd ?: 0.0
            "CNY" -> symbolRate?.priceCny ?: 0.0
            "JPY" -> symbolRate?.priceJpy ?: 0.0
            else -> symbolRate?.priceUsd ?: 0.0
        }
    }

}
