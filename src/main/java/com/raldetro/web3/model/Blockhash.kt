/*
 * Wraps a single blockhash string in a data class.
 */
package com.raldetro.web3.model

data class Blockhash(
    val blockhash: String,
)
