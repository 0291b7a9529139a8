/*
 * Balance response with optional context; value is a nullable string defaulting to "0".
 */
package com.raldetro.web3.model

data class SolGetBalance(
    val context: Content?,
    val value: String? = "0"
)
