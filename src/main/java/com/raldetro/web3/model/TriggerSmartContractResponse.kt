/*
 * Pairs a Result and CreatedTransaction with nullable constant_result strings; only
 * energy_required can change after construction.
 */
package com.raldetro.web3.model

data class TriggerSmartContractResponse(
    val result: Result,
    val transaction: CreatedTransaction,
    val constant_result: java.util.ArrayList<String>?,
    var energy_required: Long
)
