/*
 * Decides before a swap whether the user can go ahead and whether a token approval is still
 * needed, returning one of the codes listed on checkCoinAuth. It first fetches a swap quote from
 * ApiSource and turns the quoted gas into a USD fee and a native-token amount. It stops early if
 * that fee is larger than the transfer's USD value or at least the stored native balance. Only
 * after that, and only on chains whose blockchain is ETHEREUM, does it read the on-chain allowance
 * through EvmSource and compare it with the amount in integer units. checkCoinAuthRequest wraps
 * the same call in a suspend lambda.
 */
package com.raldetro.web3.ui.exchange

import com.raldetro.web3.MyApp
import com.raldetro.web3.constant.Constants
import com.raldetro.web3.core.chain.evm.EvmSource
import com.raldetro.web3.http.ApiSource
import com.raldetro.web3.model.SwapPrice
import com.raldetro.web3.model.TokenContract
import com.raldetro.web3.utils.BigDecimalUtils
import com.raldetro.web3.utils.CoinConvertUtils
import com.raldetro.web3.utils.LogUtils

import java.math.BigDecimal
import java.math.BigInteger

import org.web3j.utils.Convert
import org.web3j.utils.Numeric

import wallet.core.jni.CoinType

/**
 * Returns -2 when the gas fee exceeds the transfer value, -3 when the native balance
 * can't cover the gas, -1 when the allowance query fails, 1 when the allowance already
 * exceeds the amount (or the chain needs no allowance) and 0 otherwise.
 */
suspend fun checkCoinAuth(
    fromTokenContract: TokenContract,
    toTokenContract: TokenContract,
    amount: String,
    slippageValue: String,
    tokenContractAddress: String,
    spenderAddress: String,
    swapPrice: SwapPrice
): Int {

    // The quote uses the same token pair, amount and slippage; when its data list is null or
    // empty, the fee and balance checks are skipped and only the allowance step runs.
    val swapInfo = ApiSource.instance().getSwapInfo(
        fromTokenContract,
        toTokenContract,
        amount,
        slippageValue
    )
    swapInfo.data?.firstOrNull()?.let {
        val chain = Constants.chainList.firstOrNull { fromTokenContract.chainIndex == it.chainIndex }

        // A same-chain quote reads tx.gas and a cross-chain quote reads tx.gasLimit; either one
        // must be a decimal integer string for BigInteger to parse it.
        val gasLimit = if (fromTokenContract.chainIndex == toTokenContract.chainIndex) it.tx.gas else it.tx.gasLimit
        // gas price raised by a fifth as a safety margin
        val gas = Convert.fromWei(BigInteger(gasLimit).multiply(
            BigInteger(it.tx.gasPrice).multiply(
                BigInteger("6")
            ).divide(BigInteger("5"))
        ).toString(), Convert.Unit.GWEI)
            .multiply(BigDecimal.TEN.pow(9)).toPlainString()

        // gas holds the fee in wei, because fromWei to GWEI followed by times 10^9 undoes itself.
        // Example: limit 21000 and price 10000000000 give an adjusted price of 12000000000 and a
        // gas of 252000000000000. The chain lookup is asked for this figure in USD.
        val gasfee = CoinConvertUtils.getCurrencyBalance(
            chain!!.symbol,
            chain.decimals,
            gas.toDouble(),
            0.0,
            0,
            chain.chainIndex,
            "",
            "USD",
            true
        )

        // The transfer's USD value is amount times fromUsd, set to two decimals; for example,
        // amount 2 and fromUsd 1.5 give 3.0.
        val transferU =
            BigDecimalUtils.setScale((amount.toDouble() *  swapPrice.fromUsd.toDouble()).toString(), 2).toDouble()
        LogUtils.d("checkCoinAuth gasfee:::$gasfee transferU:::$transferU")
        // A fee equal to the transfer value passes; only a strictly larger fee returns -2.
        if(gasfee.toDouble() > transferU) return -2

        // The balance check runs only when the database and an account row for this chain and
        // wallet exist; otherwise execution falls through to the allowance step.
        MyApp.appDatabase?.accountDao()
            ?.getAccountByToken(fromTokenContract.chainIndex, fromTokenContract.walletAddress?:"")?.let { account->

                val nativeSymbol =   Constants.chainList.firstOrNull { fromTokenContract.chainIndex == it.chainIndex }?.symbol?:""
                val nativeDecimals =  Constants.chainList.firstOrNull { fromTokenContract.chainIndex == it.chainIndex }?.decimals?:18
                // A missing native-token row counts as a balance of 0.0.
                val availableBalance = MyApp.appDatabase?.tokenDao()?.getAccountNativeToken(account.id)?.availableBalance?:0.0
                val accountBalance = CoinConvertUtils.getTokenBalance(nativeSymbol, nativeDecimals, availableBalance, 0.0)
                val gasBalance = CoinConvertUtils.getTokenBalance(
                    Constants.chainList.firstOrNull { fromTokenContract.chainIndex == it.chainIndex }?.symbol?:"",
                    Constants.chainList.firstOrNull { fromTokenContract.chainIndex == it.chainIndex }?.decimals?:18,
                        gas.toDouble()
                )
                LogUtils.d("availableBalance:::${MyApp.appDatabase?.tokenDao()?.getAccountNativeToken(account.id)?.availableBalance} gas::::$gasBalance amount:::$accountBalance")
                // The check uses >=, so a balance exactly equal to the gas amount also returns -3.
                if(gasBalance.toDouble() >= accountBalance.toDouble()) return -3


            }




    }

// approve starts at 1, so every blockchain other than ETHEREUM returns 1 without an allowance
// query.
var approve = 1

    val cointype = CoinType.createFromValue(fromTokenContract.chainIndex)
    if (cointype.blockchain().name.equals("ETHEREUM", ignoreCase = true)) {

        // When the swap contract is the token's own contract address, the caller-supplied
        // tokenContractAddress is queried instead.
        val contractAddress = if(fromTokenContract.swapContractAddress == fromTokenContract.contractAddress){
            tokenContractAddress
        }else{
            fromTokenContract.contractAddress
        }
        val response = EvmSource.instance(cointype)
            .allowance(fromTokenContract.walletAddress!!, spenderAddress, contractAddress)

        if (response.hasError()) {
            LogUtils.d("allowance::::hasError ${response.error.message}")
            return -1
        } else {
            LogUtils.d("value:::${response.value}")
            // A result of '0x' or '0x0' is mapped straight to zero rather than passed to
            // Numeric.decodeQuantity.
            val allowance = if (response.value == "0x" || response.value == "0x0") {
                BigInteger.ZERO
            } else {
                Numeric.decodeQuantity(response.value)
            }

            // This shadows the amount parameter with the amount scaled by currencyPrecision, so
            // both sides of the comparison are integers in the same units.
            val amount = CoinConvertUtils.toCoin(amount, fromTokenContract.currencyPrecision).toBigInteger()
            LogUtils.d(
                "allowanceAmount:::$allowance allowance::::$response ownerAddress:::${fromTokenContract.walletAddress!!} spenderAddress:::$spenderAddress contractAddress:::${fromTokenContract.contractAddress}"
            )
            // An allowance exactly equal to the amount is enough and yields 1.
            approve =  if (amount <= allowance) {
                1
            } else {
                0
            }
        }
    }
    return approve
}

/**
 * Returns a suspend () -> Int lambda; no network or database work happens until the caller invokes
 * it inside a coroutine.
 */
fun checkCoinAuthRequest(fromTokenContract: TokenContract, toTokenContract: TokenContract, amount: String, slippageValue: String,
                         tokenContractAddress: String, spenderAddress: String, swapPrice: SwapPrice) =
    suspend { checkCoinAuth(fromTokenContract, toTokenContract, amount, slippageValue, tokenContractAddress, spenderAddress, swapPrice) }
