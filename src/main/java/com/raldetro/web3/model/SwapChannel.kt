/*
 * Describes one token by decimals, contract address, logo URL, name and symbol.
 */
package com.raldetro.web3.model

data class SwapChannel(
    val decimals: Int,
    val tokenContractAddress: String,
    val tokenLogoUrl: String,
    val tokenName: String,
    val tokenSymbol: String,
)
