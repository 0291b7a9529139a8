/*
 * Describes one gas pool transaction as nullable strings with empty defaults, plus two integer
 * codes.
 */
package com.raldetro.web3.model

/**
 * Only type and status are non-null Ints without defaults, so every construction must supply them.
 */
data class GasPoolTransaction(
    val address: String? = "",
    val gasPoolAmount: String? = "",
    val txAmount: String? = "",
    val gasPoolAmountUsd: String? = "",
    val txAmountUsd: String? = "",
    val created: String? = "",
    val currencyIcon: String? = "",
    val chainIcon: String? = "",
    val currencyShotName: String? = "",
    val type: Int,
    val status: Int,
    val txHash: String? = "",
    val gasPoolTxHash: String? = "",
)
