/*
 * Holds a created transaction's id, its raw data in object and hex form, a visible flag and a
 * nullable Error.
 */
package com.raldetro.web3.model

data class CreatedTransaction(
    val visible: Boolean,
    val txID: String,
    val raw_data: RawData,
    val raw_data_hex: String,
    val Error: String?,
)
