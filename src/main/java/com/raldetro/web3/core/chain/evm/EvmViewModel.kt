package com.raldetro.web3.core.chain.evm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raldetro.web3.MyApp
import com.raldetro.web3.db.model.Token
import com.raldetro.web3.ext.flowAnyRequest
import com.raldetro.web3.http.ApiSource
import com.raldetro.web3.model.Approve
import com.raldetro.web3.model.ChainGasLimt
import com.raldetro.web3.model.DappMethodResponse
import com.raldetro.web3.model.EstimateGas
import com.raldetro.web3.model.TransactionParam
import com.raldetro.web3.model.TransactionResult
import com.raldetro.web3.ui.base.BaseViewModel
import com.raldetro.web3.utils.ChainUtils
import com.raldetro.web3.utils.CoinConvertUtils
import com.raldetro.web3.utils.LogUtils
import java.math.BigInteger
import kotlinx.coroutines.launch
import org.web3j.crypto.RawTransaction
import org.web3j.crypto.TransactionEncoder
import org.web3j.crypto.WalletUtils
import org.web3j.protocol.core.methods.response.EthSendTransaction
import org.web3j.utils.Numeric
import wallet.core.jni.CoinType

/**
 * Public top-level value, so any file in this package can use it without an import.
 */
val TAG = "EvmViewModel"

/**
 * Gas estimates, transfers, DApp transactions and approvals on the EVM chains (Ethereum, BNB
 * Smart Chain, Polygon, Optimism, Arbitrum).
 */
class EvmViewModel : BaseViewModel() {

    private val _estimateGas = MutableLiveData<EstimateGas>()
    val estimateGas: LiveData<EstimateGas> = _estimateGas
    private var estimates = 0

    /**
     * Posts the gas price and limit for sending amount (in whole units) of token to toAddress. On
     * Optimism the L1 data fee of the unsigned transaction is added. Only the latest request's estimate is posted.
     */
    fun ethEstimateGas(token: Token, amount: String, toAddress: String) {
        val request = ++estimates
        viewModelScope.launch {
            flowAnyRequest({
                val coinType = CoinType.createFromValue(token.chainIndex)
                val source = EvmSource.instance(coinType)
                val contractAddress = token.contractAddress ?: ""
                val value = CoinConvertUtils.toCoin(amount.ifEmpty { "0" }, token.decimals).toBigInteger()
                // Until a valid recipient is typed, the sender stands in so a fee can be shown.
                val to = if (WalletUtils.isValidAddress(toAddress)) toAddress else token.ownerAddress
                val gasPrice = source.ethGasPrice().gasPrice
                val estimate = source.ethEstimateGas(token.ownerAddress, value, contractAddress, to)
                // A rejected estimate (for example an amount above the balance) falls back to the
                // chain's fixed limit.
                val gasLimit = if (estimate == null || estimate.hasError()) {
                    val limits = ChainGasLimt.createFromValue(token.chainIndex)
                    BigInteger.valueOf(
                        (if (contractAddress.isEmpty()) limits?.normalGasLimit else limits?.erc20GasLimit) ?: 21000L
                    )
                } else {
                    estimate.amountUsed
                }
                var l1GasFee = BigInteger.ZERO
                if (coinType == CoinType.OPTIMISM) {
                    val nonce = source.ethGetTransactionCount(token.ownerAddress).transactionCount
                    val rawTransaction = if (contractAddress.isEmpty()) {
                        RawTransaction.createTransaction(nonce, gasPrice, gasLimit, to, value, "")
                    } else {
                        RawTransaction.createTransaction(
                            nonce, gasPrice, gasLimit, contractAddress, BigInteger.ZERO,
                            source.getTransferFuncationData(to, value)
                        )
                    }
                    val unsigned = TransactionEncoder.encode(rawTransaction, coinType.chainId().toLong())
                    l1GasFee = Numeric.decodeQuantity(source.getOpL1GasFee(Numeric.toHexStringNoPrefix(unsigned)).value)
                }
                EstimateGas(gasLimit.toString(), gasPrice.toString(), l1GasFee.toString())
            }, {
                if (request == estimates) _estimateGas.postValue(it)
            })
        }
    }

    /**
     * Signs the transfer with the gas chosen in param, broadcasts it (a gas-pool one through the
     * backend) and posts the result.
     */
    override fun sendTransaction(param: TransactionParam) {
        viewModelScope.launch {
            setLoading(true)
            flowAnyRequest({
                val source = EvmSource.instance(param.coinType)
                val nonce = source.ethGetTransactionCount(param.fromAddress).transactionCount
                val amount = CoinConvertUtils.toCoin(param.amount, param.decimals).toBigInteger()
                val signData = if (param.contractAddress.isEmpty()) {
                    EvmSigner.transferSign(
                        param.gasPrice, param.gasLimit, nonce, param.toAddress, amount,
                        param.coinType, param.accountId
                    )
                } else {
                    EvmSigner.erc20TransferSign(
                        param.gasPrice, param.gasLimit, nonce, amount, param.toAddress,
                        param.contractAddress, param.coinType, param.accountId
                    )
                }
                if (param.isGasPoolTransaction) {
                    // The backend pays the gas and broadcasts; sendType 1 is a gas-pool top-up.
                    val api = ApiSource.instance()
                    val send = if (param.sendType == 1) api::sendGasPoolRechargeTransaction else api::sendGasPoolTransaction
                    val response = send(param.coinType.value(), signData, param.contractAddress, param.decimals,
                        param.gasLimit.toString(), param.gasPrice.toString(), param.l1GasFee.toString())
                    if (response.code == 0) TransactionResult(true, response.data ?: "", signData) else TransactionResult(false, "", "", response.msg)
                } else {
                    toTransactionResult(source.ethSendRawTransaction(signData), signData)
                }
            }, {
                updateTransactionResult(it)
            }, {
                updateTransactionResult(TransactionResult(false, "", "", it))
            }, {
                setLoading(false)
            })
        }
    }

    /**
     * Signs and sends a DApp's eth_signTransaction request from the account of chainToken.
     */
    fun sendWebRawTransaction(resp: DappMethodResponse, chainToken: Token?) {
        viewModelScope.launch {
            setLoading(true)
            flowAnyRequest({
                val coinType = CoinType.createFromValue(chainToken!!.chainIndex)
                val source = EvmSource.instance(coinType)
                val nonce = source.ethGetTransactionCount(chainToken.ownerAddress).transactionCount
                val gasPrice = source.ethGasPrice().gasPrice
                toTransactionResult(
                    source.sendWebRawTransaction(resp, nonce, gasPrice, coinType, chainToken.accountId), ""
                )
            }, {
                updateTransactionResult(it)
            }, {
                updateTransactionResult(TransactionResult(false, "", "", it))
            }, {
                setLoading(false)
            })
        }
    }

    /**
     * Sends an approve for the token and spender in approve, from the wallet's account with that
     * address on the chain with approve.chainId.
     */
    fun approve(approve: Approve) {
        viewModelScope.launch {
            setLoading(true)
            flowAnyRequest({
                val chainIndex = ChainUtils.getChainIndex(approve.chainId)!!
                val coinType = CoinType.createFromValue(chainIndex)
                val account = MyApp.appDatabase?.accountDao()!!.getAccountByToken(chainIndex, approve.address)
                val source = EvmSource.instance(coinType)
                val nonce = source.ethGetTransactionCount(approve.address).transactionCount
                val gasPrice = source.ethGasPrice().gasPrice
                toTransactionResult(source.dappApprove(approve, coinType, nonce, gasPrice, account.id), "")
            }, {
                updateTransactionResult(it)
            }, {
                updateTransactionResult(TransactionResult(false, "", "", it))
            }, {
                setLoading(false)
            })
        }
    }

    /**
     * A node error becomes a failed result carrying its message.
     */
    private fun toTransactionResult(response: EthSendTransaction, signData: String): TransactionResult {
        return if (!response.hasError()) {
            LogUtils.e(TAG, "txHash----->${response.transactionHash}")
            TransactionResult(true, response.transactionHash, signData)
        } else {
            TransactionResult(false, "", "", response.error.message)
        }
    }
}
