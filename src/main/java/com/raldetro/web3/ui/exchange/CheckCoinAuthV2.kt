/*
 * Checks only whether a token allowance already covers a swap amount, without the quote, gas fee
 * or balance checks. It handles ETHEREUM-blockchain chains through EvmSource and TRON through
 * TronSource. Each branch picks the contract address the same way, reads the allowance and scales
 * the amount by currencyPrecision. It then returns 1 when the allowance covers the amount, 0 when
 * it falls short and -1 when the query reports an error. Every other blockchain returns 1 with no
 * query. checkCoinAuthV2Request defers the call as a suspend lambda.
 */
package com.raldetro.web3.ui.exchange

import com.raldetro.web3.core.chain.evm.EvmSource
import com.raldetro.web3.core.chain.tron.TronSource
import com.raldetro.web3.model.TokenContract
import com.raldetro.web3.utils.CoinConvertUtils
import com.raldetro.web3.utils.LogUtils

import java.math.BigInteger

import org.web3j.utils.Numeric

import wallet.core.jni.CoinType

/**
 * Returns -1 when the allowance query fails, 1 when the allowance already covers
 * the amount (or the chain needs no allowance) and 0 otherwise.
 */
suspend fun checkCoinAuthV2(
    fromTokenContract: TokenContract,
    tokenContractAddress: String,
    spenderAddress: String,
    amount: String
): Int {

    val cointype = CoinType.createFromValue(fromTokenContract.chainIndex)
    if (cointype.blockchain().name.equals("ETHEREUM", ignoreCase = true)) {
        // Uses tokenContractAddress when swapContractAddress equals contractAddress, and the
        // token's own contractAddress otherwise; the TRON branch repeats this rule.
        val contractAddress = if(fromTokenContract.swapContractAddress == fromTokenContract.contractAddress){
            tokenContractAddress
        }else{
            fromTokenContract.contractAddress
        }
        val response = EvmSource.instance(cointype).allowance(fromTokenContract.walletAddress!!, spenderAddress, contractAddress)

        if (response.hasError()) {
            LogUtils.d("allowance::::hasError ${response.error.message}")
            return -1
        } else {
            LogUtils.d("value:::${response.value}")
            // '0x' and '0x0' both mean zero; any other value is decoded as a hex quantity.
            val allowance = if (response.value == "0x" || response.value == "0x0") {
                BigInteger.ZERO
            } else {
                Numeric.decodeQuantity(response.value)
            }

            // value puts amount into the same integer units as allowance, using currencyPrecision,
            // so the two BigIntegers can be compared directly.
            val value = CoinConvertUtils.toCoin(amount, fromTokenContract.currencyPrecision).toBigInteger()
            LogUtils.d(
                "allowanceAmount:::$allowance allowance::::$response ownerAddress:::${fromTokenContract.walletAddress!!} spenderAddress:::$spenderAddress contractAddress:::${fromTokenContract.contractAddress}"
            )
            // An allowance exactly equal to the amount is enough and yields 1.
            return if (value <= allowance) {
                1
            } else {
                0
            }
        }
    } else if (cointype.blockchain().name.equals("TRON", ignoreCase = true)) {
        val contractAddress = if(fromTokenContract.swapContractAddress == fromTokenContract.contractAddress){
            tokenContractAddress
        }else{
            fromTokenContract.contractAddress
        }
        val response = TronSource.instance().allowance(fromTokenContract.walletAddress!!, spenderAddress, contractAddress)


        // A null or empty result code is treated as success; any non-empty code means the call
        // failed, and the function returns -1.
        if (response.result.code.isNullOrEmpty()) {
            // The first constant_result entry is parsed as base-16 text, so it has to arrive
            // without a 0x prefix.
            val allowance = BigInteger(response.constant_result?.get(0)!!, 16)

            val value = CoinConvertUtils.toCoin(amount, fromTokenContract.currencyPrecision).toBigInteger()

            LogUtils.d(
                "allowanceAmount:::$allowance allowance::::$allowance ownerAddress:::${fromTokenContract.walletAddress!!} spenderAddress:::$spenderAddress contractAddress:::${fromTokenContract.contractAddress}"
            )
            // As in the EVM branch, an allowance equal to the amount counts as enough and yields
            // 1.
            return if (value <= allowance) {
                1
            } else {
                0
            }
        } else {
            return -1
        }

    } else {
        // Blockchains other than ETHEREUM and TRON are reported as approved (1) without any query.
        return 1
    }

}

/**
 * Like checkCoinAuthRequest, this only captures the arguments; the check runs when the returned
 * lambda is invoked.
 */
fun checkCoinAuthV2Request(fromTokenContract: TokenContract, tokenContractAddress: String, spenderAddress: String, amount: String) =
    suspend { checkCoinAuthV2(fromTokenContract, tokenContractAddress, spenderAddress, amount) }
