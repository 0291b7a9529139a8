/*
 * Carries gas settings, call data, estimated fee and optional signature together.
 */
package com.raldetro.web3.model

class TokenSignParam(
    var gasLimit: String? = "",
    var gasPrice: String? = "",
    var data: String,
    var estimateGasFee: String,
    var sign: String? = ""
)
