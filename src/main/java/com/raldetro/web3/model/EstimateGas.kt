package com.raldetro.web3.model

/**
 * All three are strings defaulting to "0". Only l1GasFee may be reassigned later.
 */
data class EstimateGas(
    val gasLimit: String? = "0",
    val gasPrice: String? = "0",
    var l1GasFee: String? = "0"
)
