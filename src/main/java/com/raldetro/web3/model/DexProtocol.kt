/*
 * Pairs a DEX name with its percent share, both nullable strings.
 */
package com.raldetro.web3.model

data class DexProtocol(
    val dexName: String? = "",
    val percent: String? = ""
)
