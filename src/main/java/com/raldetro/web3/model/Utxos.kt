package com.raldetro.web3.model

/**
 * An unspent Bitcoin output: transaction id, output index and amount in satoshi.
 */
data class Utxos(
    val txid: String,
    val vout: Int,
    val value: Long
)
