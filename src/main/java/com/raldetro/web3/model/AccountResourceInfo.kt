package com.raldetro.web3.model

import com.google.gson.annotations.SerializedName

/**
 * freeNetUsed and energyUsed are fixed; the other fields may be reassigned. The staked-resource
 * fields keep Tron's capitalised JSON names.
 */
data class AccountResourceInfo(
    val freeNetUsed: Long,
    var freeNetLimit: Long,

    @SerializedName("NetUsed") var netUsed: Long,
    @SerializedName("NetLimit") var netLimit: Long,

    var TotalNetWeight: Long,
    var TotalEnergyLimit: Long,
    var TotalEnergyWeight: Long,

    @SerializedName("EnergyUsed") val energyUsed: Long,
    @SerializedName("EnergyLimit") var energyLimit: Long
)
