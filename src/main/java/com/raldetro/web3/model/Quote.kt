package com.raldetro.web3.model

/**
 * A symbol's price in one quote currency.
 */
data class Quote(
    val price: Double
)
