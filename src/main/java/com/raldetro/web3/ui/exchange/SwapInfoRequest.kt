/*
 * Fetches the swap record details for the given hex value, either directly or as a suspend lambda
 * that is run later.
 */
package com.raldetro.web3.ui.exchange

import com.raldetro.web3.http.ApiSource
import com.raldetro.web3.model.ResponseData
import com.raldetro.web3.model.SwapRecordInfo

suspend fun requestSwapInfo(hex: String): ResponseData<SwapRecordInfo> =
    ApiSource.instance().getSwapRecordInfo(hex)

fun obtainSwapInfoRequest(hex: String) = suspend { requestSwapInfo(hex) }
