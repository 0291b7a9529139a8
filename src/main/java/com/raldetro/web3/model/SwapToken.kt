/*
 * Identifies a token by its chain index paired with its contract address.
 */
package com.raldetro.web3.model

data class SwapToken(val chainIndex: Int, val contractAddress: String)
