package com.raldetro.web3.model

/**
 * SUCCESS is declared in the body, so equals, hashCode and toString ignore it.
 */
data class EthCallResponse(
    var status: Int,
    var value: String?
) {
    // Fixed from the status given at construction
    val SUCCESS: Boolean = status == 0
}
