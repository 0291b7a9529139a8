/*
 * Bundles swap transaction details, its router and amount strings that default to "0".
 */
package com.raldetro.web3.model

data class SwapTransaction(
    val tx: SwapTxInfo,
    val router: Router,
    var minmumReceive: String? = "0",
    var toTokenAmount: String? = "0"
)
