/*
 * Pairs an optional context with a required blockhash value.
 */
package com.raldetro.web3.model

data class RecentBlockhash(
    val context: Content?,
    val value: Blockhash
)
