/*
 * Builds a swap quote by asking ApiSource for prices, then filling the first quote in place with
 * USD rates and extra data chosen by the source chain's blockchain name. Ethereum and Solana
 * quotes get a swap transaction from a second call, Tron quotes get fixed fee values, and other
 * chains keep only price and rates. getSwapPriceRequest defers the whole sequence.
 */
package com.raldetro.web3.ui.exchange

import com.raldetro.web3.ext.getStringIgnoreCase
import com.raldetro.web3.http.ApiSource
import com.raldetro.web3.model.ResponseData
import com.raldetro.web3.model.SwapPrice
import com.raldetro.web3.model.TokenContract
import com.raldetro.web3.utils.CoinConvertUtils
import org.json.JSONObject
import wallet.core.jni.CoinType
import java.math.BigInteger
import java.util.Locale

suspend fun fetchSwapPrice(
    fromTokenContract: TokenContract,
    toTokenContract: TokenContract,
    amount: String,
    slippageValue: String,
    receiveAddress: String
): ResponseData<List<SwapPrice>> {
    val api = ApiSource.instance()
    val data = api.getSwapPrice(
        fromTokenContract, toTokenContract, amount, slippageValue
    )
    // A failed or empty response is passed back unchanged, with no rate or transaction lookups.
    if (data.code != 0) return data

    if (data.data == null) return data

    // Only the first quote is enriched, and first() needs the list to hold at least one entry.
    val price = data.data!!.first()
    val exchangeRate = api.queryOKExchangeRate(
        fromTokenContract.chainIndex.toString(),
        fromTokenContract.contractAddress,
        toTokenContract.chainIndex.toString(),
        toTokenContract.contractAddress
    )
    // Any failure while parsing the rate payload sets all three USD values to "0" instead of
    // failing the quote.
    try {
        exchangeRate.data.toString().run {
            val jsonObject = JSONObject(this)
            price.fromUsd = jsonObject.getStringIgnoreCase("base")
            price.toUsd = jsonObject.getStringIgnoreCase("quote")
            price.nativeUsd = jsonObject.getStringIgnoreCase("native")
        }
    }catch (_: Exception){
        price.fromUsd = "0"
        price.toUsd = "0"
        price.nativeUsd = "0"
    }
    // Chains other than the three cases below leave the quote with price and rates only.
    when (CoinType.createFromValue(fromTokenContract.chainIndex).blockchain().name.uppercase(Locale.ROOT)) {

        "ETHEREUM" -> {
            val data = api.getSwapInfo(
                fromTokenContract, toTokenContract, amount,
                slippageValue, receiveAddress
            )
            price.code = data.code
            price.msg = data.msg
            // Same-chain swaps read tx.gas and cross-chain swaps read tx.gasLimit, with missing
            // values taken as 0; the limit is doubled and the price scaled by 3/2 in integer
            // division, so 21000 and 25 become 42000 and 37.
            data.data?.firstOrNull().run {
                price.swapTransaction = this
                if (this != null) {
                    if (fromTokenContract.chainIndex == toTokenContract.chainIndex) {
                        price.gasLimit = (this.tx.gas ?: "0").toBigInteger().multiply("2".toBigInteger())
                        price.gasPrice = (this.tx.gasPrice ?: "0").toBigInteger().multiply("3".toBigInteger()).divide("2".toBigInteger())
                    } else {

                        price.gasLimit = (this.tx.gasLimit ?: "0").toBigInteger().multiply("2".toBigInteger())
                        price.gasPrice = (this.tx.gasPrice ?: "0").toBigInteger().multiply("3".toBigInteger()).divide("2".toBigInteger())
                    }
                }
            }
        }
        "SOLANA" -> {
            val data = api.getSwapInfo(fromTokenContract, toTokenContract, amount, slippageValue, receiveAddress)
            price.code = data.code
            price.msg = data.msg
            price.swapTransaction = data.data?.firstOrNull()
        }
        "TRON" -> {
            if (fromTokenContract.chainIndex == toTokenContract.chainIndex) {
                // Tron gets no gas quote: the limit is 30 converted at 6 decimals for same-chain
                // swaps, 60 across chains, and the gas price is one.
                price.gasLimit = CoinConvertUtils.toCoin("30", 6).toBigInteger()
            }else{
                price.gasLimit = CoinConvertUtils.toCoin("60", 6).toBigInteger()
            }
            price.gasPrice = BigInteger.ONE

        }
    }
    data.data!!.toMutableList()[0] = price
    return data
}

fun getSwapPriceRequest(fromTokenContract: TokenContract, toTokenContract: TokenContract, amount: String, slippageValue: String, receiveAddress: String) =
    suspend { fetchSwapPrice(fromTokenContract, toTokenContract, amount, slippageValue, receiveAddress) }
