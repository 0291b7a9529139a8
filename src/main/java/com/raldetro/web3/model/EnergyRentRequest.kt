package com.raldetro.web3.model

/**
 * Amounts travel as strings. orderType and pledgeMinute can only be set at construction.
 */
data class EnergyRentRequest(
    val fromAddress: String,
    var pledgeAddress: String,
    var pledgeNum: String,
    var tradeType: String = "fastTrade",
    var sourceFlag: String = "Demo App",
    val orderType: String = "ENERGY",
    val pledgeMinute: String = "10"
)
