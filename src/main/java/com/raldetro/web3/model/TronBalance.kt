/*
 * Both balance and Error are nullable strings with defaults, and frozenV2 defaults to an empty
 * list.
 */
package com.raldetro.web3.model

data class TronBalance(
    var balance: String?="0",
    var Error: String?="",
    val frozenV2: List<FrozenV2> = arrayListOf()
)
