/*
 * Immutable swap entry that keeps swapAmount as a String rather than a number and status as an
 * Int.
 */
package com.raldetro.web3.model

data class UsdtSwap(
    val swapName: String,
    val swapCode: String,
    val swapAmount : String,
    val status : Int
)
