/*
 * Gathers a swap quote's tokens, amounts, USD values, gas figures, routes, comparisons, status and
 * optional transaction data.
 */
package com.raldetro.web3.model

import java.math.BigInteger

/**
 * Nullable tokens, gas values, swapTransaction and txGasData lack defaults, so callers must pass
 * them; var fields may change after construction.
 */
data class SwapPrice(
    val chainId: String,
    val dexRouterList: List<DexRouterList> = arrayListOf(),
    var estimateGasFee: String? = "0",
    var fromUsd: String = "0",
    var toUsd: String = "0",
    var nativeUsd: String = "0",
    val fromToken: FromOrToToken?,
    val toToken: FromOrToToken?,
    val fromTokenAmount: String? = "0",
    val toTokenAmount: String? = "0",
    val quoteCompareList: List<QuoteCompareList> = arrayListOf(),
    val feePercent: String? = "0",
    var gasLimit: BigInteger,
    var gasPrice: BigInteger,
    var code: Int = 0,
    var msg: String? = "",
    var swapTransaction: SwapTransaction?,
    var txGasData: EnergyRentData?,

    )
