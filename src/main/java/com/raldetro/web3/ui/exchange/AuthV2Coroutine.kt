/*
 * Runs a token approval for a swap on an EVM or Tron chain, then records it with the backend. The
 * coroutine looks up the wallet's local token row to get the signing account, then picks a branch
 * from the chain's blockchain family. It returns a transaction hash, -1 on any reported failure,
 * or an empty string for other chains. On Tron it first estimates energy and may rent some,
 * signing and uploading the rent order before building, signing and broadcasting the approve
 * itself. authV2Request wraps a run in a suspend lambda whose result can reach AuthV2Callback,
 * which posts it as text.
 */
package com.raldetro.web3.ui.exchange

import com.raldetro.web3.MyApp
import com.raldetro.web3.constant.Constants
import com.raldetro.web3.core.chain.evm.EvmSource
import com.raldetro.web3.core.chain.tron.Address
import com.raldetro.web3.core.chain.tron.TronSigner
import com.raldetro.web3.core.chain.tron.TronSource
import com.raldetro.web3.http.ApiSource
import com.raldetro.web3.model.SignedTransaction
import com.raldetro.web3.model.SwapApprove
import com.raldetro.web3.model.SwapRecordInfo
import com.raldetro.web3.model.TokenContract
import com.raldetro.web3.utils.LogUtils
import com.raldetro.web3.utils.MMKVUtils


import wallet.core.jni.CoinType

/**
 * Holds the inputs of one approval: the source token, the approve call data, the spender, and gas
 * text that is used only for the saved fee label.
 */
class AuthV2Coroutine(
    private val fromTokenContract: TokenContract,
    private val approve: SwapApprove,
    private val spenderAddress: String,
    private val gas: String
) {
    /**
     * The return type is Any because successes return the hash string while failures return the
     * Int -1; through toString in AuthV2Callback that becomes "-1".
     */
    suspend fun run(): Any {
        // Takes the first token matching chain index, wallet address and current wallet id; a null
        // database, a null id or an empty result list throws here rather than returning an error
        // code.
        val token =
            MyApp.appDatabase?.tokenDao()?.getTokenListByChainIndexAndAddress(
                fromTokenContract.chainIndex,
                fromTokenContract.walletAddress!!,
                MMKVUtils.getWalletId()!!
            )?.get(0)!!

        val accountId = token.accountId

        // chainIndex is used directly as the Wallet Core coin type value; the blockchain family,
        // not the coin, selects the branch, so distinct coins of one family share it.
        val coinType = CoinType.createFromValue(fromTokenContract.chainIndex)

        when (coinType.blockchain().name.uppercase()) {
            "ETHEREUM" -> {
                val ethSource = EvmSource.instance(coinType)
                // The wallet's transaction count is passed as the nonce for the approve
                // transaction.
                val nonce = ethSource.ethGetTransactionCount(fromTokenContract.walletAddress!!)
                val tx = EvmSource.instance(coinType).swapApprove(approve, fromTokenContract, nonce.transactionCount, accountId, spenderAddress)
                // On error the code and message are logged and -1 is returned, and no swap record
                // is saved.
                if (tx.hasError()) {
                    LogUtils.d("hasError::::${tx.error.message} code::: ${tx.error.code}")
                    return -1
                } else {
                    val transactionHash = tx.transactionHash
                    // The fee text joins the gas amount and the chain's native symbol, e.g. gas
                    // "0.0021" on a chain with symbol "BNB" gives "0.0021 BNB"; with no matching
                    // chain the template prints "null".
                    val symbol = Constants.chainList.firstOrNull { fromTokenContract.chainIndex == it.chainIndex }
                    val gasStr = "$gas ${symbol?.symbol}"
                    // The contract recorded is swapContractAddress when it is non-empty, otherwise
                    // contractAddress.
                    val info = SwapRecordInfo(
                        type = 2,
                        fromAddress = fromTokenContract.walletAddress,
                        fromTokenLogo = fromTokenContract.icon,
                        fromTokenSymbol = fromTokenContract.currencyShortName,
                        fromChainLogo = fromTokenContract.chainIcon,
                        fromChainId = fromTokenContract.chainId,
                        toAddress = spenderAddress,
                        fromTxHash = transactionHash,
                        estimateGasFee = gasStr,
                        fromContractAddress = if(fromTokenContract.swapContractAddress.isNullOrEmpty()) fromTokenContract.contractAddress else fromTokenContract.swapContractAddress!!
                    )
                    // The record is saved only after the chain accepted the transaction, and the
                    // hash is returned whatever saveSwapInfo yields.
                    ApiSource.instance().saveSwapInfo(info)
                    return transactionHash
                }
            }
            "TRON" -> {
                // Example: when swapContractAddress equals contractAddress, the caller's
                // spenderAddress is approved; otherwise contractAddress itself becomes the
                // spender. The same value serves both as the energy-estimate contract and as the
                // approve spender.
                val spender = if (fromTokenContract.swapContractAddress == fromTokenContract.contractAddress){
                    spenderAddress
                } else {
                    fromTokenContract.contractAddress
                }
                // estimate energy
                val from = Address.fromBase58(fromTokenContract.walletAddress!!)
                // the arguments of the approve sent below: approve.data without "0x" and the selector
                val data = approve.data!!.substring(10)
                // Energy is estimated for an approve call on the spender from the wallet, with
                // both addresses converted from Base58 to hex.
                val estimateEnergy = TronSource.instance().estimateEnergy(
                    from = from.hex,
                    contractAddress = Address.fromBase58(spender).hex,
                    data = data,
                    functionSelector = "approve(address,uint256)"
                )
                // Renting is best effort: a failed estimate, a non-zero response code, a missing
                // order or a resCode other than 100 skips it, and the approve still proceeds.
                if (estimateEnergy.result.result) {
                    //rent energy
                    val energyRequired = estimateEnergy.energy_required
                    val rentResponse =
                        ApiSource.instance().energyRent(fromTokenContract.walletAddress!!, energyRequired.toString())
                    if (rentResponse.code == 0) {
                        rentResponse.data?.let { rentOrder ->
                            if (rentOrder.resCode == 100) {
                                // The rent order carries an unsigned transaction; it is signed
                                // with the wallet's account and sent back together with the order
                                // id and its txID.
                                val signature = TronSigner.sign(rentOrder.data?.transaction!!, accountId)
                                val tx = SignedTransaction(
                                    visible = rentOrder.data?.transaction!!.visible,
                                    txID = rentOrder.data?.transaction!!.txID,
                                    raw_data = rentOrder.data?.transaction!!.raw_data,
                                    raw_data_hex = rentOrder.data?.transaction!!.raw_data_hex,
                                    signature = listOf(signature)
                                )
                                ApiSource.instance().rentUploadHash(rentOrder.data?.orderId!!, rentOrder.data?.transaction?.txID!!, tx)
                            }
                        }
                    }
                }

                // The full approve.data string, selector included, is passed as amountIn; the
                // response carries an unsigned transaction that is signed locally below.
                val approveResponse = TronSource.instance().approve(
                    walletAddress = fromTokenContract.walletAddress!!,
                    spenderAddress = spender,
                    amountIn = approve.data!!
                )
                // A non-empty result code marks failure; the transaction is signed only when that
                // code is null or empty.
                if (!approveResponse.result.code.isNullOrEmpty()) {
                    LogUtils.d("hasError::::${approveResponse.result.message} code::: ${approveResponse.result.code}")
                    return -1
                } else {
                    approveResponse.transaction.let {
                        val signature = TronSigner.sign(it, accountId)
                        val tx = SignedTransaction(
                            visible = it.visible,
                            txID = it.txID,
                            raw_data = it.raw_data,
                            raw_data_hex = it.raw_data_hex,
                            signature = listOf(signature)
                        )
                        // A false broadcast result logs and returns -1; on success the returned
                        // txid is the hash that is saved and returned.
                        val rs = TronSource.instance().broadcastTransaction(tx)
                        if (!rs.result) {
                            LogUtils.d("hasError::::${rs.message} code::: ${rs.code}")
                            return -1
                        } else {
                            val transactionHash = rs.txid
                            val symbol = Constants.chainList.firstOrNull { fromTokenContract.chainIndex == it.chainIndex }
                            val gasStr = "$gas ${symbol?.symbol}"
                            // As in the EVM branch, but toAddress stays the caller's
                            // spenderAddress even when the spender chosen above differs.
                            val info = SwapRecordInfo(
                                type = 2,
                                fromAddress = fromTokenContract.walletAddress,
                                fromTokenLogo = fromTokenContract.icon,
                                fromTokenSymbol = fromTokenContract.currencyShortName,
                                fromChainLogo = fromTokenContract.chainIcon,
                                fromChainId = fromTokenContract.chainId,
                                toAddress = spenderAddress,
                                fromTxHash = transactionHash,
                                estimateGasFee = gasStr,
                                fromContractAddress = if(fromTokenContract.swapContractAddress.isNullOrEmpty()) fromTokenContract.contractAddress else fromTokenContract.swapContractAddress!!
                            )
                            ApiSource.instance().saveSwapInfo(info)
                            return transactionHash
                        }
                    }
                }
            }
        }
        // Chains in neither branch fall through to an empty string, so the callback posts "".
        return ""
    }
}

/**
 * Each invocation builds a fresh AuthV2Coroutine, so the lambda can be run again with the same
 * arguments.
 */
fun authV2Request(fromTokenContract: TokenContract, approve: SwapApprove, spenderAddress: String, gas: String) =
    suspend { AuthV2Coroutine(fromTokenContract, approve, spenderAddress, gas).run() }
