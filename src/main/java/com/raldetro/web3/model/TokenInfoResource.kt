package com.raldetro.web3.model

/**
 * token info resource
 */
data class TokenInfoResource(
    val facebook: String? = "",
    val twitter: String? = "",
    val telegram: String? = "",
    val website: String? = "",
    val gitHub: String? = "",
    val whitePaper: String? = ""
)
