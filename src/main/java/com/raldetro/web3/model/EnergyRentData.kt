/*
 * Holds a rental order's details; nullable texts default empty, and only pledgeTrxNum is mutable,
 * starting "0".
 */
package com.raldetro.web3.model

data class EnergyRentData(
    val content: String? = "",
    val orderId: String = "",
    val orderPrice: String? = "",
    val pledgeNum: String? = "",
    val transaction: CreatedTransaction? = null,
    var pledgeTrxNum: String = "0"
)
