/*
 * Names the cross-chain fee token; otherNativeFee defaults to "0" when it is omitted.
 */
package com.raldetro.web3.model

data class Router(
    val crossChainFeeTokenAddress: String,
    val otherNativeFee: String? = "0",
)
