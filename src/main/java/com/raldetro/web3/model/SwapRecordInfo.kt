/*
 * Models one swap record with a source side and a destination side. Each side carries an address,
 * token symbol, logos, chain id, amount and contract address. The record also holds the source
 * transaction hash, dex details, slippage, fees, price, order number, time and a status code per
 * side.
 */
package com.raldetro.web3.model

/**
 * Every field has a default, so no arguments are needed to build one. Strings are nullable but
 * default to empty, statuses to -1 and numbers to 0. Amounts and fees are kept as text.
 */
data class SwapRecordInfo(
    val type: Int = 0,
    val fromAddress: String? = "",
    val fromTokenLogo: String? = "",
    val fromTokenSymbol: String? = "",
    val fromChainLogo: String? = "",
    val fromChainId: String? = "",
    val fromTokenAmount: String? = "",
    val toAddress: String? = "",
    val toTokenSymbol: String? = "",
    val toTokenLogo: String? = "",
    val toChainLogo: String? = "",
    val toChainId: String? = "",
    val toTokenAmount: String? = "",
    val fromTxHash: String? = "",
    val dexLogo: String? = "",
    val dexName: String? = "",
    val slippage: String? = "",
    val estimateGasFee: String? = "",
    val sourceChainGasfee: String? = "",
    val swapPrice: String? = "",
    val orderNo: String? = "",
    val transactionTime: Long = 0L,
    val toStatus: Int = -1,
    val fromStatus: Int = -1,
    val fromTokenDecimal: Int = 0,
    val fromContractAddress: String? = "",
    val toContractAddress: String? = "",
)
