/*
 * Holds a list of contract transaction records, a success flag and a Meta object.
 */
package com.raldetro.web3.model

data class ContractTransactionsResponse(
    val data: List<ContractTransactionData>,
    val success: Boolean,
    val meta: Meta
)
