/*
 * Approves a swap's source token for a spender and saves a record of that approval. The account id
 * comes from the local token database and the approve payload comes from the API. EvmSource then
 * takes the wallet's current transaction count and sends the transaction. authRequest wraps the
 * whole sequence as a suspend lambda for later invocation.
 */
package com.raldetro.web3.ui.exchange

import com.raldetro.web3.MyApp
import com.raldetro.web3.constant.Constants
import com.raldetro.web3.core.chain.evm.EvmSource
import com.raldetro.web3.http.ApiSource
import com.raldetro.web3.model.SwapPrice
import com.raldetro.web3.model.SwapRecordInfo
import com.raldetro.web3.model.TokenContract
import com.raldetro.web3.utils.LogUtils
import com.raldetro.web3.utils.MMKVUtils
import java.math.BigInteger
import org.web3j.protocol.core.methods.response.EthSendTransaction
import org.web3j.utils.Convert
import wallet.core.jni.CoinType

// Sends the approve transaction and records it; returns the tx hash, or -1 when the node reports an error.
internal suspend fun approveAndRecordSwap(
    fromTokenContract: TokenContract,
    spenderAddress: String,
    swapPrice: SwapPrice?
): Any {
    // Takes the first token row matching chain, wallet address and current wallet id; an empty
    // result throws here, and a null database fails at the !! below.
    val tokenEntity = MyApp.appDatabase?.tokenDao()
        ?.getTokenListByChainIndexAndAddress(fromTokenContract.chainIndex, fromTokenContract.walletAddress!!, MMKVUtils.getWalletId()!!)?.get(0)
    val accountId = tokenEntity!!.accountId
    // chainIndex is used directly as the CoinType value, which also supplies the chain id stored
    // in the record.
    val coinType: CoinType = CoinType.createFromValue(fromTokenContract.chainIndex)
    val response = ApiSource.instance().swapApproveTransaction(fromTokenContract, spenderAddress)
    // Only the first approve payload is used; null data throws.
    val model = response.data!![0]
    // The transaction count is read just before sending and passed to swapApprove.
    val transactionCount: BigInteger = EvmSource.instance(coinType).ethGetTransactionCount(fromTokenContract.walletAddress!!).transactionCount
    val transaction: EthSendTransaction = EvmSource.instance(coinType).swapApprove(model,fromTokenContract, transactionCount, accountId, spenderAddress)
    // Only a send without a node error gets a swap record.
    if (!transaction.hasError()) {
        val txid = transaction.transactionHash
        // If no chain matches, the fee text ends in "null".
        val chainModel = Constants.chainList.firstOrNull { fromTokenContract.chainIndex == it.chainIndex }
        val swapRecord = SwapRecordInfo(
            type = 2,
            fromAddress = fromTokenContract.walletAddress,
            fromTokenLogo = fromTokenContract.icon,
            fromTokenSymbol = fromTokenContract.currencyShortName,
            fromChainLogo = fromTokenContract.chainIcon,
            fromChainId = coinType.chainId(),
            toAddress = spenderAddress,
            fromTxHash = txid,
            estimateGasFee = run {
                // Converts wei to the native coin as plain decimal text, e.g. "1500000000000000"
                // becomes "0.0015".
                val baseFee = swapPrice?.estimateGasFee?.takeIf { it.isNotEmpty() }?.let { Convert.fromWei(it, Convert.Unit.ETHER).toPlainString() } ?: ""
                "$baseFee ${chainModel?.symbol}"
            }
        )
        // The hash is returned only after this save call, so a failing save propagates instead of
        // returning the hash.
        ApiSource.instance().saveSwapInfo(swapRecord)
        return txid
    }
    else LogUtils.d("hasError::::${transaction.error.message} code::: ${transaction.error.code}")
    return -1
}

/**
 * The approval runs only when the returned suspend lambda is invoked.
 */
internal fun authRequest(fromTokenContract: TokenContract, spenderAddress: String, swapPrice: SwapPrice?) =
    suspend { approveAndRecordSwap(fromTokenContract, spenderAddress, swapPrice) }
