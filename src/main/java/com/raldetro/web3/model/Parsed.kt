/*
 * Wraps a single mutable TokenInfo in the info field.
 */
package com.raldetro.web3.model

data class Parsed(
    var info: TokenInfo
)
