/*
 * Holds three non-null strings named extreme, high and medium.
 */
package com.raldetro.web3.model

data class PerComputeUnit(
    val extreme: String,
    val high: String,
    val medium: String
)
