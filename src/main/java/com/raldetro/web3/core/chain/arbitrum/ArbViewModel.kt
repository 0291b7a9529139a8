/*
 * Reads balances and sends transfers over JSON-RPC through ArbSource. An empty contractAddress
 * selects native currency, and any other value selects a token contract. getBalance builds a
 * single request; for a token it first awaits a decimals eth_call, and its result handler logs the
 * balance scaled by those decimals. sendRawTransaction fetches the gas price and pending nonce,
 * signs through ArbSigner, then broadcasts with eth_sendRawTransaction. Both run in viewModelScope
 * and report only through LogUtils; they return nothing and hold no state.
 */
package com.raldetro.web3.core.chain.arbitrum

import androidx.lifecycle.viewModelScope
import com.raldetro.web3.ext.flowJsonRpcRequest
import com.raldetro.web3.ext.toHexBytes
import com.raldetro.web3.model.JsonRpcRequest
import com.raldetro.web3.ui.base.BaseViewModel
import com.raldetro.web3.utils.LogUtils
import java.math.BigDecimal
import kotlin.random.Random
import kotlinx.coroutines.launch
import org.web3j.abi.FunctionEncoder
import org.web3j.abi.TypeReference
import org.web3j.abi.datatypes.Address
import org.web3j.abi.datatypes.Function
import org.web3j.abi.datatypes.Type
import org.web3j.abi.datatypes.generated.Uint256
import org.web3j.protocol.core.DefaultBlockParameterName
import org.web3j.utils.Convert
import org.web3j.utils.Numeric

class ArbViewModel : BaseViewModel() {

    /**
     * Logs the balance of fromAddress. With an empty contractAddress this is its native balance;
     * otherwise it is the result of balanceOf on that contract, scaled by the contract's own
     * decimals.
     */
    fun getBalance(fromAddress: String, contractAddress: String) {
        viewModelScope.launch {
            // The result handler reads this var, so the token branch must overwrite it inside the
            // request block before that handler runs.
            var decimals = 18
            flowJsonRpcRequest({
                // Only an exactly empty string selects the native path; any other string, even
                // blank, is used as a contract address.
                val request = if (contractAddress == "") {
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
                    // This is an ABI call with no inputs and one uint256 output; FunctionEncoder
                    // turns it into the hex selector sent as eth_call data.
                    val functionDecimals = Function(
                        "decimals",
                        emptyList(),
                        listOf<TypeReference<*>>(object : TypeReference<Uint256>() {})
                    )
                    // This call is awaited before balanceOf is built, so a token query makes two
                    // round trips; a result of 0x6 sets the scale to 6.
                    decimals = Numeric.decodeQuantity(
                        ArbSource.instance().requestJsonRpc(
                            JsonRpcRequest(
                                id = Random.nextLong(Long.MAX_VALUE),
                                jsonrpc = "2.0",
                                method = "eth_call",
                                params = listOf(
                                    mapOf(
                                        "from" to Numeric.toHexString(fromAddress.toHexBytes()),
                                        "to" to Numeric.toHexString(contractAddress.toHexBytes()),
                                        "data" to FunctionEncoder.encode(functionDecimals)
                                    ),
                                    DefaultBlockParameterName.LATEST.value
                                )
                            )
                        ).result
                    ).toInt()
                    // balanceOf takes the holder address as its only argument, so the encoded data
                    // is the selector followed by the padded address.
                    val functionBalance = Function(
                        "balanceOf",
                        listOf<Type<*>>(Address(Numeric.toHexString(fromAddress.toHexBytes()))),
                        listOf<TypeReference<*>>(object : TypeReference<Uint256>() {})
                    )
                    val encodedFunctionBalance = FunctionEncoder.encode(functionBalance)
                    JsonRpcRequest(
                        id = Random.nextLong(Long.MAX_VALUE),
                        jsonrpc = "2.0",
                        method = "eth_call",
                        params = listOf(
                            mapOf(
                                "from" to Numeric.toHexString(fromAddress.toHexBytes()),
                                "to" to Numeric.toHexString(contractAddress.toHexBytes()),
                                "data" to encodedFunctionBalance
                            ),
                            DefaultBlockParameterName.LATEST.value
                        )
                    )
                }
                // The block returns this response to flowJsonRpcRequest; in the token case it is
                // the balanceOf response, not the decimals one.
                ArbSource.instance().requestJsonRpc(request)
            }, {
                // Decodes the hex quantity and divides by 10^decimals, e.g. 0x2625a0 (2500000)
                // with 6 decimals logs 2.5.
                val amount = BigDecimal(Numeric.decodeQuantity(it)).movePointLeft(decimals)
                // On the native path decimals stays 18, so 0xde0b6b3a7640000 (10^18 wei) logs 1.
                LogUtils.e(TAG, "balance--->${amount}")
            })
        }
    }

    /**
     * Transfers amount, given in whole units, from fromAddress to toAddress. It sends native
     * currency when contractAddress is empty and makes a token transfer otherwise, and accountId
     * is handed to ArbSigner for signing.
     */
    fun sendRawTransaction(
        fromAddress: String,
        toAddress: String,
        amount: String,
        contractAddress: String,
        accountId: String
    ) {
        viewModelScope.launch {
            // Each request and decode below runs in sequence inside this try, so the first failure
            // skips every later step and nothing is broadcast.
            try {
                // 获取gasPrice
                val gasPriceRequest = JsonRpcRequest(
                    id = Random.nextLong(Long.MAX_VALUE),
                    jsonrpc = "2.0",
                    method = "eth_gasPrice",
                    params = emptyList<Any>()
                )
                // The gas price is fetched before either branch and decoded inside whichever
                // branch runs.
                val gasPriceResponse =
                    ArbSource.instance().requestJsonRpc(gasPriceRequest)
                LogUtils.e(TAG, "gasPriceResponse--->${gasPriceResponse.result}")

                // 获取nonce
                val nonceRequest = JsonRpcRequest(
                    id = Random.nextLong(Long.MAX_VALUE),
                    jsonrpc = "2.0",
                    method = "eth_getTransactionCount",
                    params = listOf(
                        Numeric.toHexString(fromAddress.toHexBytes()),
                        DefaultBlockParameterName.PENDING.value
                    )
                )
                // The nonce is the account's transaction count including pending transactions.
                val nonceResponse =
                    ArbSource.instance().requestJsonRpc(nonceRequest)
                LogUtils.e(TAG, "nonceResponse--->${nonceResponse.result}")

                // Both branches decode the same gas price and nonce; only the value scaling and
                // the signer call differ.
                val rawTransaction = if (contractAddress == "") {
                    val gasPrice = Numeric.decodeQuantity(gasPriceResponse.result)
                    val nonce = Numeric.decodeQuantity(nonceResponse.result)
                    // Converts whole ether to wei, so "0.01" gives 10^16; a non-numeric amount
                    // makes BigDecimal throw into the catch.
                    val value = Convert.toWei(BigDecimal(amount), Convert.Unit.ETHER).toBigInteger()
                    ArbSigner.signData(
                        gasPrice,
                        nonce,
                        toAddress,
                        value,
                        accountId
                    )
                } else {
                    // 获取代币精度
                    val functionDecimals = Function(
                        "decimals",
                        emptyList(),
                        listOf<TypeReference<*>>(object : TypeReference<Uint256>() {})
                    )
                    // The token's decimals are read from the contract at the latest block, with
                    // the same call as in getBalance.
                    val encodedFunctionDecimals = FunctionEncoder.encode(functionDecimals)
                    val ethCallRequest = JsonRpcRequest(
                        id = Random.nextLong(Long.MAX_VALUE),
                        jsonrpc = "2.0",
                        method = "eth_call",
                        params = listOf(
                            mapOf(
                                "from" to Numeric.toHexString(fromAddress.toHexBytes()),
                                "to" to Numeric.toHexString(contractAddress.toHexBytes()),
                                "data" to encodedFunctionDecimals
                            ),
                            DefaultBlockParameterName.LATEST.value
                        )
                    )
                    val ethCallResponse =
                        ArbSource.instance().requestJsonRpc(ethCallRequest)
                    LogUtils.e(TAG, "ethCallResponse--->${ethCallResponse.result}")
                    // decimals
                    val tokenUnit = Convert.Unit.entries.find {
                        it.weiFactor == BigDecimal.TEN.pow(
                            Numeric.decodeQuantity(ethCallResponse.result).toInt()
                        )
                    } ?: Convert.Unit.ETHER

                    val gasPrice = Numeric.decodeQuantity(gasPriceResponse.result)
                    val nonce = Numeric.decodeQuantity(nonceResponse.result)
                    // Scales the whole-unit amount by 10^decimals, e.g. "1.5" with 6 decimals
                    // gives 1500000.
                    val value = BigDecimal(amount).movePointRight(
                        Numeric.decodeQuantity(ethCallResponse.result).toInt()
                    ).toBigInteger()
                    // The argument order differs from signData: value comes before toAddress, and
                    // contractAddress is added.
                    ArbSigner.signDataErc20(
                        gasPrice,
                        nonce,
                        value,
                        toAddress,
                        contractAddress,
                        accountId
                    )
                }

                // send
                val sendRequest = JsonRpcRequest(
                    id = Random.nextLong(Long.MAX_VALUE),
                    jsonrpc = "2.0",
                    method = "eth_sendRawTransaction",
                    params = listOf(
                        rawTransaction
                    )
                )
                // The transaction is broadcast only after the gas price, nonce and signing steps
                // succeed; its result is only logged.
                val transactionResponse = ArbSource.instance().requestJsonRpc(sendRequest)
                LogUtils.e(TAG, "transactionResponse--->${transactionResponse.result}")
            } catch (e: Exception) {
                e.printStackTrace()
                // When the exception has no message, its toString is logged instead.
                LogUtils.e(TAG, e.message ?: e.toString())
            }
        }
    }
}
