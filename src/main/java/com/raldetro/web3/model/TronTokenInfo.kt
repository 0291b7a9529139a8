/*
 * Immutable token description with no defaults, so callers must supply symbol, address, decimals
 * and name.
 */
package com.raldetro.web3.model

data class TronTokenInfo(
    val symbol: String,
    val address: String,
    val decimals: Int,
    val name: String
)
