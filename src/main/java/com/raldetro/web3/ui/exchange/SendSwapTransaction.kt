/*
 * Runs one token swap from the user's wallet and returns its transaction hash, or "-1" when a step
 * fails. It finds the local account id, fetches the prepared swap transaction from ApiSource, and
 * then branches on the coin type's blockchain. On EVM chains it signs and sends a direct or
 * cross-chain swap. On Tron it first uploads a signed energy-rental transaction and waits for
 * energy to rise, then broadcasts a TRC20 trigger. After a successful send, each branch posts a
 * SwapRecordInfo to the server. ExchangeViewModel supplies the swap rate, the energy polling and
 * the place where failures are reported.
 */
package com.raldetro.web3.ui.exchange

import com.raldetro.web3.MyApp
import com.raldetro.web3.constant.Constants
import com.raldetro.web3.core.chain.evm.EvmSource
import com.raldetro.web3.core.chain.tron.Address
import com.raldetro.web3.core.chain.tron.TronSigner
import com.raldetro.web3.core.chain.tron.TronSource
import com.raldetro.web3.ext.extractNumbers
import com.raldetro.web3.http.ApiSource
import com.raldetro.web3.model.SignedTransaction
import com.raldetro.web3.model.SwapPrice
import com.raldetro.web3.model.SwapRecordInfo
import com.raldetro.web3.model.TokenContract
import com.raldetro.web3.model.TransactionResult
import com.raldetro.web3.utils.BigDecimalUtils
import com.raldetro.web3.utils.CoinConvertUtils
import com.raldetro.web3.utils.LogUtils
import com.raldetro.web3.utils.MMKVUtils
import java.math.BigInteger
import java.util.Locale
import kotlinx.coroutines.delay
import org.json.JSONObject
import wallet.core.jni.CoinType

/**
 * Suspends through network calls and returns the hash string. gasLimit and gasPrice are used only
 * on the EVM branch, toAmount only in the Tron record, and fromAmount and sourceChainGasfee are
 * copied into the saved record unchanged.
 */
private suspend fun sendSwapTransaction(
    fromTokenContract: TokenContract,
    toTokenContract: TokenContract,
    amount: String,
    slippage: String,
    receiveAddress: String,
    gasLimit:BigInteger,
    gasPrice: BigInteger,
    viewModel: ExchangeViewModel,
    estimateGasFee:String,swapPrice: SwapPrice,
    fromAmount:String,
    sourceChainGasfee:String,
    toAmount:String
): String {
    // The first token row matching chain index, wallet address and current wallet id supplies the
    // account id used for signing on both branches. A null database or result throws through !!,
    // and an empty list throws on get(0).
    var accountId = MyApp.appDatabase?.tokenDao()?.getTokenListByChainIndexAndAddress(
        chainIndex = fromTokenContract.chainIndex,
        address = fromTokenContract.walletAddress!!,
        walletId = MMKVUtils.getWalletId()!!
    )?.get(0)!!.accountId

    // The token's chainIndex is used directly as the wallet-core CoinType value, so it must match
    // a CoinType code.
    val coinType: CoinType = CoinType.createFromValue(fromTokenContract.chainIndex)
    val resp= ApiSource.instance().getSwapInfo(fromTokenContract, toTokenContract, amount, slippage, receiveAddress = receiveAddress)
    val txlist=resp.data
    // Only the first swap transaction in the response is used, and a null data list throws.
    val swapTx=txlist!![0]

    // Every early exit returns this unchanged, so "-1" is the failure marker callers receive.
    var txHashStr="-1"
    // Only the names ETHEREUM and TRON are handled. Any other blockchain skips the when and
    // returns "-1".
    val chain =coinType.blockchain().name.toUpperCase(Locale.ROOT)
    when(chain){
        "ETHEREUM"->{
            val fromAddress = fromTokenContract.walletAddress!!
           val nonce = EvmSource.instance(coinType)
                .ethGetTransactionCount(fromAddress)
                .transactionCount
            // The latest block's gas limit serves as a ceiling. If it is unavailable, the
            // requested gasLimit stands in, so the comparison below keeps the request.
            val maxGasLimitObj = EvmSource.instance(coinType).ethGetBlockByNumber()
            var maxGasLimit=maxGasLimitObj?.result?.gasLimit?: gasLimit
            LogUtils.e(TAG,"old gasLimit\uff1a\uff1a------$gasLimit-----------max gasLimit:$maxGasLimit")
            // Keeps the smaller of the two values. For example, a request of 300000 under a block
            // limit of 30000000 stays 300000, while a request of 40000000 is cut to 30000000.
            if (gasLimit<=maxGasLimit) maxGasLimit=gasLimit
            val isSameChain=fromTokenContract.chainIndex==toTokenContract.chainIndex
            // Same-chain swaps send the swap data as a raw transaction. Cross-chain swaps call
            // swapExactTokensForTokens with the router's crossChainFeeTokenAddress.
            val sendEvmTransaction= if (isSameChain) {
                val gasLimit=maxGasLimit
                EvmSource.instance(coinType).sendSwapRawTransaction(swapTx,nonce,coinType,accountId,gasLimit,gasPrice)
            }else{
                val toAddressToken=swapTx.router.crossChainFeeTokenAddress
                val gasLimit=maxGasLimit
                EvmSource.instance(coinType)
                    .swapExactTokensForTokens(toAddressToken,swapTx,nonce,coinType,accountId,gasLimit,gasPrice)
            }

            // A send error is posted to the view model as a failed TransactionResult carrying only
            // the error code, and no record is saved.
            if(sendEvmTransaction.hasError()){
                LogUtils.d("sendSwapRawFail:::"+sendEvmTransaction.error.message +" code::::"+sendEvmTransaction.error.code)
                sendEvmTransaction.error.message.extractNumbers()
                viewModel.updateTransactionResult(TransactionResult(false,"${sendEvmTransaction.error.code}"))
                return txHashStr
            }else{
                val tokenContractInfo=fromTokenContract
                val receiverContractInfo=toTokenContract
                val fromAddressChainId=tokenContractInfo.chainId
                val receiverAddressChainId=receiverContractInfo.chainId
                val transactionHash=sendEvmTransaction.transactionHash
                // The record marks same-chain swaps as 0 and cross-chain swaps as 1.
                val swapType=if (isSameChain) 0 else 1
                // The native chain's decimals and symbol come from Constants.chainList. A chain
                // missing from that list throws on the !! below.
                val chainInfo = Constants.chainList.firstOrNull { it.chainIndex == fromTokenContract.chainIndex }
                val decimals =chainInfo?.decimals!!
                val estimateFee= "${CoinConvertUtils.fromCoin(estimateGasFee, decimals).toPlainString()}"+" ${chainInfo?.symbol}"
               // The DEX logo and name for the record come from the first quote after sorting with
               // quoteCompareDescending1. A null quote list throws.
               val swapInfo= swapPrice.quoteCompareList!!.sortedWith(quoteCompareDescending1()).first()
                // Prices are fetched again to get the receiver amount. Missing data gives 0.0,
                // which is then formatted with the receiver token's precision and short name.
                val resp=ApiSource.instance().getSwapPrice(fromTokenContract,toTokenContract,amount,slippageValue=slippage)
                val dataprice:SwapPrice?= resp.data?.firstOrNull()
                val toTokenAmount: Double = dataprice?.toTokenAmount?.toDouble() ?: 0.0
                val balance= CoinConvertUtils.getTokenBalance(receiverContractInfo.currencyShortName!!,receiverContractInfo.currencyPrecision, toTokenAmount)
               val receiverAmount=balance+" ${receiverContractInfo.currencyShortName}"
                val sendAmount=fromAmount
                val receiverAddress=receiveAddress
                val senderToken=tokenContractInfo
                val receiverToken=receiverContractInfo
                val address=fromAddress
               // The rate is swapRate.first divided by swapRate.second, with 0.0 and 1.0 as
               // fallbacks, set to 8 places. For example, first "3000" and second "1" gives a rate
               // of 3000.
               val swapRate="1 ${ fromTokenContract.currencyShortName} ≈ "+
                               BigDecimalUtils.setScale("${((viewModel.swapRate.value?.first?.toDoubleOrNull() ?: 0.0) / (viewModel.swapRate.value?.second?.toDoubleOrNull() ?: 1.0))}",
                                8)+
                        " ${toTokenContract.currencyShortName}"
                // A token's swapContractAddress is preferred. When it is null or empty, its
                // contractAddress is used, and the same applies to the receiver below.
                var fromSwapContractAddress=tokenContractInfo.swapContractAddress
                if (fromSwapContractAddress.isNullOrEmpty()){
                    fromSwapContractAddress=tokenContractInfo.contractAddress
                }
                var toSwapContractAddress=receiverContractInfo.swapContractAddress
                if (toSwapContractAddress.isNullOrEmpty()){
                    toSwapContractAddress=receiverContractInfo.contractAddress
                }
                val data=SwapRecordInfo(
                    swapType,address,senderToken.icon,senderToken.currencyShortName,senderToken.chainIcon,fromAddressChainId,
                    sendAmount,receiverAddress,
                    receiverToken.currencyShortName,receiverToken.icon,receiverToken.chainIcon,
                    receiverAddressChainId,receiverAmount,transactionHash, swapInfo.dexLogo, swapInfo.dexName,slippage,estimateFee,sourceChainGasfee,swapRate,fromContractAddress = fromSwapContractAddress,toContractAddress = toSwapContractAddress,
                    fromTokenDecimal = tokenContractInfo.currencyPrecision
                )
               // If saving the record fails, a "code_msg" failure is posted. The hash is still
               // returned because the transaction was already sent.
               val saveinfo= ApiSource.instance().saveSwapInfo(data)
                if (saveinfo.code!=0){
                    viewModel.updateTransactionResult(TransactionResult(false,"${saveinfo.code}_"+saveinfo.msg))
                }
                return transactionHash
            }
        }
        "TRON"->{
            // Without tx or gas data the branch stops before signing anything.
            val tx=swapTx.tx ?: return txHashStr
            val txGasData=tx.txGasData ?: return txHashStr
            val transaction=txGasData.transaction
            // The rental transaction is signed with the same account and wrapped with its single
            // signature, so it can be uploaded with the order id.
            val signature = TronSigner.sign(transaction!!, accountId)
            val signedTxComplete = SignedTransaction(
                transaction.visible,
                transaction.txID,
                transaction.raw_data,
                transaction.raw_data_hex,
                listOf(signature)
            )
            val address=fromTokenContract.walletAddress!!
            val accountResource=TronSource.instance().getaccountresource(address)
            val energyLimit=accountResource.energyLimit
            val energyUsed=accountResource.energyUsed
            // Energy still available before the rental is used as the baseline for detecting that
            // rented energy has arrived.
            val old=energyLimit-energyUsed
            // Upload the signed transaction for the energy rental order
           val txhashBridg= ApiSource.instance().rentUploadHash(txGasData.orderId!!,transaction.txID, signedTxComplete)
            // The swap continues only when the upload returns code 0 and resCode 100. Every other
            // outcome returns "-1" without broadcasting.
            if(txhashBridg.code==0){
                if (txhashBridg.data?.resCode==100) {
                    // After a fixed 3-second wait, the view model polls until energy changes. If
                    // the result is not above the baseline, the swap is abandoned.
                    delay(3000)
                    val newEnergy=viewModel.pollUntilEnergyIsSufficient(old,walletAddress=address)
                    val v=newEnergy-old
                    if(v<=0){
                        return txHashStr
                    }
                }else{
                    return txHashStr
                }
            }else{
                return txHashStr
            }
            // The function selector is read from the first signatureData JSON entry. The parameter
            // passed below is tx.data without its first ten characters.
            val functionSelector=JSONObject(tx.signatureData!![0]).optString("functionSelector")
            val triggerResponse=TronSource.instance()!!.createTrc20Transaction(Address.fromBase58(address),
                Address.fromBase58(tx.to!!), functionSelector = functionSelector,parameter = tx.data!!.substring(10),
                if(fromTokenContract.chainIndex==toTokenContract.chainIndex) 100000000L  else 300000000L,
                tx.value?.toLong() ?: 0L
            )!!
            val unsignedTx=triggerResponse!!.transaction!!
                val signedTxcomplete = SignedTransaction(
                    unsignedTx.visible,
                    unsignedTx.txID,
                    unsignedTx.raw_data,
                    unsignedTx.raw_data_hex,
                    listOf(TronSigner.sign(triggerResponse.transaction!!, accountId)))
            // The trigger transaction is signed with the same account and broadcast. Only result
            // decides success.
            val txidRes=TronSource.instance()!!.broadcastTransaction(signedTxcomplete)
            LogUtils.e(TAG,"Tron 创建交易 txId----"+txidRes.txid)
            val success=txidRes!!.result
            if (success){
                var tokenContractInfo=fromTokenContract
                var receiverContractInfo=toTokenContract
                var fromAddressChainId=fromTokenContract.chainId
                var receiverAddressChainId=toTokenContract.chainId
                // Unlike the EVM branch, the Tron record uses the caller's toAmount instead of a
                // fresh price request.
                var receiverAmount=toAmount
                // The DEX details come from the first quote under quoteCompareDescending2.
                var swapInfo=swapPrice.quoteCompareList!!.sortedWith(quoteCompareDescending2()).first()
                val chainInfo = Constants.chainList.firstOrNull { it.chainIndex == fromTokenContract.chainIndex }
                val decimals =chainInfo?.decimals!!
                val estimateFee= "${CoinConvertUtils.fromCoin(estimateGasFee, decimals).toPlainString()}"+" ${chainInfo?.symbol}"
                val transactionHash= txidRes.txid
                var sendAmount=fromAmount
                var receiveAddress=receiveAddress
                var senderToken=tokenContractInfo
                var receiverToken=receiverContractInfo

                val swapType=if (tokenContractInfo.chainIndex==receiverContractInfo.chainIndex) 0 else 1
                val swapRate="1 ${ fromTokenContract.currencyShortName} ≈ "+
                        BigDecimalUtils.setScale("${((viewModel.swapRate.value?.first?.toDoubleOrNull() ?: 0.0) / (viewModel.swapRate.value?.second?.toDoubleOrNull() ?: 1.0))}",
                            8)+
                        " ${toTokenContract.currencyShortName}"
                var fromSwapContractAddress=tokenContractInfo.swapContractAddress
                if (fromSwapContractAddress.isNullOrEmpty()){
                    fromSwapContractAddress=tokenContractInfo.contractAddress
                }
                var toSwapContractAddress=receiverContractInfo.swapContractAddress
                if (toSwapContractAddress.isNullOrEmpty()){
                    toSwapContractAddress=receiverContractInfo.contractAddress
                }
                val data=SwapRecordInfo(
                    swapType,address,senderToken.icon,senderToken.currencyShortName,senderToken.chainIcon,fromAddressChainId,
                    sendAmount,receiveAddress,
                    receiverToken.currencyShortName,receiverToken.icon,receiverToken.chainIcon,
                    receiverAddressChainId,receiverAmount,transactionHash, swapInfo.dexLogo, swapInfo.dexName,slippage,estimateFee,sourceChainGasfee,swapRate,fromContractAddress = fromSwapContractAddress,toContractAddress = toSwapContractAddress,
                    fromTokenDecimal = tokenContractInfo.currencyPrecision

                )
                // The save response is not checked here, so the hash is returned whatever the
                // server answers.
                ApiSource.instance().saveSwapInfo(data)
                return transactionHash

            }else{
               // A broadcast that reports no success returns "-1".
               return txHashStr
            }
        }
    }
    return txHashStr
}

/**
 * Captures the arguments and returns a suspend lambda. Nothing is fetched or sent until a caller
 * invokes it inside a coroutine.
 */
fun sendTransactionRequest(fromTokenContract: TokenContract, toTokenContract: TokenContract, amount: String, slippage: String, receiveAddress: String,
                           gasLimit: BigInteger, gasPrice: BigInteger, viewModel: ExchangeViewModel, estimateGasFee: String, swapPrice: SwapPrice,
                           fromAmount: String, sourceChainGasfee: String, toAmount: String) =
    suspend { sendSwapTransaction(fromTokenContract, toTokenContract, amount, slippage, receiveAddress, gasLimit, gasPrice, viewModel, estimateGasFee, swapPrice, fromAmount, sourceChainGasfee, toAmount) }
