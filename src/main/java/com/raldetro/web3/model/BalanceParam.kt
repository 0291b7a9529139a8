/*
 * Bundles a from address with an optional contract address, decimals defaulting to 6, and a
 * CoinType defaulting to ETHEREUM.
 */
package com.raldetro.web3.model

import wallet.core.jni.CoinType

data class BalanceParam(
    val fromAddress: String,
    val contractAddress: String = "",
    val decimals: Int = 6,
    val coinType: CoinType = CoinType.ETHEREUM
)
