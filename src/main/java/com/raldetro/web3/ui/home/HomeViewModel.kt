/*
 * Backs the home screen's wallet and token data by launching each network or database request in
 * viewModelScope through flowAnyRequest or flowAppRequest, and pushing results into LiveData that
 * the UI observes. Loading tokens for a chain posts them at once, then starts a trend request and
 * a balance-sum request that each post again later. A repeating Interval, run by start and stopped
 * by cancle and onCleared, polls for newly received currencies and refreshes symbol rates when any
 * arrive. batchUploadCache works through the local cache table one entry at a time, uploading each
 * entry and writing the server's reply back to its wallet.
 */
package com.raldetro.web3.ui.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raldetro.web3.MyApp
import com.raldetro.web3.db.dao.TokenDao
import com.raldetro.web3.db.model.BalanceSum
import com.raldetro.web3.db.model.TokenSum
import com.raldetro.web3.db.model.TokenSumWithTrend
import com.raldetro.web3.db.model.TokenTrend
import com.raldetro.web3.db.model.Wallet
import com.raldetro.web3.ext.flowAnyRequest
import com.raldetro.web3.ext.flowAppRequest
import com.raldetro.web3.helper.interval.Interval
import com.raldetro.web3.model.BossId
import com.raldetro.web3.model.ChainModel
import com.raldetro.web3.model.SymbolRate
import com.raldetro.web3.model.TokenContract
import com.raldetro.web3.ui.base.BaseViewModel
import com.raldetro.web3.utils.LogUtils
import com.raldetro.web3.utils.MMKVUtils
import com.raldetro.web3.utils.RateUtils
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

class HomeViewModel : BaseViewModel() {

    private val tokenList = MutableLiveData<List<TokenSumWithTrend>>()

    /**
     * Starts out as the same LiveData instance as tokenList, which is the one every method posts
     * to, so assigning a new object here would leave observers of this var without updates. The
     * public vars below pair with their private fields in the same way.
     */
    var _tokenList: MutableLiveData<List<TokenSumWithTrend>> = tokenList

    internal val _wallet = MutableLiveData<Wallet>()

    var wallet: MutableLiveData<Wallet> = _wallet

    private val _balanceData = MutableLiveData<List<BalanceSum>>()

    var balanceData: MutableLiveData<List<BalanceSum>> = _balanceData

    private val _findTokenList = MutableLiveData<MutableList<TokenContract>>()

    var findTokenList: MutableLiveData<MutableList<TokenContract>> = _findTokenList

    private val _addReceiveToken = MutableLiveData<Boolean>()

    var addReceiveToken: MutableLiveData<Boolean> = _addReceiveToken

    private val interval = Interval(-1L, 15L, TimeUnit.SECONDS, 0L, 15L)

    val mutex: Mutex = Mutex()

    var tokenDao: TokenDao

    init {
        // The !! throws during construction if appDatabase is null, so the database must be set up
        // before this ViewModel is created.
        tokenDao = MyApp.appDatabase?.tokenDao()!!
        // Every tick checks for newly received currencies
        interval.subscribe { cycle: Long ->
            LogUtils.e(TAG, cycle.toString())
            queryReceiveCurrency()
        }
    }


    override fun onCleared() {
        super.onCleared()
        // Stops the interval so that no tick launches queryReceiveCurrency after viewModelScope
        // has been cancelled.
        cancle()
    }

    fun start() {
        LogUtils.e(TAG, "开启定时器扫描资产---------------------------------")
        // reset comes before start so that a repeated call begins a fresh run.
        interval.reset()
        interval.start()
    }

    fun cancle() {
        interval.stop()
        interval.cancel()
    }

    fun getTokenList(chainIndex: Int) {
        viewModelScope.launch {
            // Posts the list without trends first so the UI shows tokens right away;
            // obtainTrendData later replaces it with the same tokens paired with their trends.
            val replace: (List<TokenSum>) -> Unit =
                {
                    tokenList.postValue(it.map { TokenSumWithTrend(it) })
                    obtainTrendData(it)
                    getBalanceSumData()
                }
            flowAnyRequest(
                doRequest = {
                    tokenListRequest(chainIndex, context = this@HomeViewModel)
                },
                replace = replace
            )
        }
    }

    fun getSymbolRate() {
        viewModelScope.launch {
            try {
                // The !! throws if the request yields null; the surrounding try catches it. The
                // rates are stored before RateUtils refreshes, and SUCCESS is set only after both
                // steps have run.
                val replace: (List<SymbolRate>?) -> Unit =
                    {
                        MMKVUtils.putSymbolRate(it!!)
                        RateUtils.updateSymbolRateList()
                        setState(BaseViewModel.LiveDataStatus.SUCCESS)
                    }
                flowAppRequest(
                    doRequest = {
                       symbolRateRequest(context = this@HomeViewModel)
                    },
                    replace = replace
                )
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    fun getChainList() {
        viewModelScope.launch {
            // The fetched chains are passed on to updateLocalChainList, which runs as a separate
            // launch, so getChainList returns before the local update finishes.
            val replace: (List<ChainModel>?) -> Unit =
                {
                   updateLocalChainList(it!!)
                }
            flowAppRequest(
                doRequest = {
                   chainListRequest()
                },
                replace = replace
            )
        }
    }

    fun getRpcList() {
        viewModelScope.launch {
            // The result is discarded; getAllTokenBalance runs only through the success callback.
            flowAnyRequest(
                doRequest = {
                    rpcListRequest()
                },
                replace = {  },
                success = {
                    getAllTokenBalance()
                }
            )
        }
    }

    private fun updateLocalChainList(list: List<ChainModel>) {
        viewModelScope.launch {
            flowAnyRequest(
                doRequest = {
                    updateChainListRequest(list)
                },
                replace = {  }
            )
        }
    }


    /**
     * Handles one cached entry per call and then calls itself again, so a cache of 3 entries takes
     * 3 chained launches until the list is empty. The chain moves on only from the missing-wallet
     * branch or from replace, so an entry is deleted only after its wallet is found missing or its
     * upload reply arrives.
     */
    fun batchUploadCache() {
        viewModelScope.launch {
            try {
                val list = MyApp.appDatabase?.cacheDao()?.getAllCacheList()!!
                if (list.isEmpty()) {
                    return@launch
                }
                val cache = list[0]
                val wallet = MyApp.appDatabase?.walletDao()?.getWalletInfoById(cache.walletId)
                // A cache entry whose wallet no longer exists can never be uploaded, so it is
                // dropped and the next entry is tried.
                if (wallet == null) {
                    MyApp.appDatabase?.cacheDao()!!.delete(cache)
                    batchUploadCache()
                    return@launch
                }
                val replace: (BossId?) -> Unit =
                    {
                        if (wallet.walletName.isNullOrEmpty()) {
                            if (wallet.walletType == 0) {
                                wallet.walletName = it!!.username
                            }
                            wallet.userId = it?.correlationId!!
                            MyApp.appDatabase?.walletDao()!!.update(wallet)
                            // Only the currently selected wallet (its id matches the stored wallet
                            // id) is republished to observers.
                            if (wallet.id == MMKVUtils.getWalletId()) {
                                _wallet.postValue(wallet)
                            }
                        }
                        MyApp.appDatabase?.cacheDao()!!.delete(cache)
                        batchUploadCache()
                    }
                flowAppRequest(
                    doRequest = {
                        walletUploadRequest(wallet, cache)
                    },
                    replace = replace,
                    showLoading = false
                )
            } catch (ignore: Exception) {
                ignore.printStackTrace()
            }
        }
    }

    fun syncWalletBossId() {
        // The timestamp is taken at call time, before the coroutine is launched.
        val now = System.currentTimeMillis()

        viewModelScope.launch {
            syncWalletBossIdTask(now, this@HomeViewModel)
        }
    }

    /**
     * Pairs each token with at most one trend, matched on contract address and on the chain index
     * compared as text; for example, chainIndex 1 matches a trend whose chainIndex is "1". Tokens
     * with no match, or every token when the trend list is null or empty, get a null trend. The
     * posted list keeps the order of data.
     */
    fun obtainTrendData(data: List<TokenSum>) {
        viewModelScope.launch {
            val replace: (List<TokenTrend>?) -> Unit =
                {
                    val list = ArrayList<TokenSumWithTrend>()
                    for (tokenSum in data) {
                        var result: TokenTrend? = null
                        if (!it.isNullOrEmpty()) {
                            result =
                                it.firstOrNull { it.contractAddress == tokenSum.token.contractAddress && it.chainIndex == tokenSum.token.chainIndex.toString() }
                        }
                        list.add(
                            TokenSumWithTrend(
                                tokenSum,
                                result
                            )
                        )
                    }
                    tokenList.postValue(list)
                }
            flowAppRequest(
                doRequest = {
                    trendDataRequest(data)
                },
                replace = replace
            )
        }
    }

    fun getBalanceSumData() {
        viewModelScope.launch {
            val replace: (List<BalanceSum>) -> Unit =
                {
                    _balanceData.postValue(it)
                }
            flowAnyRequest(
                doRequest = {
                    balanceSumRequest()
                },
                replace = replace
            )
        }
    }

    fun getFindNewAssets() {
        viewModelScope.launch {
            val replace: (List<TokenContract>?) -> Unit =
                {
                    _findTokenList.postValue(it?.toMutableList())
                }
            // On error an empty list is posted so that observers still receive a value; a null
            // success result posts null instead.
            val error: (String?) -> Unit =
                {
                    _findTokenList.postValue(ArrayList())
                }
            flowAppRequest(
                doRequest = {
                    findNewAssetsRequest()
                },
                replace = replace,
                error = error
            )
        }
    }

    /**
     * The tokenList parameter shadows the tokenList field inside this method.
     */
    fun addFindAssetsToken(tokenList: List<TokenContract>) {
        viewModelScope.launch {
            flowAnyRequest(
                doRequest = {
                    addFindAssetsTokenRequest(tokenList, context = this@HomeViewModel)
                },
                replace = {
                    setState(BaseViewModel.LiveDataStatus.SUCCESS)
                    getSymbolRate()
                }
            )
        }
    }

    private fun queryReceiveCurrency() {
        viewModelScope.launch {
            flowAnyRequest(
                doRequest = {
                    receiveCurrencyRequest(this@HomeViewModel)
                },
                replace = {
                    if (it.isNotEmpty()) {
                        // Only ever posts true, and only when something was received; nothing in
                        // this class resets it to false.
                        _addReceiveToken.postValue(true)
                        getSymbolRate()
                    }
                }
            )
        }
    }

    fun getSwapAllTokenList() {
        viewModelScope.launch {
            // The request runs for its own effects; this method does nothing with the result.
            flowAnyRequest(
                doRequest = {
                    swapAllTokenListRequest()
                },
                replace = {  }
            )
        }
    }
}
