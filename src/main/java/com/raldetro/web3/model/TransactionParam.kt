/*
 * Holds one transaction's inputs; fromAddress, toAddress and accountId have no defaults, so every
 * caller must supply them.
 */
package com.raldetro.web3.model

import java.math.BigInteger
import wallet.core.jni.CoinType

/**
 * The var fields, such as gas values, memo and sign, can be reassigned after construction.
 */
data class TransactionParam(
    val fromAddress: String,
    val contractAddress: String = "",
    val toAddress: String,
    val amount: String = "0",
    val decimals: Int = 6,
    val accountId: String,
    var coinType: CoinType = CoinType.ETHEREUM,
    var gasPrice: BigInteger = BigInteger.ZERO,
    var gasLimit: BigInteger = BigInteger.ZERO,
    var l1GasFee: BigInteger = BigInteger.ZERO,
    var feePrice: String = "0",
    var memo: String = "",
    var sign: String? = "",
    val isGasPoolTransaction: Boolean = false,
    val sendType: Int = 0
)
