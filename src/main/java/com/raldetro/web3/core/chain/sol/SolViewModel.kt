/*
 * Runs Solana JSON-RPC work for priority-fee estimation, balance lookup and sending transfers,
 * each launched in viewModelScope inside a try/catch that prints and logs whatever escapes. Every
 * request is a JSON-RPC 2.0 envelope with a random non-negative id, handed to SolSource, and its
 * response goes to LiveData, a log line or updateTransactionResult. Sending follows a fixed order:
 * fetch the latest blockhash, look up the recipient's token account when a mint is given, sign
 * with SolSigner, then submit the signed string. The loading flag is raised before the request and
 * cleared in the final callback.
 */
package com.raldetro.web3.core.chain.sol

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raldetro.web3.ext.flowAnyRequest
import com.raldetro.web3.ext.flowJsonRpcRequest
import com.raldetro.web3.model.BalanceParam
import com.raldetro.web3.model.EstimatePriorityFees
import com.raldetro.web3.model.JsonRpcRequest
import com.raldetro.web3.model.SolGetBalance
import com.raldetro.web3.model.SolTokenBalance
import com.raldetro.web3.model.TransactionParam
import com.raldetro.web3.model.TransactionResult
import com.raldetro.web3.ui.base.BaseViewModel
import com.raldetro.web3.utils.CoinConvertUtils
import com.raldetro.web3.utils.LogUtils
import java.math.BigDecimal
import java.math.BigInteger
import kotlin.random.Random
import kotlinx.coroutines.launch
import wallet.core.jni.SolanaAddress

class SolViewModel : BaseViewModel() {
    /**
     * Written only through postValue, so it can be set from any thread; the public getter hands
     * out this same mutable instance.
     */
    private val _estimatePriorityFees = MutableLiveData<EstimatePriorityFees>()
    val estimatePriorityFees: MutableLiveData<EstimatePriorityFees>
        get() = _estimatePriorityFees


    fun estimatePriorityFees() {
        viewModelScope.launch {
            try {
                flowJsonRpcRequest(
                    {
                        // Random.nextLong(Long.MAX_VALUE) yields an id from 0 up to Long.MAX_VALUE
                        // - 1. Ids are never compared with responses here.
                        val request = JsonRpcRequest(
                            id = Random.nextLong(Long.MAX_VALUE),
                            jsonrpc = "2.0",
                            method = "qn_estimatePriorityFees",
                            params = mapOf<String, Any>()
                        )
                        SolSource.instance().estimatePriorityFees(request)
                    },
                    {
                        // postValue delivers on the main thread later, and if several values are
                        // posted before dispatch, observers get only the last.
                        _estimatePriorityFees.postValue(it)
                    }
                )
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtils.e(TAG, "sendTransaction----" + e.message)
            }
        }
    }

    override fun getBalance(param: BalanceParam) {
        viewModelScope.launch {
            try {
                flowJsonRpcRequest({
                    // An empty contractAddress selects the native SOL balance; any other value is
                    // treated as a token mint address.
                    if (param.contractAddress.isEmpty()) {
                        val request = JsonRpcRequest(
                            id = Random.nextLong(Long.MAX_VALUE),
                            jsonrpc = "2.0",
                            method = "getBalance",
                            params = listOf(param.fromAddress)
                        )
                        SolSource.instance().getSolBalance(request)
                    } else {
                        val request = JsonRpcRequest(
                            id = Random.nextLong(Long.MAX_VALUE),
                            jsonrpc = "2.0",
                            method = "getTokenAccountsByOwner",
                            params = listOf(param.fromAddress,
                                mapOf("mint" to param.contractAddress), mapOf("encoding" to "jsonParsed"))
                        )
                        SolSource.instance().getSolTokenBalance(request)
                    }
                }, {
                    // The response type selects the branch. Balances are only logged here and are
                    // not published to any LiveData.
                    if (it is SolGetBalance) {
                        LogUtils.e(TAG, "balance--->" + SolConvert.fromLam(BigDecimal(it.value), SolConvert.Unit.SOL))
                    } else {
                        val tokenBalance = it as SolTokenBalance
                        // Only the first token account returned for the mint is read, so an owner
                        // with several accounts for one mint is reported from the first alone.
                        if (tokenBalance.value.size > 0) {
                            val uiAmount = tokenBalance.value[0].account.data.parsed.info.tokenAmount.uiAmountString
                            // A null uiAmountString logs "balance--->null"; a value such as "12.5"
                            // is logged as the BigDecimal 12.5.
                            LogUtils.e(TAG,"balance--->" + uiAmount?.let { uiAmount -> BigDecimal(uiAmount) })
                        } else {
                            LogUtils.e(TAG,"balance--->" + BigInteger.ZERO)
                        }
                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtils.e(TAG, "getBalance----->" + e.message)
            }
        }
    }

    override fun sendTransaction(param: TransactionParam) {
        viewModelScope.launch {
            try {
                // Paired with setLoading(false) in the completion callback passed to
                // flowAnyRequest.
                setLoading(true)
                flowAnyRequest({
                    val request = JsonRpcRequest(
                        id = Random.nextLong(Long.MAX_VALUE),
                        jsonrpc = "2.0",
                        method = "getLatestBlockhash",
                        params = listOf<Any>()
                    )
                    val response = SolSource.instance().getRecentBlockhash(request)
                    // Throws NullPointerException when the response lacks a blockhash, which stops
                    // the request before any signing happens.
                    val blockhash = response.result?.value?.blockhash!!
                    val transactionSign: String
                    // The same empty-contractAddress rule as in getBalance picks a native transfer
                    // or a token transfer.
                    if (param.contractAddress.isEmpty()) {
                        transactionSign = SolSigner.transferSign(
                            param.toAddress,
                            SolConvert.toLam(param.amount, SolConvert.Unit.SOL).toLong(),
                            blockhash,
                            param.accountId,
                            param.feePrice,
                            param.memo
                        )
                    } else {
                        // Look up the recipient's associated token account for this mint
                        val tokenRequest = JsonRpcRequest(
                            id = Random.nextLong(Long.MAX_VALUE),
                            jsonrpc = "2.0",
                            method = "getAccountInfo",
                            params = listOf(SolanaAddress(param.toAddress).defaultTokenAddress(param.contractAddress), mapOf("encoding" to "jsonParsed"))
                        )
                        // For a recipient whose associated token account does not exist, the RPC
                        // result value is null, and that null is passed on to tokenTransferSign
                        // unchanged.
                        val tokenResponse = SolSource.instance().getAccountInfo(tokenRequest)
                        val accountInfo = tokenResponse.result
                        // The amount is scaled by the token's decimals before signing, and
                        // decimals is passed again for the signer itself.
                        transactionSign = SolSigner.tokenTransferSign(
                            param.fromAddress,
                            param.toAddress,
                            param.contractAddress,
                            CoinConvertUtils.toCoin(param.amount, param.decimals).toLong(),
                            blockhash,
                            param.decimals,
                            accountInfo?.value,
                            param.accountId,
                            param.feePrice,
                            param.memo
                        )
                    }
                    val sendRequest = JsonRpcRequest(
                        id = Random.nextLong(Long.MAX_VALUE),
                        jsonrpc = "2.0",
                        method = "sendTransaction",
                        params = listOf(transactionSign)
                    )
                    val sendResponse = SolSource.instance().sendTransaction(sendRequest)
                    if (!sendResponse.hasError()) {
                        // On success, the result is cast to String and stored with the signed
                        // transaction. A non-string result throws ClassCastException.
                        TransactionResult(true, sendResponse.result as String, transactionSign)
                    } else {
                        // The failure result carries empty strings for the hash and the
                        // transaction, plus the RPC error message.
                        TransactionResult(false, "", "", sendResponse.error?.message)
                    }
                }, {
                    updateTransactionResult(it)
                }, {
                    // The error callback's value is wrapped in a failed TransactionResult, so
                    // observers receive one result type for both outcomes.
                    updateTransactionResult(TransactionResult(false, "", "", it))
                }, {
                    setLoading(false)
                },
                true
                )
            } catch (e: Exception) {
                // Catches only exceptions that are thrown out of the flowAnyRequest call itself.
                e.printStackTrace()
                LogUtils.e(TAG, "sendTransaction----" + e.message)
            }
        }
    }

    companion object {
        private const val TAG = "SolViewModel"
    }
}
