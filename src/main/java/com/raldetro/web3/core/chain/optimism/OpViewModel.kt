/*
 * Reads balances and sends transfers through an Ethereum-style JSON-RPC node reached with
 * OpSource. An empty contract address means the native coin; any other address is treated as an
 * ERC-20 token contract and queried with eth_call. A balance read builds one request, hands it to
 * flowJsonRpcRequest, then decodes the hex quantity. A transfer runs these steps in order: gas
 * price, pending nonce, token decimals when needed, signing through OpSigner, and
 * eth_sendRawTransaction. Every outcome is only written to the log under TAG; nothing is returned
 * to the caller or stored.
 */
package com.raldetro.web3.core.chain.optimism

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raldetro.web3.ext.flowJsonRpcRequest
import com.raldetro.web3.ext.toHexBytes
import com.raldetro.web3.model.JsonRpcRequest
import com.raldetro.web3.utils.LogUtils
import java.math.BigDecimal
import kotlinx.coroutines.launch
import org.web3j.abi.FunctionEncoder
import org.web3j.abi.TypeReference
import org.web3j.abi.datatypes.Address
import org.web3j.abi.datatypes.Function
import org.web3j.abi.datatypes.generated.Uint256
import org.web3j.protocol.core.DefaultBlockParameterName
import org.web3j.utils.Convert
import org.web3j.utils.Numeric
import kotlin.random.Random

/**
 * Holds no state of its own; each public method starts a coroutine in viewModelScope, so the work
 * is cancelled when the ViewModel is cleared.
 */
class OpViewModel : ViewModel() {
    //获取余额
    fun getBalance(fromAddress: String, contractAddress: String) {
        viewModelScope.launch {
            // The first lambda performs the request and the second receives a result to decode;
            // flowJsonRpcRequest decides how the two are joined.
            this@OpViewModel.flowJsonRpcRequest({
                // An empty contract address selects the native coin, which is read with
                // eth_getBalance; any other value is treated as a token contract.
                val jsonRpcRequest = if (contractAddress == "") {
                    // Request ids are random values from 0 up to, but not including,
                    // Long.MAX_VALUE, so they are never negative but can repeat.
                    JsonRpcRequest(
                        id = Random.nextLong(Long.MAX_VALUE),
                        jsonrpc = "2.0",
                        method = "eth_getBalance",
                        params = listOf(
                            Numeric.toHexString(fromAddress.toHexBytes()),
                            DefaultBlockParameterName.LATEST.value
                        )
                    )
                } else {
                    // balanceOf takes the holder address and returns one uint256; the encoded data
                    // is the function selector followed by the address padded to 32 bytes.
                    val function = Function(
                        "balanceOf",
                        listOf(Address(Numeric.toHexString(fromAddress.toHexBytes()))),
                        listOf(object : TypeReference<Uint256>() {})
                    )
                    val data = FunctionEncoder.encode(function)
                    JsonRpcRequest(
                        id = Random.nextLong(Long.MAX_VALUE),
                        jsonrpc = "2.0",
                        method = "eth_call",
                        params = listOf(
                            mapOf(
                                "from" to Numeric.toHexString(fromAddress.toHexBytes()),
                                "to" to Numeric.toHexString(contractAddress.toHexBytes()),
                                "data" to data
                            ),
                            DefaultBlockParameterName.LATEST.value
                        )
                    )
                }

                OpSource.instance().requestJsonRpc(jsonRpcRequest)
            }, { result ->
                val value = Numeric.decodeQuantity(result)
                // The hex quantity is decoded and shown in ETHER units (10^18) for the native coin
                // and in MWEI units (10^6) for a token. For example, a token's 0xf4240 = 1000000 is
                // logged as 1.
                val unit = if (contractAddress == "") Convert.Unit.ETHER else Convert.Unit.MWEI
                // The balance is only logged, so callers get no value back.
                LogUtils.e(TAG, "balance--->${Convert.fromWei(value.toString(), unit)}")
            })
        }
    }

    //发送交易
    fun sendRawTransaction(
        fromAddress: String,
        toAddress: String,
        amount: String,
        contractAddress: String,
        accountId: String
    ) {
        viewModelScope.launch {
            // All network, parsing and signing steps sit in one try block; a failure at any step
            // stops the sequence before eth_sendRawTransaction.
            try {
                // The gas price is fetched once, before the branch, and both branches reuse it.
                val gasPriceResponse =
                    OpSource.instance().requestJsonRpc(
                        JsonRpcRequest(
                            id = Random.nextLong(Long.MAX_VALUE),
                            jsonrpc = "2.0",
                            method = "eth_gasPrice",
                            params = emptyList<Any>()
                        )
                    )
                LogUtils.e(TAG, "gasPriceResponse--->${gasPriceResponse.result}")

                // The nonce is counted at the pending block, so transactions still pending are
                // included.
                val transactionCount =
                    OpSource.instance().requestJsonRpc(
                        JsonRpcRequest(
                            id = Random.nextLong(Long.MAX_VALUE),
                            jsonrpc = "2.0",
                            method = "eth_getTransactionCount",
                            params = listOf(
                                Numeric.toHexString(fromAddress.toHexBytes()),
                                DefaultBlockParameterName.PENDING.value
                            )
                        )
                    )
                LogUtils.e(TAG, "nonceResponse--->${transactionCount.result}")

                // Both branches produce a signed transaction, which is sent unchanged as the only
                // parameter of eth_sendRawTransaction.
                val signedTransaction = if (contractAddress == "") {
                    //主币
                    val gasPrice = Numeric.decodeQuantity(gasPriceResponse.result)
                    val nonce = Numeric.decodeQuantity(transactionCount.result)
                    // amount is read as a decimal ether value; for example "0.5" becomes
                    // 500000000000000000 wei, and toBigInteger drops any digits below one wei. An
                    // amount that is not a number throws and is caught below.
                    val value = Convert.toWei(
                        amount.toBigDecimal(),
                        Convert.Unit.ETHER
                    ).toBigInteger()
                    OpSigner.signData(gasPrice, nonce, toAddress, value, accountId)
                } else {
                    //代币
                    //获取合约精度
                    val decimals = FunctionEncoder.encode(
                        Function(
                            "decimals",
                            emptyList(),
                            listOf(object : TypeReference<Uint256>() {})
                        )
                    )
                    // Calls decimals on the token contract at the latest block to learn how many
                    // fractional digits the token uses.
                    val ethCall =
                        OpSource.instance().requestJsonRpc(
                            JsonRpcRequest(
                                id = Random.nextLong(Long.MAX_VALUE),
                                jsonrpc = "2.0",
                                method = "eth_call",
                                params = listOf(
                                    mapOf(
                                        "from" to Numeric.toHexString(
                                            fromAddress.toHexBytes()
                                        ),
                                        "to" to Numeric.toHexString(contractAddress.toHexBytes()),
                                        "data" to decimals
                                    ),
                                    DefaultBlockParameterName.LATEST.value
                                )
                            )
                        )
                    LogUtils.e(TAG, "ethCallResponse--->${ethCall.result}")

                    // weiFactor is 10 raised to the token's decimals; with 6 decimals it is
                    // 1000000.
                    val weiFactor =
                        BigDecimal.TEN.pow(Numeric.decodeQuantity(ethCall.result).toInt())
                    val unit =
                        Convert.Unit.entries.find { it.weiFactor == weiFactor } ?: Convert.Unit.ETHER

                    val gasPrice = Numeric.decodeQuantity(gasPriceResponse.result)
                    val nonce = Numeric.decodeQuantity(transactionCount.result)
                    // The amount is scaled by the token's own factor, so "2.5" with 6 decimals
                    // becomes 2500000 base units; toBigInteger drops any remainder below one unit.
                    val value = amount.toBigDecimal().multiply(
                        weiFactor
                    )
                    OpSigner.signDataErc20(
                        gasPrice,
                        nonce,
                        value.toBigInteger(),
                        toAddress,
                        contractAddress,
                        accountId
                    )
                }

                val transactionResponse =
                    OpSource.instance().requestJsonRpc(
                        JsonRpcRequest(
                            id = Random.nextLong(Long.MAX_VALUE),
                            jsonrpc = "2.0",
                            method = "eth_sendRawTransaction",
                            params = listOf(signedTransaction)
                        )
                    )
                LogUtils.e(TAG, "transactionResponse--->${transactionResponse.result}")
            } catch (e: Exception) {
                // The error is printed and logged, with toString used when the exception has no
                // message; nothing is rethrown.
                e.printStackTrace()
                LogUtils.e(TAG, e.message ?: e.toString())
            }
        }
    }

}
