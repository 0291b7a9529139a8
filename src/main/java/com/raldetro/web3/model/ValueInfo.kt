/*
 * Pairs an optional public key string with a token account's info.
 */
package com.raldetro.web3.model

data class ValueInfo(
    var pubkey: String? = "",
    var account: SolTokenAccountInfo
)
