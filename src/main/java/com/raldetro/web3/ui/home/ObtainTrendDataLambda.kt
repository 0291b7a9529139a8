/*
 * Turns summed token rows into chain and contract pairs and asks coinTrend for their trend data;
 * trendDataRequest wraps construction and the call.
 */
package com.raldetro.web3.ui.home

import com.raldetro.web3.db.model.TokenSum
import com.raldetro.web3.db.model.TokenTrend
import com.raldetro.web3.http.ApiSource
import com.raldetro.web3.model.ChainAddress
import com.raldetro.web3.model.ResponseData

internal class ObtainTrendDataLambda(private val data: List<TokenSum>) {
    suspend operator fun invoke(): ResponseData<List<TokenTrend>> {
        // The chain index is sent as a string, and a null contract address becomes an empty
        // string.
        val chainAddress = data.map { ChainAddress(it.token.chainIndex.toString(), it.token.contractAddress ?: "") }
        return ApiSource.instance().coinTrend(chainAddress)
    }
}

internal suspend fun trendDataRequest(data: List<TokenSum>) = ObtainTrendDataLambda(data)()
