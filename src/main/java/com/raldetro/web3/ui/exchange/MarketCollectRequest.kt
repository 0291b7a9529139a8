/*
 * Sends a market collect request for a token, given by chain index and contract address, either
 * directly or as a suspend lambda run later.
 */
package com.raldetro.web3.ui.exchange

import com.raldetro.web3.http.ApiSource

suspend fun requestMarketCollect(chainIndex: Int, contractAddress: String) =
    ApiSource.instance().marketCollect(chainIndex, contractAddress)

fun marketCollectRequest(chainIndex: Int, contractAddress: String) = suspend { requestMarketCollect(chainIndex, contractAddress) }
