/*
 * Fetches the chain list from the server and returns the response unchanged.
 */
package com.raldetro.web3.ui.home

import com.raldetro.web3.http.ApiSource
import com.raldetro.web3.model.ChainModel
import com.raldetro.web3.model.ResponseData

suspend fun chainListRequest(): ResponseData<List<ChainModel>> {
    return ApiSource.instance().getChainList()
}
