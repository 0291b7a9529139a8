/*
 * Holds a vote address and its vote count as immutable values.
 */
package com.raldetro.web3.model

data class Vote(
    val vote_address: String,
    val vote_count: Long,
)
