/*
 * Builds, signs and submits EVM transactions and reads chain state over web3j JSON-RPC, keeping
 * one EvmSource per CoinType in a companion map. Callers get an instance from instance(coinType),
 * which rebuilds that instance's web3j client from RpcUrlManager before returning it. The read
 * methods (gas price, nonce, balances, eth_call queries) then go through that client. Each signing
 * method loads the account's private key from WalletManager, builds a legacy RawTransaction from a
 * caller-supplied nonce and gas values, and signs it with a chain id; all but createTokenSign then
 * broadcast the hex.
 */
package com.raldetro.web3.core.chain.evm

import com.raldetro.web3.core.manager.WalletManager
import com.raldetro.web3.core.rpc.RpcUrlManager
import com.raldetro.web3.ext.toHex
import com.raldetro.web3.ext.toHexByteArray
import com.raldetro.web3.model.Approve
import com.raldetro.web3.model.ChainGasLimt
import com.raldetro.web3.model.DappMethodResponse
import com.raldetro.web3.model.SwapApprove
import com.raldetro.web3.model.SwapTransaction
import com.raldetro.web3.model.TokenContract
import com.raldetro.web3.model.TokenSignParam
import com.raldetro.web3.utils.CoinConvertUtils
import com.raldetro.web3.utils.LogUtils

import java.math.BigInteger

import org.web3j.abi.FunctionEncoder
import org.web3j.abi.TypeReference
import org.web3j.abi.datatypes.Address
import org.web3j.abi.datatypes.DynamicBytes
import org.web3j.abi.datatypes.Function
import org.web3j.abi.datatypes.Type
import org.web3j.abi.datatypes.generated.Uint256
import org.web3j.crypto.Credentials
import org.web3j.crypto.RawTransaction
import org.web3j.crypto.TransactionEncoder
import org.web3j.protocol.Web3j
import org.web3j.protocol.core.DefaultBlockParameterName
import org.web3j.protocol.core.methods.request.Transaction
import org.web3j.protocol.core.methods.response.EthBlock
import org.web3j.protocol.core.methods.response.EthCall
import org.web3j.protocol.core.methods.response.EthEstimateGas
import org.web3j.protocol.core.methods.response.EthGasPrice
import org.web3j.protocol.core.methods.response.EthGetBalance
import org.web3j.protocol.core.methods.response.EthGetTransactionCount
import org.web3j.protocol.core.methods.response.EthSendTransaction
import org.web3j.protocol.http.HttpService
import org.web3j.utils.Numeric

import wallet.core.jni.CoinType

/**
 * Get instances through instance(); a directly constructed EvmSource has no client until initWeb3j
 * runs. Until then the methods that dereference web3j with !! throw NullPointerException, while
 * ethEstimateGas and ethGetBlockByNumber return null.
 */
class EvmSource {
    companion object {
        /**
         * Holds whichever instance was returned last, for any coin type. It is written only inside
         * the synchronized instance(), so it always points at the instance requested by the most
         * recent call.
         */
        @Volatile
        private var shared: EvmSource? = null
        private val sources = HashMap<CoinType, EvmSource>()

        @Synchronized
        fun instance(coinType: CoinType): EvmSource {
            // getOrPut creates an instance only the first time a coin type is seen. For example,
            // two calls with the same coin type return the same object, and each call rebuilds its
            // client.
            shared = sources.getOrPut(coinType) { EvmSource() }
            // Each coin type has its own instance. Every call rebuilds that instance's client so it
            // follows the current RPC URL for the given coin type.
            shared?.initWeb3j(coinType)
            // Cannot be null here, because shared was just assigned a non-null value and the lock
            // keeps other threads from changing it before the return.
            return shared!!
        }
    }

    /**
     * This client is held by the instance, and each instance serves a single coin type. All
     * non-batch calls use the chain of this instance.
     */
    @Volatile
    private var web3j: Web3j? = null

    fun initWeb3j(coinType: CoinType) {
        web3j = Web3j.build(HttpService(RpcUrlManager.getBaseUrl(coinType)))
    }

    fun ethGasPrice(): EthGasPrice {
        // send() blocks the calling thread until the node answers, as do all send() calls in this
        // class.
        return web3j?.ethGasPrice()!!.send()
    }

    /**
     * contractAddress comes after the defaulted value parameter, so callers that skip value must
     * pass the later arguments by name.
     */
    fun ethEstimateGas(
        fromAddress: String,
        value: BigInteger = BigInteger.ZERO,
        contractAddress: String,
        toAddress: String,
    ): EthEstimateGas? {
        // An empty contractAddress means a native-coin transfer of value to toAddress. Nonce, gas
        // price and gas limit are left null so the node fills them during estimation.
        val transaction =  if (contractAddress.isEmpty()){
            Transaction.createEtherTransaction(
                fromAddress,
                null,
                null,
                null,
                toAddress,
                value
            )
        } else {
            // For a token, the call goes to the contract with no native value, and the token
            // amount travels inside the encoded transfer data instead.
            Transaction.createEthCallTransaction(
                fromAddress,
                contractAddress,
                getTransferFuncationData(toAddress, value)
            )
        }
        return web3j?.ethEstimateGas(transaction)?.send()
    }

    /**
     * Encodes transfer(address,uint256) as a 4-byte selector plus two 32-byte words, giving a
     * 0x-prefixed string of 2 + 8 + 128 = 138 characters. The output TypeReference plays no part
     * in encoding; it only describes how a result would be decoded.
     */
    fun getTransferFuncationData(toAddress: String, value: BigInteger): String {
        val inputParameters: MutableList<Type<*>> =
            ArrayList()
        inputParameters.add(Address(toAddress))
        inputParameters.add(Uint256(value))

        val outputParameters: MutableList<TypeReference<*>> = ArrayList()
        val typeReference: TypeReference<Uint256?> = object :
            TypeReference<Uint256?>() {}
        outputParameters.add(typeReference)

        val function = Function("transfer", inputParameters, outputParameters)

        return FunctionEncoder.encode(function)
    }


    // Queries the L1 data fee for the given transaction data from the gas price oracle contract
    fun getOpL1GasFee(data:String):EthCall{
        // The transaction data is converted to bytes so that getL1Fee receives it as a single
        // dynamic-bytes argument.
        val value = toHexByteArray(data)
        val function = Function(
            "getL1Fee", listOf<Type<*>>(DynamicBytes(value)),
            listOf<TypeReference<*>>(object : TypeReference<Uint256?>() {})
        )
        val encodedFunction = FunctionEncoder.encode(function)
        // No sender is given because this is a read-only call.
        val transaction = Transaction.createEthCallTransaction(null, "0x420000000000000000000000000000000000000F", encodedFunction)
        return web3j?.ethCall(transaction, DefaultBlockParameterName.LATEST)!!.send()
    }

    fun ethGetTransactionCount(address: String): EthGetTransactionCount {
        // PENDING also counts transactions still waiting in the mempool. For example, with 3 mined
        // and 1 pending, this returns 4, which is the next nonce to sign with.
        return web3j?.ethGetTransactionCount(address, DefaultBlockParameterName.PENDING)!!.send()
    }

    fun ethSendRawTransaction(signData: String): EthSendTransaction {
        return web3j?.ethSendRawTransaction(signData)!!.send()
    }

    fun ethGetBlockByNumber(): EthBlock? {
        // Passing false asks for transaction hashes only, not full transaction objects.
        return web3j?.ethGetBlockByNumber(DefaultBlockParameterName.LATEST, false)?.send()
    }

    /**
     * When isBatch is true, coinType must be non-null, or coinType!! throws. A fresh client for
     * that coin type's URL is built on every call, so one instance can read balances on other
     * chains without touching its own client.
     */
    fun ethGetBalance(address: String, isBatch: Boolean = false, coinType: CoinType? = null): EthGetBalance {
        return if (isBatch) {
            val web3jService = HttpService(RpcUrlManager.getBaseUrl(coinType!!))
            Web3j.build(web3jService).ethGetBalance(address, DefaultBlockParameterName.LATEST)!!.send()
        } else {
            web3j?.ethGetBalance(address, DefaultBlockParameterName.LATEST)!!.send()
        }
    }

    /**
     * Returns the raw eth_call result: a hex-encoded uint256 in the token's smallest unit, which
     * the caller decodes. The isBatch and coinType rules are the same as in ethGetBalance.
     */
    fun erc20Balance(fromAddress:String,contractAddress:String,isBatch: Boolean = false, coinType: CoinType? = null):EthCall{
        val function = Function(
            "balanceOf",
            listOf<Type<*>>(Address(fromAddress)),
            listOf<TypeReference<*>>(object : TypeReference<Uint256?>() {})
        )
        val fcall = FunctionEncoder.encode(function)
        val transaction = Transaction.createEthCallTransaction(
            fromAddress,
            contractAddress,
            fcall
        )
        return if (isBatch) {
            val web3jService = HttpService(RpcUrlManager.getBaseUrl(coinType!!))
            Web3j.build(web3jService).ethCall(transaction, DefaultBlockParameterName.LATEST)!!.send()
        } else {
            web3j?.ethCall(transaction, DefaultBlockParameterName.LATEST)!!.send()
        }
    }

    /**
     * Signs a transaction requested by a dapp. The nonce and gas price come from the caller, while
     * value and gasLimit are hex quantities from the response. Numeric.decodeQuantity requires the
     * 0x prefix, so for example "0x5208" decodes to 21000.
     */
    fun sendWebRawTransaction(
        dappMethodResponse: DappMethodResponse,
        nonce: BigInteger,
        gasPrice: BigInteger,
        coinType: CoinType,
        accountId: String
    ): EthSendTransaction {
        val privateKeyData =
            WalletManager.instance().getWalletPrivateKey(accountId).data()
        val ecKeyPair = Credentials.create(toHex(privateKeyData))
        val receiveAddress = dappMethodResponse.obj.to
        val value = Numeric.decodeQuantity(dappMethodResponse.obj.values)
        val data = dappMethodResponse.obj.data
        val transaction = RawTransaction.createTransaction(
            nonce,
            gasPrice,
            Numeric.decodeQuantity(dappMethodResponse.obj.gasLimit),
            receiveAddress,
            value,
            data
        )
        val chainId = coinType.chainId()
        // Including the chain id in the signature follows EIP-155, which ties the signed
        // transaction to that one chain.
        val signData = TransactionEncoder.signMessage(transaction, chainId.toLong(), ecKeyPair)
        val signDataStr = Numeric.toHexString(signData)
        return ethSendRawTransaction(signDataStr)
    }

    /**
     * Sends approve(spender, amount) to the token contract with no native value. The amount is
     * passed through CoinConvertUtils.toCoin with the token's precision and then turned into a
     * BigInteger for the uint256 argument.
     */
    fun dappApprove(
        approve: Approve,
        coinType : CoinType,
        nonce: BigInteger,
        gasPrice: BigInteger,
        accountId: String
    ): EthSendTransaction {
        val privateKeyData =
            WalletManager.instance().getWalletPrivateKey(accountId).data()
        val ecKeyPair = Credentials.create(toHex(privateKeyData))
        val inputData = FunctionEncoder.encode(
            Function(
                "approve",
                listOf<Type<*>>(
                    Address(approve.approvedContractAddress),
                    Uint256(CoinConvertUtils.toCoin(approve.amount, approve.precision).toBigInteger())
                ),
                emptyList()
            )
        )
        val toAddress = approve.tokenContractAddress
        // The gas limit is a fixed per-chain value looked up by coinType.value(). The !! throws if
        // ChainGasLimt has no entry for that chain.
        val erc20GasLimt = ChainGasLimt.createFromValue(coinType.value())!!.erc20GasLimit

        val transaction = RawTransaction.createTransaction(
            nonce,
            gasPrice,
            BigInteger.valueOf(erc20GasLimt),
            toAddress,
            BigInteger.ZERO,
            inputData
        )

        // The chain id here comes from approve.chainId, not from coinType, so the caller must make
        // both refer to the chain whose nonce and gas price were passed.
        val signData = TransactionEncoder.signMessage(
            transaction,
            approve.chainId.toLong(),
            ecKeyPair
        )
        val signDataStr = Numeric.toHexString(signData)
        return ethSendRawTransaction(signDataStr)
    }

    fun swapApprove(
        approve: SwapApprove,
        fromTokenContract: TokenContract,
        nonce: BigInteger,
        accountId: String,
        spenderAddress: String
    ): EthSendTransaction {
        val privateKeyData =
            WalletManager.instance().getWalletPrivateKey(accountId).data()
        val ecKeyPair = Credentials.create(toHex(privateKeyData))
        // When the swap contract and the token contract are the same address, the transaction goes
        // to spenderAddress; otherwise it goes to the token contract.
        val toAddress = if (fromTokenContract.swapContractAddress == fromTokenContract.contractAddress) {
            spenderAddress
        } else {
            fromTokenContract.contractAddress
        }
        val data = approve.data
        // BigInteger(String) parses base 10, so gasPrice and gasLimit must be decimal strings; a
        // 0x-prefixed value throws NumberFormatException.
        val transaction = RawTransaction.createTransaction(
            nonce,
            BigInteger(approve.gasPrice),
            BigInteger(approve.gasLimit),
            toAddress,
            BigInteger.ZERO,
            data
        )
        // The chain id is derived from the token's chainIndex through CoinType.createFromValue
        // rather than being passed in.
        val chainId = CoinType.createFromValue(fromTokenContract.chainIndex).chainId()
        val signData =
            TransactionEncoder.signMessage(transaction, chainId.toLong(), ecKeyPair)
        val signDataStr = Numeric.toHexString(signData)
        return ethSendRawTransaction(signDataStr)
    }

    /**
     * Reads how many of ownerAddress's tokens spenderAddress may still move. The result is the raw
     * hex of one uint256.
     */
    fun allowance(ownerAddress: String, spenderAddress: String, contractAddress: String): EthCall {
        val function = Function(
            "allowance",
            listOf<Type<*>>(Address(ownerAddress), Address(spenderAddress)),
            listOf<TypeReference<*>>(object : TypeReference<Uint256?>() {})
        )
        LogUtils.d("allowance:::$ownerAddress spenderAddress:::$spenderAddress contractAddress::::$contractAddress")
        val fcall = FunctionEncoder.encode(function)
        val transaction = Transaction.createEthCallTransaction(
            ownerAddress,
            contractAddress,
            fcall
        )
        return web3j?.ethCall(transaction, DefaultBlockParameterName.LATEST)!!.send()
    }

    fun sendSwapRawTransaction(
        swapTransaction: SwapTransaction,
        nonce: BigInteger,
        coinType: CoinType,
        accountId: String,
        gasLimit: BigInteger,
        gasPrice: BigInteger
    ): EthSendTransaction {
        val privateKeyData =
            WalletManager.instance().getWalletPrivateKey(accountId).data()
        val ecKeyPair = Credentials.create(toHex(privateKeyData))
        val receiveAddress = swapTransaction.tx.to
        val value = swapTransaction.tx.value?.let { BigInteger(it) } ?: BigInteger.ZERO
        val transaction = RawTransaction.createTransaction(
            nonce,
            gasPrice,
            gasLimit,
            receiveAddress,
            value,
            swapTransaction.tx.data
        )
        val chainId = coinType.chainId()
        val signData =
            TransactionEncoder.signMessage(transaction, chainId.toLong(), ecKeyPair)
        val signDataStr = Numeric.toHexString(signData)
        return ethSendRawTransaction(signDataStr)
    }

    /**
     * Builds and signs the same transaction as sendSwapRawTransaction from swapTransaction.tx,
     * with the same decimal parsing of value. It sends through web3j!! directly instead of through
     * ethSendRawTransaction.
     */
    fun swapExactTokensForTokens(
        contractAddress: String,
        swapTransaction: SwapTransaction,
        nonce: BigInteger,
        coinType: CoinType,
        accountId: String,
        gasLimit: BigInteger,
        gasPrice: BigInteger
    ): EthSendTransaction {
        val privateKeyData =
            WalletManager.instance().getWalletPrivateKey(accountId).data()
        val ecKeyPair = Credentials.create(toHex(privateKeyData))
        val receiveAddress = swapTransaction.tx.to
        val value = swapTransaction.tx.value?.let { BigInteger(it) } ?: BigInteger.ZERO
        val transaction = RawTransaction.createTransaction(
            nonce,
            gasPrice,
            gasLimit,
            receiveAddress,
            value,
            swapTransaction.tx.data
        )
        val chainId = coinType.chainId()
        val signData = TransactionEncoder.signMessage(transaction, chainId.toLong(), ecKeyPair)
        val signDataStr = Numeric.toHexString(signData)
        return web3j!!.ethSendRawTransaction(signDataStr).send()
    }

    fun getOwnerAddress(fromAddress: String, contractAddress: String): EthCall {
        // owner() takes no arguments, so the call data is only the 0x-prefixed 4-byte selector.
        // Decoding the returned address is left to the caller.
        val function = Function(
            "owner",
            emptyList(),
            emptyList()
        )
        val fcall = FunctionEncoder.encode(function)
        val transaction = Transaction.createEthCallTransaction(
            fromAddress,
            contractAddress,
            fcall
        )
        return web3j?.ethCall(transaction, DefaultBlockParameterName.LATEST)!!.send()
    }

    /**
     * Signs a contract-creation transaction, which has no recipient and carries tokenParam.data as
     * its payload. It returns the signed hex without broadcasting it, so the caller submits it
     * later, for example through ethSendRawTransaction.
     */
    fun createTokenSign(
        coinType: CoinType,
        nonce: BigInteger,
        accountId: String,
        tokenParam: TokenSignParam?
    ): String {
        val privateKeyData =
            WalletManager.instance().getWalletPrivateKey(accountId).data()
        val ecKeyPair = Credentials.create(toHex(privateKeyData))

        // Gas fields are parsed as decimal strings. A null tokenParam, or a missing field, yields
        // zero.
        val gasPrice = tokenParam?.gasPrice?.let { BigInteger(it) }?:BigInteger.ZERO
        val gasLimit = tokenParam?.gasLimit?.let { BigInteger(it) }?:BigInteger.ZERO
        val value = BigInteger.ZERO
        val data = tokenParam?.data
        val transaction = RawTransaction.createContractTransaction(
            nonce,
            gasPrice,
            gasLimit,
            value,
            data
        )
        val chainId = coinType.chainId()
        val signData =
            TransactionEncoder.signMessage(transaction, chainId.toLong(), ecKeyPair)
        return Numeric.toHexString(signData)
    }
}
