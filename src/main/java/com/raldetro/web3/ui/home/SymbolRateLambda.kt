/*
 * Loads all wallet tokens from the view model's DAO and requests their symbol rates, returning
 * that response.
 */
package com.raldetro.web3.ui.home

import com.raldetro.web3.http.ApiSource
import com.raldetro.web3.model.ResponseData
import com.raldetro.web3.model.SymbolRate

internal class SymbolRateLambda(private val viewModel: HomeViewModel) {
    suspend operator fun invoke(): ResponseData<List<SymbolRate>> {
        val tokenList = viewModel.tokenDao!!.getAllWalletToken()
        return ApiSource.instance().getSymbolRate(tokenList)
    }
}

internal suspend fun symbolRateRequest(context: HomeViewModel) = SymbolRateLambda(context)()
