/*
 * Carries a JSON-RPC error's integer code, message and extra JSONObject data.
 */
package com.raldetro.web3.model

import org.json.JSONObject

data class JsonRpcError(val code: Int, val message: String, val data: JSONObject)
