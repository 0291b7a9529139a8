/*
 * Holds the outcome of a call: a success flag, a code and a message.
 */
package com.raldetro.web3.model

data class Result(
    val result: Boolean,
    val code: String,
    val message: String
)
