/*
 * Shared view-model base that exposes loading, transaction-result, status and balance LiveData and
 * fetches token balances per chain. getBalanceByChainType picks a request path from the token's
 * chain index and contract address, writes the amount into the Token it was given and returns that
 * same object. getAllTokenBalance runs those lookups in parallel inside viewModelScope, saves each
 * balance through the token DAO and posts the whole list once. getAllTokenBalance2 streams the
 * results as a flow, saving and publishing each token as it arrives. resetWallet empties nine DAO
 * tables and MMKV storage, then reports SUCCESS through state.
 */
package com.raldetro.web3.ui.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raldetro.web3.MyApp
import com.raldetro.web3.core.chain.btc.BtcSource
import com.raldetro.web3.core.chain.evm.EvmSource
import com.raldetro.web3.core.chain.sol.SolSource
import com.raldetro.web3.core.chain.tron.Address
import com.raldetro.web3.core.chain.tron.TronSource
import com.raldetro.web3.core.chain.tron.method.BalanceMethod
import com.raldetro.web3.core.chain.tron.method.ContractMethodHelper
import com.raldetro.web3.db.model.Token
import com.raldetro.web3.ext.decodeHexString
import com.raldetro.web3.ext.flowAnyRequest
import com.raldetro.web3.ext.toRawHexString
import com.raldetro.web3.model.BalanceParam
import com.raldetro.web3.model.JsonRpcRequest
import com.raldetro.web3.model.TransactionParam
import com.raldetro.web3.model.TransactionResult
import com.raldetro.web3.model.TriggerSmartContractResponse
import com.raldetro.web3.utils.LogUtils
import com.raldetro.web3.utils.MMKVUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import org.web3j.utils.Numeric
import wallet.core.jni.CoinType
import java.math.BigDecimal
import java.math.BigInteger
import kotlin.random.Random

private val TAG = "BaseViewModel"

open class BaseViewModel : ViewModel() {
    /**
     * Written only by setLoading through postValue, so any thread may set it.
     */
    private val _isLoading = MutableLiveData<Boolean>()
    // Read both as the property isLoading and through isLoading(); the JVM name keeps the two
    // getters apart.
    @get:JvmName("isLoadingLiveData")
    val isLoading:LiveData<Boolean> = _isLoading

    /**
     * Filled only through updateTransactionResult.
     */
    private val _transactionResult = MutableLiveData<TransactionResult>()
    @get:JvmName("transactionResultLiveData")
    val transactionResult: LiveData<TransactionResult> = _transactionResult

    /**
     * Written only by the protected setState, so only this class and its subclasses report status.
     */
    private val _state = MutableLiveData<LiveDataStatus>()
    val state:LiveData<LiveDataStatus> = _state

    /**
     * Empty hooks for subclasses; the base versions do nothing.
     */
    open fun getBalance(param: BalanceParam) {}

    open fun sendTransaction(param: TransactionParam) {}

    /**
     * Gets the full token list once per getAllTokenBalance run.
     */
    private val _balanceChangeNotify = MutableLiveData<List<Token>>()
    val balanceChangeNotify: LiveData<List<Token>> = _balanceChangeNotify

    /**
     * Gets one Token per getAllTokenBalance2 result. LiveData keeps only the latest value, so an
     * observer that starts late sees just the last token.
     */
    private val _singleBalanceChangeNotify = MutableLiveData<Token>()
    val singleBalanceChangeNotify: LiveData<Token> = _singleBalanceChangeNotify
    /**
     * Of these, only SUCCESS is set in this class, by resetWallet.
     */
    enum class LiveDataStatus { LOADING, SUCCESS, FAILURE }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Mutates and returns the same token; chain indexes not matched below leave it unchanged.
     * Exceptions propagate to the caller, and the batch methods catch them and keep the old
     * balance. For BTC, Tron and Solana, an error response leaves availableBalance as it was.
     */
    open suspend fun getBalanceByChainType(token: Token):Token{
        when(token.chainIndex){
            CoinType.BITCOIN.value() ->{
                // Request ID from nextLong(Long.MAX_VALUE), so always between 0 and Long.MAX_VALUE
                // - 1.
                val jsonRpcRequest = JsonRpcRequest(Random.nextLong(Long.MAX_VALUE), "2.0", "bb_getaddress", listOf(token.ownerAddress))
                val balance = BtcSource.instance().getBalance(jsonRpcRequest)
                if (!balance.hasError()) {
                    val btcBalance = BigDecimal(balance.result?.balance)
                    val unconfirmedBalance =
                         BigDecimal(balance.result?.unconfirmedBalance)
                    // A negative unconfirmed balance is an outgoing amount still pending
                    if (unconfirmedBalance.toDouble() < 0) {
                        val balanceAmount = unconfirmedBalance.abs()
                        // Example: balance 1000 with unconfirmed -300 gives 700. A positive
                        // unconfirmed value such as 200 is ignored and 1000 is kept.
                        val result =btcBalance.subtract(balanceAmount)
                        token.availableBalance  =  result.toDouble()
                    }else{
                        token.availableBalance =  btcBalance.toDouble()
                    }
                    LogUtils.e("balance-------------",token.symbol+"----${token.availableBalance}")
                }
            }
            CoinType.ETHEREUM.value(),CoinType.SMARTCHAIN.value(),CoinType.POLYGON.value(),CoinType.OPTIMISM.value(),CoinType.ARBITRUM.value() ->{
                // An empty contract address means the chain's native coin. A non-empty one names a
                // token contract. Batch calls use a client of their own, so a plain EvmSource serves
                // them: instance() would point the shared client, which a send may be using, at
                // this chain.
                if(token.contractAddress!!.isEmpty()){
                    val balance = EvmSource().ethGetBalance(token.ownerAddress, true,
                        CoinType.createFromValue(token.chainIndex))
                    val balanceStr = balance.balance
                    token.availableBalance = balanceStr.toDouble()
                    LogUtils.e("balance-------------",token.symbol+"${token.chainIndex}"+"----${balanceStr}")
                }else{
                    val balance = EvmSource().erc20Balance(token.ownerAddress, token.contractAddress!!, true,
                        CoinType.createFromValue(token.chainIndex))
                    // A bare "0x" is not a valid quantity for Numeric.decodeQuantity, so it is
                    // mapped to "0".
                    var balanceStr = balance.value.let {
                        if (it=="0x"){
                            "0"
                        }else{
                            balance.value
                        }
                    }
                    // decodeQuantity parses the 0x-prefixed hex as a BigInteger, e.g. 0x3e8 gives
                    // 1000.0. The raw integer is stored with no division by token decimals.
                    token.availableBalance = Numeric.decodeQuantity(balanceStr).toDouble()
                    LogUtils.e("balance-------------",token.symbol+"${token.chainIndex}${token.contractAddress}"+"----${Numeric.decodeQuantity(balanceStr)}")
                }
            }
            CoinType.TRON.value() ->{
                if(token.contractAddress!!.isEmpty()){
                    val balance = TronSource.instance().getBalance(token.ownerAddress)
                    // The balance is set only when Error is empty and balance is non-empty.
                    if (balance.Error.isNullOrEmpty()){
                        if(!balance.balance.isNullOrEmpty()){
                            token.availableBalance = (balance.balance ?: "0").toDouble()
                        }
                    }
                }else{
                    // The owner and contract addresses arrive in base58 and are converted to hex
                    // for the trigger call; the encoded call data carries the owner.
                    val method = BalanceMethod(Address.fromBase58(token.ownerAddress))
                    val data: String =  ContractMethodHelper.encodedABI(ByteArray(0), method.arguments).toRawHexString()
                    val response: TriggerSmartContractResponse = TronSource.instance().getBalanceOfTrc20(Address.fromBase58(token.ownerAddress).hex, Address.fromBase58(token.contractAddress!!).hex, data)
                    // A non-empty result code marks a failed call; its hex-encoded message is
                    // decoded only for the log.
                    if(!response.result.code.isNullOrEmpty()){
                        LogUtils.e("balance-------------",response.result.message.decodeHexString())
                    }else{
                        val constantResult = response.constant_result
                        if(constantResult?.size!!>0){
                            // The first constant_result word is hex without 0x and is parsed base
                            // 16, e.g. "...03e8" gives 1000.0.
                            token.availableBalance =  BigInteger(constantResult[0],16).toDouble()
                        }
                    }
                }
                LogUtils.e("balance-------------",token.symbol+"----${token.availableBalance}")
            }
            CoinType.SOLANA.value() ->{
                if(token.contractAddress!!.isEmpty()){
                    val jsonRpcRequest =JsonRpcRequest(Random.nextLong(Long.MAX_VALUE), "2.0", "getBalance", listOf(token.ownerAddress))
                    val result = SolSource.instance().getSolBalance(jsonRpcRequest)
                    if (!result.hasError()) {
                        // A missing value yields 0.0, which overwrites the previous balance.
                        val amt = result.result?.value?.toDouble() ?: 0.0
                        token.availableBalance =  amt
                    }
                }else{
                    // Requests the owner's token accounts for this mint, with jsonParsed encoding
                    // so tokenAmount.amount can be read as a field.
                    val jsonRpcRequest = JsonRpcRequest(Random.nextLong(Long.MAX_VALUE), "2.0", "getTokenAccountsByOwner", listOf(token.ownerAddress,mapOf("mint" to token.contractAddress),mapOf("encoding" to "jsonParsed") ))
                    var result =
                        SolSource.instance().getSolTokenBalance(jsonRpcRequest)
                    if (!result.hasError()) {
                        val tokenBalance =  result.result
                        val amt = tokenBalance?.value
                        if (!amt.isNullOrEmpty()){
                            // Only the first returned account's amount is used; any other accounts
                            // for the same mint are ignored.
                            token.availableBalance =  amt[0].account.data.parsed.info.tokenAmount.amount?.toDouble()!!
                        }
                    }
                }
                LogUtils.e("balance-------------",token.symbol+"----${token.availableBalance}")
            }
            else ->{}
        }

        return token
    }

    /**
     * The same per-token step as in getAllTokenBalance, with a caller-given timeout in
     * milliseconds. On timeout, TimeoutCancellationException reaches the caller.
     */
    private suspend fun fetchTokenBalance(
        token: Token,
        requestTimeout: Long
    ): Token = withTimeout(requestTimeout) {
        val newData = getBalanceByChainType(token)
        token.availableBalance = newData.availableBalance
        token.freezeBalance = newData.freezeBalance
        token
    }

    /**
     * With an empty tokenList, the tokens come from the current wallet in the DAO: all of them, or
     * with isHome only those whose isShow is true. A failed or timed-out lookup logs and keeps the
     * token's old values, so one token cannot make awaitAll fail.
     */
    fun getAllTokenBalance(tokenList: List<Token> = emptyList() , isHome: Boolean = false) {
        val startTime = System.currentTimeMillis()
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    // No more than 50 lookups run at once; a 51st waits until one of them releases
                    // its permit.
                    val concurrentLimit = 50
                    val semaphore = Semaphore(concurrentLimit)
                    val result = mutableListOf<Token>()
                    val deferredResults = mutableListOf<Deferred<Token>>()
                    // result is filled only inside this ifEmpty block and is returned only when
                    // isHome is true.
                    var list = tokenList.ifEmpty {
                        val list = MyApp.appDatabase?.tokenDao()
                            ?.getCurrentWalletTokenByAdd()!!
                        list.forEach {
                            if (it.isShow) {
                                result.add(it)
                            }
                        }
                        if(isHome){
                            result
                        }else{
                            list
                        }

                    }
                    list.forEach { token ->
                        val deferred = async {
                            semaphore.withPermit {
                                try {
                                    // After 3000 ms the lookup is cancelled, and the catch below
                                    // also takes that TimeoutCancellationException.
                                    withTimeout(3000) {
                                        getBalanceByChainType( token ).let {
                                            token.availableBalance = it.availableBalance
                                            token.freezeBalance = it.freezeBalance
                                            token
                                        }
                                    }
                                } catch (e: Exception) {
                                    LogUtils.e(TAG,"getAllTokenBalance-----"+e.message)
                                    token
                                }
                            }
                        }
                        deferredResults.add(deferred)
                    }
                    // Tokens are updated in place, so after this wait list already holds the new
                    // values and the returned tokens are not read.
                    deferredResults.awaitAll()
                    list.forEach {
                        // Saves both balance fields by token id, one call per token.
                        MyApp.appDatabase?.tokenDao()?.updateTokenFields(it.availableBalance, it.freezeBalance, it.id)
                    }
                    val endTime = System.currentTimeMillis()
                    val time = endTime - startTime
                    LogUtils.e(TAG,"并发请求余额时间："+time)
                    // postValue is used because this runs on Dispatchers.IO.
                    _balanceChangeNotify.postValue(list)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Runs in a new CoroutineScope on Dispatchers.IO rather than viewModelScope, so clearing the
     * ViewModel does not cancel it. An empty tokenList means all of the current wallet's tokens,
     * with no isShow filter.
     */
    fun getAllTokenBalance2(tokenList: List<Token> = emptyList()) {
        val startTime = System.currentTimeMillis()
        CoroutineScope(Dispatchers.IO).launch {

            val list = tokenList.ifEmpty {
                MyApp.appDatabase?.tokenDao()
                    ?.getCurrentWalletTokenByAdd()!!
            }
            val concurrencyLimit = 50
            val semaphore = Semaphore(concurrencyLimit)

            list.asFlow()
                .flatMapMerge(concurrencyLimit) { token ->
                    flow {
                        // flatMapMerge already caps concurrency at 50, and the semaphore holds the
                        // same 50 permits.
                        semaphore.withPermit {
                            try {
                                // On success or failure, one item is emitted per token, so each
                                // token gets exactly one save.
                                val data = fetchTokenBalance(token, 3000)
                                emit(data)
                            } catch (e: Exception) {
                                LogUtils.e("TokenBalanceFetcher", "Error fetching token ${token.symbol}: ${e.message}")
                                emit(token) // 发射原始Token作为fallback
                            }
                        }
                    }
                }
                .onEach { data ->
                    launch {
                        // Each save runs in its own child coroutine, so collection does not wait
                        // for the database, and saves may finish in a different order than
                        // emitted.
                        try {
                            MyApp.appDatabase?.tokenDao()?.updateTokenFields(
                                data.availableBalance,
                                data.freezeBalance,
                                data.id
                            )
                            // The value is set on the main thread, one token at a time, so each
                            // updated token reaches active observers.
                            withContext(Dispatchers.Main) {
                                _singleBalanceChangeNotify.value = data
                            }
                        } catch (e: Exception) {
                            LogUtils.e("TokenBalanceFetcher", "Database update failed for token ${data.symbol}: ${e.message}")
                        }
                    }
                }
                .collect()
        }
    }

    /**
     * Clears nine DAO tables and then MMKV storage; SUCCESS is set only from flowAnyRequest's
     * success callback.
     */
    open fun resetWallet() {
        viewModelScope.launch {
            flowAnyRequest({
                MyApp.appDatabase?.tokenDao()!!.deleteAll()
                MyApp.appDatabase?.accountDao()!!.deleteAll()
                MyApp.appDatabase?.addressBookDao()!!.deleteAll()
                MyApp.appDatabase?.cacheDao()!!.deleteAll()
                MyApp.appDatabase?.browserHistoryDao()!!.deleteAll()
                MyApp.appDatabase?.walletChainDao()!!.deleteAll()
                MyApp.appDatabase?.walletDao()!!.deleteAll()
                MyApp.appDatabase?.balanceSumDao()!!.deleteAll()
                MyApp.appDatabase?.transferDetailDao()!!.deleteAll()
                MMKVUtils.clearAll()
            },{
                setState(LiveDataStatus.SUCCESS)
            }, complete = {})
        }
    }

    /**
     * Returns the same LiveData as the isLoading property.
     */
    fun isLoading(): LiveData<Boolean> {
        return isLoading
    }

    /**
     * postValue works from any thread; several posts before the main thread runs deliver only the
     * last.
     */
    open fun setLoading(isLoading: Boolean) {
        _isLoading.postValue(isLoading)
    }

    open fun getTransactionResult(): LiveData<TransactionResult> {
        return transactionResult
    }

    /**
     * Same postValue rule: rapid updates can reach observers as only the final result.
     */
    fun updateTransactionResult(result: TransactionResult) {
        _transactionResult.postValue(result)
    }

    protected fun setState(liveDataStatus: LiveDataStatus) {
        _state.postValue(liveDataStatus)
    }
}
