/*
 * Holds a banner with name and image strings, and a url that may be null and defaults to empty.
 */
package com.raldetro.web3.model

data class DappBanner(
    val name: String,
    val image: String,
    val url: String? = ""
)
