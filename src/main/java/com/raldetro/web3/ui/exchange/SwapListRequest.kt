/*
 * Fetches one page of swap records for every owner address among the current wallet's tokens.
 */
package com.raldetro.web3.ui.exchange

import com.raldetro.web3.MyApp
import com.raldetro.web3.http.ApiSource
import com.raldetro.web3.model.ResponseData
import com.raldetro.web3.model.SwapRecords

suspend fun requestSwapList(page: Int): ResponseData<SwapRecords> {
    // Addresses are joined with commas into one string in row order, and duplicates are kept.
    val address =
        MyApp.appDatabase!!.tokenDao().getCurrentWalletToken().map { it.ownerAddress }
            .toList().joinToString(",")
    return ApiSource.instance().getSwapRecordList(address, page)
}

fun obtainSwapListRequest(page: Int) = suspend { requestSwapList(page) }
