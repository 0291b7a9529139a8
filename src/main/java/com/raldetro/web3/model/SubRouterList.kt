/*
 * Lists DexProtocol entries with optional fromToken and toToken for one sub-route.
 */
package com.raldetro.web3.model

data class SubRouterList(
    val dexProtocol: List<DexProtocol> = mutableListOf(),
    val fromToken: FromOrToToken?,
    val toToken: FromOrToToken?
)
