/*
 * Groups a mutable, initially empty token contract list with an optional correlation id.
 */
package com.raldetro.web3.model

data class WalletTokenContractList(
    var list: MutableList<TokenContract> = mutableListOf(),
    val correlationId: String? = ""
)
