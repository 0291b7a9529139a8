/*
 * Holds an account's energy usage, last consume time and window size.
 */
package com.raldetro.web3.model

data class AccountResource(
    val energy_usage: Int,
    val latest_consume_time_for_energy: Long,
    val energy_window_size: Int
)
