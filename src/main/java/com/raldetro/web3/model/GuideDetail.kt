/*
 * Holds one guide entry as mutable text content plus an image string.
 */
package com.raldetro.web3.model

data class GuideDetail(
    var content: String,
    var image: String
)
