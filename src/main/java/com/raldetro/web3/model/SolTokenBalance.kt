/*
 * Balance response with optional context and a ValueInfo list, empty by default.
 */
package com.raldetro.web3.model

data class SolTokenBalance(
    val context: Content?,
    val value: ArrayList<ValueInfo> = arrayListOf()
)
