/*
 * Holds a swap's call data, addresses and gas fields as strings; only value, signatureData and
 * txGasData can be reassigned after construction.
 */
package com.raldetro.web3.model

data class SwapTxInfo(
    val data: String? = "",
    val from: String? = "",
    val gas: String? = "0",
    val gasLimit: String? = "0",
    val gasPrice: String? = "0",
    val maxPriorityFeePerGas: String? = "0",
    val minReceiveAmount: String? = "0",
    val to: String? = "",
    var value: String? = "0",
    var signatureData: List<String>?,
    var txGasData: EnergyRentData?
)
