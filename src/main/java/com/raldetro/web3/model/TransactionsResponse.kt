/*
 * Wraps raw Gson JsonObject items, a success flag and Meta.
 */
package com.raldetro.web3.model

import com.google.gson.JsonObject

data class TransactionsResponse(
    val data: List<JsonObject>,
    val success: Boolean,
    val meta: Meta
)
