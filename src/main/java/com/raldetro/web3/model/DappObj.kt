/*
 * Holds the fields of a call object; values and gasLimit fall back to "0x0" when value or gas is
 * null.
 */
package com.raldetro.web3.model

data class DappObj(
    val data: String,
    val raw: String,
    val chainId: String,
    val from: String,
    val to: String,
    var gas: String? = "",
    var value: String? = "",
) {
    val values: String
        get() = value ?: "0x0"

    val gasLimit: String
        get() = gas ?: "0x0"
}
