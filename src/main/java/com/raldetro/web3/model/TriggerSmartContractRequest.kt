/*
 * Immutable input for a contract call; every field except visible, which defaults to false, must
 * be given.
 */
package com.raldetro.web3.model

data class TriggerSmartContractRequest(
    val owner_address: String,
    val contract_address: String,
    val function_selector: String,
    val parameter: String,
    val fee_limit: Long,
    val call_value: Long,
    val visible: Boolean = false
)
