package com.raldetro.web3.model

/**
 * Holds a success flag, a transaction id, a code and a message together as one immutable result.
 */
data class BroadcastTransactionResponse(
    val result: Boolean,
    val txid: String,
    val code: String,
    val message: String
)
