/*
 * Log tag shared by the Bitcoin view model's log calls.
 */
package com.raldetro.web3.core.chain.btc

internal const val TAG = "BtcViewModel"
