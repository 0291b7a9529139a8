/*
 * Bundles three big-integer fee amounts with optional type and time strings and a selection flag,
 * which default to empty or false.
 */
package com.raldetro.web3.model

import java.math.BigInteger

data class EvmGasFeeParam(
    val gasPrice: BigInteger,
    val gasLimit: BigInteger,
    val l1GaseFee: BigInteger,
    val type: String = "",
    val time: String = "",
    val isSelect: Boolean = false
)
