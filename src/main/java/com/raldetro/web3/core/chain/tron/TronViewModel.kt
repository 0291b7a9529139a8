/*
 * Drives TRON wallet actions for the UI. Each public method launches a coroutine on
 * viewModelScope, runs network work inside flowAnyRequest or flowAppRequest, and hands the result
 * to a success callback. Native TRX and TRC-20 tokens take separate paths, chosen by whether
 * param.contractAddress is empty, and token calls ABI-encode their arguments for
 * triggersmartcontract. Transactions are built by the node, signed locally through TronSigner with
 * the account id, then broadcast, and the outcome goes to updateTransactionResult. Resource info,
 * fee estimates and rent orders are published through LiveData, while balances are only logged.
 */
package com.raldetro.web3.core.chain.tron

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raldetro.web3.core.chain.tron.conf.ChainParameterManager
import com.raldetro.web3.core.chain.tron.method.BalanceMethod
import com.raldetro.web3.core.chain.tron.method.ContractMethodHelper
import com.raldetro.web3.core.chain.tron.method.TransferMethod
import com.raldetro.web3.ext.decodeHexString
import com.raldetro.web3.ext.flowAnyRequest
import com.raldetro.web3.ext.flowAppRequest
import com.raldetro.web3.ext.toRawHexString
import com.raldetro.web3.http.ApiSource
import com.raldetro.web3.model.AccountResourceInfo
import com.raldetro.web3.model.BalanceParam
import com.raldetro.web3.model.CreateTransactionRequest
import com.raldetro.web3.model.EnergyRentData
import com.raldetro.web3.model.EnergyRentResponse
import com.raldetro.web3.model.SignedTransaction
import com.raldetro.web3.model.TransactionParam
import com.raldetro.web3.model.TransactionResult
import com.raldetro.web3.model.TriggerSmartContractResponse
import com.raldetro.web3.model.TronBalance
import com.raldetro.web3.ui.base.BaseViewModel
import com.raldetro.web3.utils.CoinConvertUtils
import com.raldetro.web3.utils.LogUtils
import java.math.BigDecimal
import java.math.BigInteger
import kotlinx.coroutines.launch

private const val TAG = "TronViewModel"

class TronViewModel : BaseViewModel() {

    /**
     * Each public var exposes the same MutableLiveData as its private field. Results are set with
     * postValue, so they reach observers on the main thread.
     */
    private val _resourceInfo = MutableLiveData<AccountResourceInfo>()
    var resourceInfo: MutableLiveData<AccountResourceInfo> = _resourceInfo

    private val _fee = MutableLiveData<List<Fee>>()
    var fee: MutableLiveData<List<Fee>> = _fee

    private val _energyRent = MutableLiveData<EnergyRentResponse>()
    var energyRent: MutableLiveData<EnergyRentResponse> = _energyRent


    /**
     * 获取地址余额
     */
    override fun getBalance(param: BalanceParam) {
        // An empty contractAddress means native TRX, read from the account itself. Otherwise
        // balanceOf is called with the owner as argument, and both addresses are converted to hex
        // as getBalanceOfTrc20 expects.
        viewModelScope.launch {
            try {
                flowAnyRequest({
                    if (param.contractAddress.isEmpty()) {
                        TronSource.instance().getBalance(param.fromAddress)
                    } else {
                        val balanceOf = BalanceMethod(Address.fromBase58(param.fromAddress))
                        balanceOf.encodedABI().toRawHexString()
                        // An empty selector array leaves only the encoded arguments, because the
                        // selector travels separately as function_selector.
                        val data = ContractMethodHelper.encodedABI(ByteArray(0), balanceOf.arguments)
                            .toRawHexString()
                        TronSource.instance()
                            .getBalanceOfTrc20(
                                Address.fromBase58(param.fromAddress).getHex(),
                                Address.fromBase58(param.contractAddress).getHex(),
                                data
                            )
                    }
                }) {
                    // The branch depends on which call ran. In either case the value is only
                    // logged and never posted to LiveData.
                    if (it is TronBalance) {
                        if (it.Error.isNullOrEmpty()) {
                            // A missing balance counts as 0, and TronConvert turns the sun amount
                            // into TRX.
                            val free = TronConvert.fromSun(
                                BigDecimal(it.balance?.toLong() ?: 0L),
                                TronConvert.Unit.TRX
                            )
                            LogUtils.e("TronViewModelBanalce", free.toPlainString())
                        }
                    } else if (it is TriggerSmartContractResponse) {
                        // An empty result code marks a successful call. constant_result[0] is the
                        // balance in hex, e.g. "0f4240" parses as 1,000,000, and
                        // CoinConvertUtils.fromCoin then scales it by param.decimals.
                        if (it.result.code.isNullOrEmpty()) {
                            val results = it.constant_result?.size!!
                            if (results > 0) {
                                LogUtils.e(
                                    "TronViewModelBanalce",
                                    CoinConvertUtils.fromCoin(
                                        BigInteger(it.constant_result!![0], 16).toString(),
                                        param.decimals
                                    ).toPlainString()
                                )
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtils.e(TAG, "getBalance------>${e.message}")
            }
        }
    }

    /**
     * 发送交易
     */
    override fun sendTransaction(param: TransactionParam) {
        // setLoading(true) here is paired with setLoading(false) in the complete callback.
        viewModelScope.launch {
            try {
                setLoading(true)
                flowAnyRequest({
                    // For native TRX, the node builds the transfer from the amount converted to
                    // sun, and TronSigner.getSignData signs it. The signed copy carries the node's
                    // txID and raw data unchanged, with one signature added.
                    val transaction = if (param.contractAddress.isEmpty()) {
                        val tx = TronSource.instance()
                            .createTransaction(
                                CreateTransactionRequest(
                                    param.fromAddress,
                                    param.toAddress,
                                    TronConvert.toSun(
                                        param.amount,
                                        TronConvert.Unit.TRX
                                    ).toBigInteger(),
                                    true
                                )
                            )
                        SignedTransaction(
                            visible = tx.visible,
                            txID = tx.txID,
                            raw_data = tx.raw_data,
                            raw_data_hex = tx.raw_data_hex,
                            signature = listOf(
                                TronSigner.getSignData(
                                    tx,
                                    param.accountId
                                )
                            )
                        )
                    } else {
                        // For a token, the recipient and the amount scaled by param.decimals
                        // become the transfer arguments. The node returns the unsigned transaction
                        // inside response.transaction, which is then signed.
                        val transfer = TransferMethod(
                            Address.fromBase58(param.toAddress),
                            CoinConvertUtils.toCoin(
                                param.amount,
                                param.decimals
                            ).toBigInteger()
                        )
                        transfer.encodedABI().toRawHexString()
                        val data = ContractMethodHelper.encodedABI(ByteArray(0), transfer.arguments)
                            .toRawHexString()
                        val response = TronSource.instance().createTrc20Transaction(
                            Address.fromBase58(param.fromAddress),
                            Address.fromBase58(param.contractAddress),
                            "transfer(address,uint256)",
                            data,
                            100000000L,
                            0L
                        )
                        val signature = TronSigner.sign(response.transaction, param.accountId)
                        SignedTransaction(
                            visible = response.transaction.visible,
                            txID = response.transaction.txID,
                            raw_data = response.transaction.raw_data,
                            raw_data_hex = response.transaction.raw_data_hex,
                            signature = listOf(signature)
                        )
                    }
                    // Both branches broadcast the same way. An exception in building or signing
                    // stops the block before anything is broadcast.
                    TronSource.instance().broadcastTransaction(transaction)
                }, {
                    // On rejection the node's message arrives hex-encoded, so it is decoded before
                    // it reaches the result and the log. A failed result always carries an empty
                    // hash.
                    if (it.result) {
                        updateTransactionResult(
                            TransactionResult(
                                status = true,
                                hash = it.txid
                            )
                        )
                        LogUtils.e(TAG, "broadcastTransactionResponse----${it.txid}")
                    } else {
                        updateTransactionResult(
                            TransactionResult(
                                status = false,
                                hash = "",
                                msg = decodeHexString(it.message)
                            )
                        )
                        LogUtils.e(
                            "broadcastTransactionResponse",
                            decodeHexString(it.message)
                        )
                    }
                }, complete = {
                    setLoading(false)
                })
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtils.e(TAG, "sendTransaction------>${e.message}")
            }
        }
    }

    /**
     * Publishes the account's resource figures through resourceInfo.
     */
    fun getAccountResource(fromAddress: String) {
        viewModelScope.launch {
            flowAnyRequest({
                TronSource.instance().getaccountresource(fromAddress)
            }, {
                _resourceInfo.postValue(it)
            })
        }
    }

    /**
     * The callback is empty because sync stores the values in the manager itself and swallows its
     * own errors. Until a sync succeeds, the manager answers with its defaults.
     */
    fun getChainParameter(chainParameterManager: ChainParameterManager) {
        viewModelScope.launch {
            flowAnyRequest({
                chainParameterManager.sync()
            }, {
            })
        }
    }

    /**
     * FeeProvider is given the manager, so running getChainParameter first lets the estimate see
     * chain values. The resulting list is published through fee.
     */
    fun estimateFee(chainParameterManager: ChainParameterManager, param: TransactionParam) {
        viewModelScope.launch {
            viewModelScope.launch {
                flowAnyRequest({
                    FeeProvider(chainParameterManager).estimateFee(
                        param
                    )
                }, {
                    _fee.postValue(it)
                })
            }
        }
    }

    /**
     * Requests a rent order through ApiSource, and the response is posted to energyRent for
     * observers.
     */
    fun energyRent(fromAddress: String, pledgeNum: String) {
        viewModelScope.launch {
            flowAppRequest({
                ApiSource.instance().energyRent(fromAddress, pledgeNum)
            }, {
                _energyRent.postValue(it)
            })

        }
    }

    /**
     * Pays for a rent order, then sends the user's own transfer. The order's transaction is signed
     * with the same account and uploaded with its orderId and txID. Only a resCode of 100 goes on
     * to sendTransaction(param). A null energyRentData or transaction throws at the !! inside the
     * request block.
     */
    fun uploadEnergyRentHash(energyRentData: EnergyRentData?, param: TransactionParam) {
        viewModelScope.launch {
            try {
                setLoading(true)
                flowAppRequest({
                    val tx = energyRentData?.transaction!!
                    val signature = TronSigner.sign(tx, param.accountId)
                    val transaction = SignedTransaction(
                        visible = tx.visible,
                        txID = tx.txID,
                        raw_data = tx.raw_data,
                        raw_data_hex = tx.raw_data_hex,
                        signature = listOf(signature)
                    )
                    ApiSource.instance()
                        .rentUploadHash(energyRentData.orderId, tx.txID, transaction)
                }, {
                    // Any other code, or a null response, ends as a failed result with resMsg or
                    // an empty message. The error callback does the same with the request's error
                    // text.
                    if (it?.resCode == 100) {
                        sendTransaction(param)
                    } else {
                        updateTransactionResult(
                            TransactionResult(
                                status = false,
                                hash = "",
                                msg = it?.resMsg ?: ""
                            )
                        )
                    }
                }, {
                    updateTransactionResult(
                        TransactionResult(
                            status = false,
                            hash = "",
                            msg = it
                        )
                    )
                }, {
                    setLoading(false)
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
