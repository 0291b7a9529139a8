/*
 * Fetches the chains available for swapping from ApiSource, and offers the same call as a suspend
 * lambda to run later.
 */
package com.raldetro.web3.ui.exchange

import com.raldetro.web3.http.ApiSource
import com.raldetro.web3.model.ChainModel
import com.raldetro.web3.model.ResponseData

suspend fun fetchSwapChainList(): ResponseData<List<ChainModel>> {
    return ApiSource.instance().getSwapChainList()
}

fun getSwapChainListRequest() = suspend { fetchSwapChainList() }
