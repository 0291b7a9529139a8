package com.raldetro.web3.model

/**
 * All three fields are non-null, so data accompanies every resCode and resMsg.
 */
data class EnergyRentResponse(
    val resCode: Int,
    val resMsg: String,
    val data: EnergyRentData
)
