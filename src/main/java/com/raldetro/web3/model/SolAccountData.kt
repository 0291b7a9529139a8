/*
 * Wraps one mutable Parsed value; SolTokenAccountInfo embeds it as its data.
 */
package com.raldetro.web3.model

data class SolAccountData(
    var parsed: Parsed
)
