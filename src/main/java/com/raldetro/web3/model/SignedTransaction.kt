/*
 * Holds a signed transaction's ID, raw data, hex form and signature list.
 */
package com.raldetro.web3.model

data class SignedTransaction(
    val visible: Boolean,
    val txID: String,
    val raw_data: RawData,
    val raw_data_hex: String,
    val signature: List<String>
)
