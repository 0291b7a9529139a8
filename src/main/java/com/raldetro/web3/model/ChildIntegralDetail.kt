/*
 * Holds one mutable, nullable amount stored as a string.
 */
package com.raldetro.web3.model

data class ChildIntegralDetail(
    var amount: String? = "",
)
