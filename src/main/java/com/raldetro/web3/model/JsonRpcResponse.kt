/*
 * Wraps a JSON-RPC reply whose result and error may each be null.
 */
package com.raldetro.web3.model

data class JsonRpcResponse<T>(val id: Long, val result: T?, val error: JsonRpcError?) {

    /**
     * Only error is checked, so a null result with no error counts as success.
     */
    fun hasError(): Boolean = this.error != null
}
