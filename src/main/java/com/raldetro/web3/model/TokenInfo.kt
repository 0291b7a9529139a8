/*
 * Describes a token holding: native flag, string fields and its TokenAmount.
 */
package com.raldetro.web3.model

data class TokenInfo(
    var isNative: Boolean = false,
    var mint: String? = "",
    var owner: String? = "",
    var state: String? = "",
    var tokenAmount: TokenAmount
)
