/*
 * Fetches every swappable token contract from ApiSource, and offers the same call as a suspend
 * lambda to run later.
 */
package com.raldetro.web3.ui.exchange

import com.raldetro.web3.http.ApiSource
import com.raldetro.web3.model.ResponseData
import com.raldetro.web3.model.TokenContract

suspend fun fetchSwapAllTokenList(): ResponseData<List<TokenContract>> {
    return ApiSource.instance().getSwapAllTokenList()
}

fun getSwapAllTokenListRequest() = suspend { fetchSwapAllTokenList() }
