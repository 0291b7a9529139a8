/*
 * Pairs an account public key, empty by default, with its SolAccountData.
 */
package com.raldetro.web3.model

data class SolTokenAccountInfo(
    var pubkey: String? = "",
    var data: SolAccountData
)
