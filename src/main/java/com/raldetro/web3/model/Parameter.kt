/*
 * Pairs a Value with its type_url string, both non-null.
 */
package com.raldetro.web3.model

data class Parameter(
    val value: Value,
    val type_url: String
)
