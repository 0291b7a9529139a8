/*
 * Groups a token's decimal, contract address, symbol and unit price as nullable strings.
 */
package com.raldetro.web3.model

data class FromOrToToken(
    val decimal: String? = "0",
    val tokenContractAddress: String? = "",
    val tokenSymbol: String? = "",
    val tokenUnitPrice: String? = "0"
)
