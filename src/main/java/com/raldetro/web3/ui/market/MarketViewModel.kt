/*
 * Backs the market screens by relaying connect, disconnect, send and topic-subscription calls to
 * WebSocketManager and exposing its message and connection-status streams. Each REST method
 * launches a coroutine in viewModelScope that runs an ApiSource call through flowAppRequest and
 * posts the result into a private MutableLiveData, which a public property of the same name
 * exposes. Loading flags and outcome states go through BaseViewModel's setLoading and setState.
 * Calls are independent and never cancel one another, so two overlapping requests that write the
 * same LiveData leave whichever finishes last.
 */
package com.raldetro.web3.ui.market

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raldetro.web3.ext.flowAppRequest
import com.raldetro.web3.http.ApiSource
import com.raldetro.web3.model.KChartData
import com.raldetro.web3.model.Market
import com.raldetro.web3.model.MarketDataInfo
import com.raldetro.web3.model.MarketTokenInfo
import com.raldetro.web3.model.MarketTradeRecord
import com.raldetro.web3.model.Pool
import com.raldetro.web3.ui.base.BaseViewModel
import com.raldetro.web3.websocket.WebSocketManager
import kotlinx.coroutines.launch

class MarketViewModel : BaseViewModel() {

    /**
     * WebSocketManager is used as a value, not constructed, so this view model shares one
     * connection and its streams with any other code that uses it.
     */
    private val webSocketManager = WebSocketManager

    private val _marketList = MutableLiveData<List<Market>>()
    var marketList = _marketList

    /**
     * Both streams are taken once when the view model is created, so every observer of
     * observeReceivedMessage and observeConnectStatus gets the same LiveData instance.
     */
    private val receivedMessage: LiveData<String> =
        webSocketManager.observeReceivedMessage()
    private val connectStatus: LiveData<Boolean> =
        webSocketManager.observeConnectStatus()


    fun connectWebSocket() {
        webSocketManager.connect()
    }

    fun disconnectWebSocket() {
        webSocketManager.disconnect()
    }

    fun sendMessage(message: String) {
        webSocketManager.sendMessage(message)
    }

    fun observeReceivedMessage(): LiveData<String> {
        return receivedMessage
    }


    fun observeConnectStatus(): LiveData<Boolean> {
        return connectStatus
    }

    fun subTopic(topic: String, id: Long) {
        webSocketManager.subTopic(topic, id)
    }

    fun unSubTopic(topic: String, id: Long) {
        webSocketManager.unSubTopic(topic, id)
    }

    /**
     * Loading is cleared separately in the success and error callbacks, so a new callback added
     * here must also call setLoading(false) or the spinner stays on.
     */
    fun getMarketList(type: Int, contractAddress: String) {
        viewModelScope.launch {
            setLoading(true)
            flowAppRequest(
                {
                    ApiSource.instance().getMarketList(type, contractAddress)
                }, {
                    setLoading(false)
                    _marketList.postValue(it)
                }, onError = {
                    setLoading(false)
                    setState(LiveDataStatus.FAILURE)
                })

        }
    }

    /**
     * Writes into the same _marketList as getMarketList, so the favourites and the market list
     * share one observer and each replaces the other.
     */
    fun getCollectList() {
        viewModelScope.launch {
            flowAppRequest(
                {
                    ApiSource.instance().getCollectList()
                }, {
                    _marketList.postValue(it)
                }, onError = {
                    setState(LiveDataStatus.FAILURE)
                })
        }
    }

    /**
     * The only result reported is SUCCESS or FAILURE through setState; onFinally clears loading
     * whichever callback ran.
     */
    fun marketCollect(chainIndex: Int, contractAddress: String) {
        viewModelScope.launch {
            setLoading(true)
            flowAppRequest(
                {
                    ApiSource.instance().marketCollect(chainIndex, contractAddress)
                }, {
                    setState(LiveDataStatus.SUCCESS)
                }, onError = {
                    setState(LiveDataStatus.FAILURE)
                }, onFinally = {
                    setLoading(false)
                })
        }
    }

    fun marketUnCollect(chainIndex: Int, contractAddress: String) {
        viewModelScope.launch {
            setLoading(true)
            flowAppRequest(
                {
                    ApiSource.instance().marketUnCollect(chainIndex, contractAddress)
                }, {
                    setState(LiveDataStatus.SUCCESS)
                }, onError = {
                    setState(LiveDataStatus.FAILURE)
                }, onFinally = {
                    setLoading(false)
                })
        }
    }


    private val _klineData = MutableLiveData<List<KChartData>>()
    var klineData = _klineData

    /**
     * No onError is passed, so klineData is only updated on success and a failure is left to
     * flowAppRequest's default handling.
     */
    fun getKLineData(fromTime: Long, toTime: Long, symbol: String, period: String) {
        viewModelScope.launch {
            flowAppRequest(
                {
                    ApiSource.instance().getKLineData(fromTime, toTime, symbol, period)
                }, {
                    _klineData.postValue(it)
                })
        }
    }

    private val _poolList = MutableLiveData<List<Pool>>()
    var poolList = _poolList

    fun getPoolList(chainId: String, contractAddress: String) {
        viewModelScope.launch {
            flowAppRequest(
                {
                    ApiSource.instance().getPoolList(chainId, contractAddress)
                }, {
                    _poolList.postValue(it)
                })
        }
    }

    private val _tradeList = MutableLiveData<MarketTradeRecord>()
    var tradeList = _tradeList

    /**
     * Each call posts only the record for pageNum, replacing the previous value, so observers that
     * page through trades must append results themselves.
     */
    fun getTradeList(chainId: String, contractAddress: String, pageNum: Int, type: String) {
        viewModelScope.launch {
            setLoading(true)
            flowAppRequest(
                {
                    ApiSource.instance().getTradeList(chainId, contractAddress, pageNum, type)
                }, {
                    _tradeList.postValue(it)
                }, onFinally = {
                    setLoading(false)
                })
        }
    }

    /**
     * tokenInfo and dataInfo below are filled by separate requests for the same chainId and
     * contractAddress and can arrive in either order.
     */
    private val _tokenInfo = MutableLiveData<MarketTokenInfo>()
    var tokenInfo = _tokenInfo

    fun getTokenInfo(chainId: String, contractAddress: String) {
        viewModelScope.launch {
            flowAppRequest(
                {
                    ApiSource.instance().getTokenInfo(chainId, contractAddress)
                }, {
                    _tokenInfo.postValue(it)
                })
        }
    }

    private val _dataInfo = MutableLiveData<MarketDataInfo>()
    var dataInfo = _dataInfo

    fun getDataInfo(chainId: String, contractAddress: String) {
        viewModelScope.launch {
            flowAppRequest(
                {
                    ApiSource.instance().getDataInfo(chainId, contractAddress)
                }, {
                    _dataInfo.postValue(it)
                })
        }
    }

    /**
     * Holds a single price, not a list or map of quotes.
     */
    private val _rate = MutableLiveData<Double>()
    var rate = _rate

    fun queryExchangeRate() {
        viewModelScope.launch {
            try {
                flowAppRequest(
                    {
                        ApiSource.instance().queryExchangeRate()
                    }, {
                        // Posts the price of each quote of the first exchange rate
                        if (it?.isNotEmpty()!!) {
                            // Every quote of the first rate is posted in turn, so rate ends as the
                            // last quote's price; for example, quotes priced 1.0 then 7.2 leave
                            // 7.2, and because postValue keeps only the newest pending value,
                            // observers may never see 1.0.
                            it[0].quote.forEach { item ->
                                _rate.postValue(item.value.price)
                            }
                        }
                    })
            } catch (e: Exception) {
                // Only exceptions thrown out of the flowAppRequest call reach this catch; they are
                // printed and rate keeps its previous value.
                e.printStackTrace()
            }
        }
    }

}
