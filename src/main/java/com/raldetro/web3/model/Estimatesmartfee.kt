/*
 * Holds a fee rate kept as a string and an integer block count.
 */
package com.raldetro.web3.model

data class Estimatesmartfee(
    val feerate: String,
    val blocks: Int
)
