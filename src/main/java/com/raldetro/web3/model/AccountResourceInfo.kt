package com.raldetro.web3.model

/**
 * freeNetUsed and EnergyUsed are fixed; the other fields may be reassigned.
 */
data class AccountResourceInfo(
    val freeNetUsed: Long,
    var freeNetLimit: Long,

    var NetUsed: Long,
    var NetLimit: Long,

    var TotalNetWeight: Long,
    var TotalEnergyLimit: Long,
    var TotalEnergyWeight: Long,

    val EnergyUsed: Long,
    var EnergyLimit: Long
)
