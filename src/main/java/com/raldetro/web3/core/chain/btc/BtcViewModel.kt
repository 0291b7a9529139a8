/*
 * Wraps Bitcoin JSON-RPC calls for a screen. Each public method launches a coroutine in
 * viewModelScope, builds a JsonRpcRequest with a random id and version "2.0", and hands it to
 * BtcSource through flowJsonRpcRequest. Results reach callers by different paths: UTXOs and the
 * fee rate are posted to LiveData, a broadcast transaction goes to updateTransactionResult, and
 * the balance is only logged. sendTransaction needs param.sign to be set before it is called.
 */
package com.raldetro.web3.core.chain.btc

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raldetro.web3.ext.flowJsonRpcRequest
import com.raldetro.web3.model.BalanceParam
import com.raldetro.web3.model.JsonRpcRequest
import com.raldetro.web3.model.TransactionParam
import com.raldetro.web3.model.TransactionResult
import com.raldetro.web3.model.Utxos
import com.raldetro.web3.ui.base.BaseViewModel
import com.raldetro.web3.utils.LogUtils
import java.math.BigDecimal
import kotlinx.coroutines.launch
import kotlin.random.Random

class BtcViewModel : BaseViewModel() {

    /**
     * Holds the fee rate string returned by estimatesmartfee; only getFeeRate_2 fills it.
     */
    private val _feeRate = MutableLiveData<String>()
    /**
     * Returns the backing object itself, so observers see every value that getFeeRate_2 posts.
     */
    val feeRate: MutableLiveData<String>
        get() = _feeRate

    /**
     * Holds the confirmed UTXOs from the most recently completed getutxos call.
     */
    private val _utxoList = MutableLiveData<List<Utxos>>()
    val utxoList: MutableLiveData<List<Utxos>>
        get() = _utxoList

    /**
     * Queries bb_getaddress for param.fromAddress and writes the computed BTC balance to the log;
     * no LiveData is updated here.
     */
    override fun getBalance(param: BalanceParam) {
        viewModelScope.launch {
            try {
                // The request id is drawn fresh on each call from 0 until Long.MAX_VALUE.
                flowJsonRpcRequest(request = {
                    val jsonRpcRequest = JsonRpcRequest(
                        Random.nextLong(Long.MAX_VALUE), "2.0", "bb_getaddress",
                        listOf(param.fromAddress)
                    )
                    BtcSource.instance().getBalance(jsonRpcRequest)
                }, success = {
                    // Confirmed balance minus the absolute unconfirmed amount, in BTC
                    LogUtils.e(
                        TAG, "getBalance------->${
                            BtcConvert.fromSat(
                                BigDecimal(it.balance), BtcConvert.Unit.BTC
                            ).subtract(
                                BtcConvert.fromSat(
                                    BigDecimal(it.unconfirmedBalance).abs(), BtcConvert.Unit.BTC
                                )
                            )
                        }"
                    )
                })
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtils.e(TAG, "getBalance------->${e.message}")
            }
        }
    }

    /**
     * Broadcasts the already signed raw transaction in param.sign through sendrawtransaction. The
     * returned hash and the signed data are passed to updateTransactionResult with status true.
     */
    override fun sendTransaction(param: TransactionParam) {
        viewModelScope.launch {
            try {
                // The completion callback passed below turns loading off again.
                setLoading(true)
                flowJsonRpcRequest(request = {
                    val jsonRpcRequest = JsonRpcRequest(
                        Random.nextLong(Long.MAX_VALUE),
                        "2.0",
                        "sendrawtransaction",
                        listOf(param.sign!!)
                    )
                    BtcSource.instance().sendTransaction(jsonRpcRequest)
                }, success = {
                    LogUtils.e(TAG, "txHash----->${it}")
                    updateTransactionResult(
                        TransactionResult(
                            status = true,
                            hash = it,
                            signData = param.sign
                        )
                    )
                }, completion = {
                    setLoading(false)
                })
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtils.e(TAG, "sendTransaction------->${e.message}")
            }
        }
    }

    /**
     * Requests the UTXOs of fromAddress, passing the option map {confirmed: true} as the second
     * positional parameter, and posts the resulting list to utxoList.
     */
    fun getutxos(fromAddress: String) {
        viewModelScope.launch {
            flowJsonRpcRequest(request = {
                val params1 = mapOf(
                    Pair("confirmed", true)
                )
                val jsonRpcRequest = JsonRpcRequest(
                    Random.nextLong(Long.MAX_VALUE), "2.0", "bb_getutxos",
                    listOf(fromAddress, params1)
                )
                BtcSource.instance().getutxos(jsonRpcRequest)
            }, success = {
                _utxoList.postValue(it)
            })
        }
    }

    /**
     * Asks estimatesmartfee for a confirmation target of 6 blocks and posts the returned feerate
     * string to feeRate.
     */
    fun getFeeRate_2() {
        viewModelScope.launch {
            flowJsonRpcRequest(request = {
                val rpcRequest = JsonRpcRequest(
                    Random.nextLong(Long.MAX_VALUE),
                    "2.0",
                    "estimatesmartfee",
                    listOf(6)
                )
                BtcSource.instance().estimatesmartfee(rpcRequest)

            }, success = {
                _feeRate.postValue(it.feerate)


            })
        }
    }

}
