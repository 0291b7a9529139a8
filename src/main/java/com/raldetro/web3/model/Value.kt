package com.raldetro.web3.model

import java.math.BigInteger

/**
 * The value of a Tron contract parameter; addresses are hex. Which fields are set depends on the
 * contract type.
 */
data class Value(
    val amount: BigInteger,
    val owner_address: String?,
    val to_address: String?,
    val asset_name: String?,
    val withdraw_amount: Long?,
    val data: String?,
    val contract_address: String?
)
