/*
 * Holds a token amount as strings, defaulting to "0", plus decimals.
 */
package com.raldetro.web3.model

data class TokenAmount(
    var amount: String? = "0",
    var decimals: Int,
    var uiAmountString: String? = "0"
)
