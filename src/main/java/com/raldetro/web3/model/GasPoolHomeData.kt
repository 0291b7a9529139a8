/*
 * Carries six nullable string balances and counts, each defaulting to an empty string.
 */
package com.raldetro.web3.model

data class GasPoolHomeData(
    val totalBalance: String? = "",
    val integralBalance: String? = "",
    val rechargeBalance: String? = "",
    val totalConsume: String? = "",
    val  totalUseCount: String? = "",
    val  supportChainCount: String? = ""
)
