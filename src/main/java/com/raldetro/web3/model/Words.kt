/*
 * Holds one word and whether it is selected, unselected by default.
 */
package com.raldetro.web3.model

data class Words(
    val word: String,
    var isSelect: Boolean = false
)
