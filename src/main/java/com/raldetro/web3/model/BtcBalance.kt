package com.raldetro.web3.model

/**
 * Keeps the amounts as strings, and unconfirmedTxs is the only numeric field, with a default of 0.
 */
data class BtcBalance(
    val balance: String,
    val totalReceived: String,
    val totalSent: String,
    val unconfirmedBalance: String,
    val unconfirmedTxs: Int = 0
)
