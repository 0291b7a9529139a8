/*
 * Wraps one nullable Long amount that defaults to zero.
 */
package com.raldetro.web3.model

data class FrozenV2(
    val amount: Long? = 0L
)
