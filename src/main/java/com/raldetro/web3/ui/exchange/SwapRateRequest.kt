/*
 * Queries the exchange rate between two tokens, sending each token's chain index as a string
 * together with its contract address.
 */
package com.raldetro.web3.ui.exchange

import com.raldetro.web3.http.ApiSource
import com.raldetro.web3.model.TokenContract

internal suspend fun requestSwapRate(
    from: TokenContract,
    to: TokenContract,
) = ApiSource.instance().queryOKExchangeRate(
    from.chainIndex.toString(),
    from.contractAddress,
    to.chainIndex.toString(),
    to.contractAddress
)

/**
 * The lambda holds references to both tokens, so it reads their fields when it runs, not when it
 * is created.
 */
internal fun obtainSwapRateRequest(from: TokenContract, to: TokenContract) = suspend { requestSwapRate(from, to) }
