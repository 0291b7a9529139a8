/*
 * Sends a market uncollect request for a token, given by chain index and contract address, either
 * directly or as a suspend lambda run later.
 */
package com.raldetro.web3.ui.exchange

import com.raldetro.web3.http.ApiSource

suspend fun requestMarketUnCollect(chainIndex: Int, contractAddress: String) =
    ApiSource.instance().marketUnCollect(chainIndex, contractAddress)

fun marketUnCollectRequest(chainIndex: Int, contractAddress: String) = suspend { requestMarketUnCollect(chainIndex, contractAddress) }
