/*
 * Describes a JSON-RPC call: numeric id, protocol version string, method name, untyped params.
 */
package com.raldetro.web3.model

data class JsonRpcRequest(val id: Long, val jsonrpc: String, val method: String, val params: Any)
