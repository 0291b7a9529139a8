/*
 * Wraps the list of account records returned under a data field.
 */
package com.raldetro.web3.model

data class AccountInfoResponse(
    val data: List<AccountInfoData>
)
