/*
 * Holds one account record: its resources, address, timestamps, optional balance and TRC20 string
 * maps.
 */
package com.raldetro.web3.model

import java.math.BigInteger

data class AccountInfoData(
    val account_resource: AccountResource,
    val address: String,
    val create_time: Long,
    val latest_opration_time: Long,
    val balance: BigInteger?,
    val trc20: List<Map<String, String>>
)
