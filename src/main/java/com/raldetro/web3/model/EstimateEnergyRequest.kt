package com.raldetro.web3.model

/**
 * Property names stay snake_case as written. Only visible has a default, false.
 */
data class EstimateEnergyRequest(
    val owner_address: String,
    val contract_address: String,
    val function_selector: String,
    val parameter: String,
    val visible: Boolean = false
)
