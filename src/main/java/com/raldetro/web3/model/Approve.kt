/*
 * Carries several addresses, an amount kept as text, a chain id and a precision together in one
 * immutable value.
 */
package com.raldetro.web3.model

data class Approve(
    val address: String,
    val tokenContractAddress: String,
    val approvedContractAddress: String,
    val amount: String,
    val chainId: String,
    val precision: Int

)
