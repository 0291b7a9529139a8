package com.raldetro.web3.model

/**
 * Envelope of every backend response: code 0 is success, msg explains any other code.
 */
data class ResponseData<T>(
    val code: Int,
    val msg: String?,
    val data: T?
)
