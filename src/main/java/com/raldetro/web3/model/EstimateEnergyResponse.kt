package com.raldetro.web3.model

/**
 * Neither field has a default, so both must be supplied. energy_required is a Long.
 */
data class EstimateEnergyResponse(
    val result: Result,
    val energy_required: Long
)
