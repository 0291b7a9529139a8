/*
 * Pairs a contractRet string with a fee held as a Long.
 */
package com.raldetro.web3.model

data class TransactionRet(
    val contractRet: String,
    val fee: Long
)
