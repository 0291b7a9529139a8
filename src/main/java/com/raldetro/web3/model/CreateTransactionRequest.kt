/*
 * Holds owner and recipient address strings, a BigInteger amount and a visible flag that defaults
 * to false.
 */
package com.raldetro.web3.model

import java.math.BigInteger

data class CreateTransactionRequest(
    val owner_address: String,
    val to_address: String,
    val amount: BigInteger,
    val visible: Boolean = false,
    )
