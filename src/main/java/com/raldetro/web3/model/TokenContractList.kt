/*
 * Wraps a mutable list of TokenContract records, empty by default.
 */
package com.raldetro.web3.model

data class TokenContractList(
    var records: MutableList<TokenContract> = mutableListOf()
)
