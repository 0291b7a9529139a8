/*
 * Pairs a chain index string with one contract address string.
 */
package com.raldetro.web3.model

data class ChainAddress(
    val chainIndex: String,
    val contractAddress: String
)
