package com.raldetro.web3.model

/**
 * 交换记录
 */
data class SwapRecord(
    val fromAddress: String,
    val fromTokenSymbol: String,
    val fromTokenUnitPrice: String,
    val fromTokenLogo:String,
    val fromChainLogo: String,
    val fromChainId: String,
    val toAddress: String,
    val toTokenSymbol: String,
    val toTokenUnitPrice: String,
    val toTokenLogo: String,
    val toChainLogo: String,
    val toChainId: String,
    val estimateGasFee: String,
    val fromTokenAmount: String,
    val toTokenAmount: String,
    val dexLogo: String,
    val dexName: String,
    val txHash: String,
    val slippage: String,
    val status: Int = 0,
    val transactionTime: Long
)
