/*
 * Pairs a symbol with Quote values keyed by string.
 */
package com.raldetro.web3.model

data class ExchangeRate(
    val symbol: String,
    val quote: Map<String,Quote>
)
