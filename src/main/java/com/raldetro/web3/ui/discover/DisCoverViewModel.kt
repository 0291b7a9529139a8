/*
 * Backs a discover screen by loading dapp lists, dapp categories and discover data through
 * ApiSource, and browser history and per-account balance totals from the local database. Each
 * result is posted to its own MutableLiveData. Every public method starts a coroutine in
 * viewModelScope, so pending work ends when the ViewModel is cleared. Search requests cancel the
 * one before them, and history writes finish by calling EventBusUtils.refreshHistory.
 */
package com.raldetro.web3.ui.discover

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raldetro.web3.MyApp
import com.raldetro.web3.db.model.AccountSum
import com.raldetro.web3.db.model.BrowserHistory
import com.raldetro.web3.ext.flowAnyRequest
import com.raldetro.web3.ext.flowAppRequest
import com.raldetro.web3.http.ApiSource
import com.raldetro.web3.model.DappCategory
import com.raldetro.web3.model.DappInfo
import com.raldetro.web3.model.DiscoverData
import com.raldetro.web3.ui.base.BaseViewModel
import com.raldetro.web3.utils.EventBusUtils
import com.raldetro.web3.utils.LogUtils
import com.raldetro.web3.utils.MMKVUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DisCoverViewModel : BaseViewModel(){
    /**
     * Holds only the coroutine started by searchDappList. getDappTypeList does not use it, so its
     * request is never cancelled by a search.
     */
    private var currentSearchJob: Job? = null

    private val _browserHistoryList = MutableLiveData<List<BrowserHistory>>()
    /**
     * The public var points at the same instance as the private field, so values posted internally
     * reach anyone who observes this property.
     */
    var browserHistoryList: MutableLiveData<List<BrowserHistory>> = _browserHistoryList


    private val _discoverList = MutableLiveData<DiscoverData>()
    var discoverList: MutableLiveData<DiscoverData> = _discoverList

    private val _dappCategoryInfo = MutableLiveData<DappCategory>()
    var dappCategoryInfo: MutableLiveData<DappCategory> = _dappCategoryInfo


    private val _accountList = MutableLiveData<List<AccountSum>>()
    var accountList: MutableLiveData<List<AccountSum>> = _accountList


    private val _dappList = MutableLiveData<List<DappInfo>>()
    var dappList: MutableLiveData<List<DappInfo>> = _dappList






    fun getAllBrowserHistory(){
        viewModelScope.launch{
            flowAnyRequest({ MyApp.appDatabase?.browserHistoryDao()!!.getAllBrowserHistory() }, { browserHistory ->

                _browserHistoryList.postValue(browserHistory)

            })
        }
    }

    /**
     * Does not clear _browserHistoryList itself. It sets SUCCESS and calls
     * EventBusUtils.refreshHistory once the delete completes.
     */
    fun deleteAllBrowserHistory() {
        viewModelScope.launch {
            flowAnyRequest({ MyApp.appDatabase?.browserHistoryDao()!!.deleteAll() }, { browserHistory ->
                setState(LiveDataStatus.SUCCESS)
                EventBusUtils.refreshHistory()
            })
        }
    }




    /**
     * Writes to the same _dappList as searchDappList, so whichever response is posted last is the
     * one observers see.
     */
    fun getDappTypeList(type:Int){
        viewModelScope.launch {
            try {
                flowAppRequest({ ApiSource.instance().getDappTypeList(type)}, { dappList ->
                    _dappList.postValue(dappList)
                })
            } catch (e: Exception) {
                // Exceptions that reach this catch are only printed, so no value is posted and no
                // state is set.
                e.printStackTrace()
            }
        }
    }


    fun searchDappList(type:Int,keyword:String){

        // Only the latest search may deliver results
        currentSearchJob?.cancel()

        // The job is stored right away so that the next call can cancel it before it posts a
        // result.
        currentSearchJob = viewModelScope.launch {
            try {
                flowAppRequest(
                    { ApiSource.instance().getDappTypeList(type,keyword) },
                    {dappList ->
                        _dappList.postValue(dappList)
                    }
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }









    fun insertBrowserHistory(browserHistory: BrowserHistory) {

        viewModelScope.launch {
            flowAnyRequest({
                // An entry with the same link only gets its update time refreshed
                val list = MyApp.appDatabase?.browserHistoryDao()!!.getAllBrowserHistory()
                // Matches on exact linkUrl equality after loading the whole history, and only the
                // first match is used.
                val bean = list.firstOrNull { it.linkUrl == browserHistory.linkUrl }
                if(bean==null){
                    MyApp.appDatabase?.browserHistoryDao()!!.insert(browserHistory)
                    LogUtils.i("insert111:${browserHistory.linkUrl}/${browserHistory.logoUrl}")
                }else{
                    // Only updateTime is copied onto the stored row, so its other fields, such as
                    // logoUrl, keep their old values.
                    bean.updateTime = browserHistory.updateTime
                    MyApp.appDatabase?.browserHistoryDao()!!.update(bean)
                    LogUtils.i("insert222:${browserHistory.linkUrl}/${browserHistory.logoUrl}")
                }

            }, {
                // Reached after either the insert or the update branch.
                EventBusUtils.refreshHistory()
                setState(LiveDataStatus.SUCCESS)
            })
        }
    }

    fun getDiscoverList_2() {
        viewModelScope.launch {
            try {
                flowAppRequest({ ApiSource.instance().getDiscoverList() }, {data->
                    _discoverList.postValue(data)
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getDappCategoryList(locationType:Int,type:Int,pageNum:Int) {
        viewModelScope.launch {
            try {
                // This is the only request here that passes a failure callback, which sets
                // FAILURE.
                flowAppRequest({ ApiSource.instance().getDappCategoryList(locationType,type,pageNum) }, {info->
                    _dappCategoryInfo.postValue(info)
                }, { setState(LiveDataStatus.FAILURE) })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun statisticsAccountBalance(chainIndex: Int){
        viewModelScope.launch {
            try {
                flowAnyRequest({

                    val list= arrayListOf<AccountSum>()
                    // Limits the query to accounts of the given chainIndex in the wallet whose id
                    // MMKVUtils currently holds.
                    val accountList = MyApp.appDatabase?.accountDao()!!.getAccountByChainIndex(chainIndex, MMKVUtils.getWalletId()!!)
                    accountList.forEach {account->

                        val tokenList = MyApp.appDatabase?.tokenDao()!!.getTokenListByAccountId(account.id)
                        // Resets to zero for each account, so totals are never shared between
                        // accounts.
                        var currentValue = 0.0
                        tokenList.forEach {
                            currentValue += it.getCurrencyBalance(it.availableBalance,0.0,unitIsGone = true,scale = 0).toDouble()
                        }
                        // One AccountSum per account, in DAO order. If there are no accounts, an
                        // empty list is posted.
                        val accountSum = AccountSum(account,currentValue)
                        list.add(accountSum)
                    }

                    list

                }, { list ->

                    _accountList.postValue(list)
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }











}
