/*
 * Holds a chain's id, display name and token approval address.
 */
package com.raldetro.web3.model

data class SwapChain(
    val chainId: String,
    val chainName: String,
    val dexTokenApproveAddress: String,
)
