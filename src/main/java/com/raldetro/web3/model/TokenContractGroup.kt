/*
 * Groups a mutable TokenContract list under a pair, with import flag defaulting true.
 */
package com.raldetro.web3.model

data class TokenContractGroup(
        val pair: Pair<Int, String>,
        var tokenContractList: MutableList<TokenContract> = mutableListOf(),
        var isImport: Boolean = true
)
