/*
 * Backs a token-swap screen. Each public method launches a coroutine in viewModelScope, runs a
 * request builder through flowAppRequest or flowAnyRequest, and posts the result into a private
 * MutableLiveData that observers read through its public alias. Approval, transaction and list
 * calls usually wrap the request in setLoading(true) and setLoading(false). Two Interval timers
 * post per-second ticks. The rate countdown restarts itself through obtainCoinRate when it
 * finishes, and getSwapPrice also starts it. The auth countdown runs only between
 * startAuthCountDown and stopAuthCountDown. pollUntilEnergyIsSufficient is a separate suspend
 * helper that polls Tron account resources.
 */
package com.raldetro.web3.ui.exchange

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raldetro.web3.core.chain.tron.TronSource
import com.raldetro.web3.db.model.AccountSum
import com.raldetro.web3.db.model.Token
import com.raldetro.web3.ext.flowAnyRequest
import com.raldetro.web3.ext.flowAppRequest
import com.raldetro.web3.ext.getStringIgnoreCase
import com.raldetro.web3.helper.interval.Interval
import com.raldetro.web3.model.ChainModel
import com.raldetro.web3.model.SwapApprove
import com.raldetro.web3.model.SwapPrice
import com.raldetro.web3.model.SwapRecordInfo
import com.raldetro.web3.model.SwapRecords
import com.raldetro.web3.model.SwapToken
import com.raldetro.web3.model.TokenContract
import com.raldetro.web3.model.TransactionResult
import com.raldetro.web3.ui.base.BaseViewModel
import com.raldetro.web3.utils.LogUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.math.BigDecimal
import java.math.BigInteger
import java.util.concurrent.TimeUnit

class ExchangeViewModel : BaseViewModel() {

    private val _priceList = MutableLiveData<List<SwapPrice>>()
    /**
     * Each public var holds the same LiveData object as its private field, so observers of the
     * alias see every postValue made on the field.
     */
    var priceList = _priceList

    private val _chainList = MutableLiveData<List<ChainModel>>()
    var chainList = _chainList

    private val _tokenContractList = MutableLiveData<List<TokenContract>>()
    var tokenContractList = _tokenContractList

    private val _swapTokenList = MutableLiveData<List<TokenContract>>()
    var swapTokenList = _swapTokenList

    private val _accountList = MutableLiveData<List<AccountSum>>()
    var accountList = _accountList

    private val _swapPriceFailure = MutableLiveData<String>()
    var swapPriceFailure = _swapPriceFailure

    /**
     * Internal rather than private, so it is visible across the module; no method in this class
     * posts to it.
     */
    internal val _tokenList = MutableLiveData<List<Token>>()
    var tokenList = _tokenList

    private val _currentChainToken = MutableLiveData<List<TokenContract>>()
    var currentChainToken = _currentChainToken

    private val _countDown = MutableLiveData<Long>()
    var countDown = _countDown

    //授权记录倒计时
    private val _authCountDown = MutableLiveData<Long>()
    var authCountDown = _authCountDown

    /**
     * Receives whatever the two coin-auth checks return; it is posted from either checkCoinAuth or
     * checkCoinAuthV2, whichever ran last.
     */
    private val _isAuth = MutableLiveData<Int>()
    var isAuth = _isAuth

    //授权结果
    internal val _isAuthSucceed = MutableLiveData<String>()
    var isAuthSucceed = _isAuthSucceed

    private val _swapRecord = MutableLiveData<SwapRecords>()
    var swapRecord = _swapRecord

    /**
     * Nullable because obtainSwapList posts null when a non-empty page holds no matching record.
     */
    private val _swapAuth = MutableLiveData<SwapRecordInfo?>()
    var swapAuth = _swapAuth

    private val _swapDetail = MutableLiveData<SwapRecordInfo>()
    var swapDetail = _swapDetail

    private val _swapRate = MutableLiveData<Pair<String, String>>()
    var swapRate = _swapRate

    private val _swapApprove = MutableLiveData<SwapApprove>()
    var swapApprove = _swapApprove

    /**
     * The rate timer and the auth timer are built with the same arguments but are subscribed and
     * controlled independently.
     */
    private val interval: Interval = Interval(0, 1L, TimeUnit.SECONDS, 10)

    private val mAuthInterval: Interval = Interval(0, 1L, TimeUnit.SECONDS, 10)

    init {
        // postValue is used because the tick callback may run off the main thread. Without the
        // finish handler the rate countdown would stop after one run instead of repeating.
        interval.subscribe{_, time ->
            _countDown.postValue(time)
        }.finish{_, _ ->
            obtainCoinRate()
        }
        mAuthInterval.subscribe{_, time ->
            _authCountDown.postValue(time)
        }
    }

    /**
     * 获取币种汇率
     */
    fun obtainCoinRate() {
        // Reset comes before start so that a restart begins a fresh countdown rather than resuming
        // a partly elapsed one.
        interval.reset()
        interval.start()
    }

    override fun onCleared() {
        super.onCleared()
        // Only the rate timer is cancelled here; the auth timer is left to stopAuthCountDown.
        stopCountDown()
    }

    /**
     * 停止获取币种汇率
     */
    fun stopCountDown() {
        interval.cancel()
    }

    /**
     * 开始获取授权记录倒计时
     */
    fun startAuthCountDown() {
        mAuthInterval.reset()
        mAuthInterval.start()
    }

    /**
     * 停止获取授权记录倒计时
     */
    fun stopAuthCountDown() {
        mAuthInterval.stop()
    }

    /**
     * swap币种授权V2
     */
    fun checkCoinAuthV2(fromTokenContract: TokenContract,
                        amount: String,
                        tokenContractAddress: String,
                        spenderAddress: String) {
        viewModelScope.launch {
            // Unlike checkCoinAuth, this variant shows no loading state. The amount is passed last
            // to the request builder, after the spender address.
            flowAnyRequest(checkCoinAuthV2Request(fromTokenContract, tokenContractAddress, spenderAddress, amount), {
                _isAuth.postValue(it)
            })
        }
    }

    /**
     * swap币种授权
     */
    fun checkCoinAuth(fromTokenContract: TokenContract,
                        toTokenContract: TokenContract,
                        amount: String,
                        tokenContractAddress: String,
                        spenderAddress: String,
                        slippageValue: String,
                        swapPrice: SwapPrice) {

        viewModelScope.launch {
            setLoading(true)
            flowAnyRequest(checkCoinAuthRequest(fromTokenContract, toTokenContract, amount, slippageValue, tokenContractAddress, spenderAddress, swapPrice), {
                _isAuth.postValue(it)
            },  finish = {
                setLoading(false)
            })
        }
    }

    fun sendTransaction(fromTokenContract: TokenContract,
                        toTokenContract: TokenContract,
                        amount: String,
                        fromAmount: String,
                        toAmount: String,
                        swapPrice: SwapPrice,
                        estimateGasFee: String,
                        sourceChainGasfee: String,
                        slippage: String,
                        gasPrice: BigInteger,
                        gasLimit: BigInteger,
                        receiveAddress: String) {
        viewModelScope.launch {
            setLoading(true)
            // This view model is passed into the request builder, so that builder can reach this
            // instance as well as deliver its result to the callbacks below.
            flowAnyRequest(sendTransactionRequest(fromTokenContract, toTokenContract, amount, slippage, receiveAddress, gasLimit, gasPrice, this@ExchangeViewModel, estimateGasFee, swapPrice, fromAmount, sourceChainGasfee, toAmount), {
                // A result of the string "-1" is reported as a failed TransactionResult. Any other
                // string is reported as a success, carrying that string.
                if (it != "-1") {
                    updateTransactionResult(TransactionResult(true, it!!))
                } else {
                    updateTransactionResult(TransactionResult(false, it))
                }
            }, {
                // The failure text is logged and reported as a failed result, so the UI is
                // notified the same way as for a "-1" result.
                LogUtils.e("sendSwapRawFail", it)
                updateTransactionResult(TransactionResult(false, it))
            }, {
                setLoading(false)
            }, true)
        }
    }


    /**
     * Returns the last energy reading, computed as energyLimit minus energyUsed. For example, with
     * firstEnergy 1000, energyLimit 5000 and energyUsed 3800, the first reading is 1200, which
     * exceeds 1000, so it returns at once.
     */
    suspend fun pollUntilEnergyIsSufficient(firstEnergy: Long, walletAddress: String): Long {
        var lastEnergy = firstEnergy
        try {
            val interval = 2000L // 每次轮询间隔2秒
            // There is one initial reading, then up to 50 further readings, each after a 2-second
            // delay. That makes at most about 100 seconds of waiting before the loop gives up and
            // returns the latest value.
            val maxAttempts = 50 // 只轮询50次
            var attempts = 0

            var mAccountResourceInfo = TronSource.instance().getaccountresource(walletAddress)

            while (true) {
                val current = mAccountResourceInfo.energyLimit - mAccountResourceInfo.energyUsed
                lastEnergy = current
                LogUtils.e("当前 Energy: $current, 初始 Energy: $firstEnergy")

                // 判断能量是否已经增加
                if (current > firstEnergy) {
                    LogUtils.e("能量满足条件，退出轮询")
                    return lastEnergy   // 可以安全退出
                }

                // 超过最大轮询次数，退出轮询
                if (attempts >= maxAttempts) {
                    return lastEnergy
                }

                attempts++

                delay(interval)  // 直接 delay 等待
                mAccountResourceInfo  = TronSource.instance().getaccountresource(walletAddress)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.e("发生异常，终止轮询: ${e.message}")
            // Any failure returns the last reading, or firstEnergy if no reading was taken.
            return lastEnergy
        }

    }


    /**
     * 获取swap报价
     */
    fun getSwapPrice(fromTokenContract: TokenContract, toTokenContract: TokenContract, amount: String, slippageValue: String, receiveAddress: String) {
        viewModelScope.launch {
            flowAppRequest(getSwapPriceRequest(fromTokenContract, toTokenContract, amount, slippageValue, receiveAddress), {
                // Only the first element's code decides the outcome. The list must be non-null and
                // non-empty, or this line throws. On a non-zero code the failure is posted as
                // "code_msg"; for example, code 5 with msg "busy" gives "5_busy".
                if (it!![0].code == 0) {
                    _priceList.postValue(it)
                } else {
                    _swapPriceFailure.postValue("${it[0].code}_${it[0].msg}")
                }
            }, {
                LogUtils.d("error:::$it")
                _swapPriceFailure.postValue(it)
            }, execute = false)
        }
        // The countdown starts as soon as the request is launched, without waiting for its result,
        // so it also runs after a failed quote.
        interval.start()
    }

    /**
     * 获取滑点汇率
     */
    fun obtainSwapRate(fromTokenContract: TokenContract, toTokenContract: TokenContract) {
        viewModelScope.launch {
            flowAppRequest(obtainSwapRateRequest(fromTokenContract, toTokenContract), {
                try {
                    // The result is parsed as JSON from its toString form, and base and quote are
                    // read with getStringIgnoreCase. Any parse or lookup error posts ("0", "0")
                    // instead of leaving the previous rate in place.
                    val jsonObject = JSONObject(it.toString())
                    _swapRate.postValue(Pair(jsonObject.getStringIgnoreCase("base"), jsonObject.getStringIgnoreCase("quote")))
                } catch (e: Exception) {
                    _swapRate.postValue(Pair("0", "0"))
                }
            })
        }
    }

    /**
     * 获取swap链列表
     */
    fun getSwapChainList() {
        viewModelScope.launch {
            flowAppRequest(getSwapChainListRequest(), {
                _chainList.postValue(it)
            })
        }
    }

    /**
     * swap授权
     */
    fun swapApproveTransaction(fromTokenContract: TokenContract, spenderAddress: String, approveAmount: BigDecimal) {
        viewModelScope.launch {
            setLoading(true)
            flowAnyRequest(swapApproveTransactionRequest(fromTokenContract, spenderAddress, approveAmount), {action ->
                action?.let {
                    _swapApprove.postValue(it)
                }
            }, finish = {
                setLoading(false)
            }, execute = true)
        }
    }

    /**
     * swap授权V2
     */
    fun authV2(fromTokenContract: TokenContract, spenderAddress: String, approve: SwapApprove, gas: String) {
        viewModelScope.launch {
            setLoading(true)
            // The success handler is built by authV2Success and receives this view model. The auth
            // method below follows the same pattern with authSuccess.
            flowAnyRequest(authV2Request(fromTokenContract, approve, spenderAddress, gas), authV2Success(this@ExchangeViewModel), finish = {
                setLoading(false)
            })
        }
    }

    /**
     * swap授权
     */
    fun auth(fromTokenContract: TokenContract, toTokenContract: TokenContract, spenderAddress: String, swapPrice: SwapPrice) {
        viewModelScope.launch {
            setLoading(true)
            flowAnyRequest(authRequest(fromTokenContract, spenderAddress, swapPrice), authSuccess(this@ExchangeViewModel), finish = {
                setLoading(false)
            })
        }
    }

    /**
     * 获取swap全部token列表
     */
    fun getSwapAllTokenList() {
        viewModelScope.launch {
            flowAppRequest(getSwapAllTokenListRequest(), {
                _swapTokenList.postValue(it)
            })
        }
    }

    /**
     * 获取swap缓存的Token
     */
    fun getCacheSwapAllTokenList() {
        viewModelScope.launch {
            flowAnyRequest(getCacheSwapAllTokenListRequest(), {
                // Posts into the same LiveData as getSwapAllTokenList, so observers cannot tell
                // cached results from fresh ones.
                _swapTokenList.postValue(it)
            })
        }
    }

    /**
     * 过滤token列表
     */
    fun filterSwapTokenList(swapAllTokenList: List<TokenContract>, chainIndex: Int, keyword: String) {
        viewModelScope.launch {
            flowAnyRequest(filterSwapTokenListRequest(chainIndex, swapAllTokenList, keyword), {
                // Tokens are sorted by descending isCollect, then descending isHot, then ascending
                // symbol. So among collected tokens, hot ones come first, and ties are ordered by
                // symbol. A null result posts null.
                _tokenContractList.postValue(it?.sortedWith(compareByDescending<TokenContract> { token -> token.isCollect }.thenByDescending { token -> token.isHot }.thenBy { token -> token.symbol }))
            })
        }
    }

    /**
     * 获取swap token列表
     */
    fun getSwapTokenList(chainIndex: Int, key: String? = null) {
        viewModelScope.launch {
            setLoading(true)
            flowAppRequest(getSwapTokenListRequest(chainIndex, key), {
                // Uses the same ordering as filterSwapTokenList, so filtered and fetched lists
                // appear sorted alike.
                _tokenContractList.postValue(it?.sortedWith(compareByDescending<TokenContract> { token -> token.isCollect }.thenByDescending { token -> token.isHot }.thenBy { token -> token.symbol }))
            }, finish = {
                setLoading(false)
            })
        }
    }

    /**
     * 获取交易token列表
     */
    fun getCollectList() {
        viewModelScope.launch {

            setLoading(true)
            flowAppRequest(getCollectListRequest(), {
                // tokenContractList is the same object as _tokenContractList. The collect list
                // therefore replaces any filtered or fetched token list, and unlike those it is
                // posted unsorted.
                tokenContractList.postValue(it)
            }, finish = {
                setLoading(false)
            })
        }
    }

    /**
     * 获取账户列表
     */
    fun getAccountList(chainIndex: Int, contractAddress: String) {
        viewModelScope.launch {
            flowAnyRequest(getAccountListRequest(chainIndex, contractAddress), {
                _accountList.postValue(it)
            })
        }
    }

    fun marketCollect(chainIndex: Int, contractAddress: String) {
        viewModelScope.launch {
            setLoading(true)
            flowAppRequest(marketCollectRequest(chainIndex, contractAddress), {
                // Collect and uncollect report through the same shared state, so an observer sees
                // only success or failure, not which action produced it.
                setState(LiveDataStatus.SUCCESS)
            }, {
                setState(LiveDataStatus.FAILURE)
            }, finish = {
                setLoading(false)
            })
        }
    }

    fun marketUnCollect(chainIndex: Int, contractAddress: String) {
        viewModelScope.launch {
            setLoading(true)
            flowAppRequest(marketUnCollectRequest(chainIndex, contractAddress), {
                setState(LiveDataStatus.SUCCESS)
            }, {
                setState(LiveDataStatus.FAILURE)
            }, finish = {
                setLoading(false)
            })
        }
    }

    /**
     * 更新Token余额
     */
    fun updateTokenBalance(fromTokenContract: TokenContract?, toTokenContract: TokenContract?) {
        // The timestamp is taken before launching, so it reflects when the update was requested
        // rather than when the coroutine starts.
        val currentTimeMillis = System.currentTimeMillis()
        viewModelScope.launch {
            updateTokenBalanceRequest(fromTokenContract, toTokenContract, currentTimeMillis, this@ExchangeViewModel)
        }
    }


    /**
     * 获取主链的默认代币
     */
    fun obtainChainDefaultCoin(sw: SwapToken? = null) {
        viewModelScope.launch {
            flowAnyRequest(obtainChainDefaultCoinRequest(sw), { tokenContracts ->
                _currentChainToken.postValue(tokenContracts)
            })
        }
    }

    fun obtainSwapList(page: Int = 1) {
        viewModelScope.launch {
            flowAppRequest(obtainSwapListRequest(page), { record ->
                if (!record?.records.isNullOrEmpty()) {
                    _swapAuth.postValue(record?.records?.firstOrNull {
                        it.type == 2 && it.fromStatus == -1
                    })
                }
                // The record page is posted whether or not it contained records.
                _swapRecord.postValue(record)
            })
        }
    }

    fun obtainSwapInfo(hex: String) {
        viewModelScope.launch {
            flowAppRequest(obtainSwapInfoRequest(hex), {
                _swapDetail.postValue(it)
            })
        }
    }

}
