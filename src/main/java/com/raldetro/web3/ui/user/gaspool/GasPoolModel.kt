/*
 * ViewModel for the gas-pool screens, holding three result streams: the tokens accepted for
 * recharge, enriched with locally stored balances and accounts, the pool's home summary, and pages
 * of pool transactions. Each public method launches a coroutine in viewModelScope, runs a network
 * or database call through flowAnyRequest or flowAppRequest, and hands the result to postValue on
 * a private MutableLiveData. The public properties refer to those same LiveData objects, so
 * observers see every posted value.
 */
package com.raldetro.web3.ui.user.gaspool

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raldetro.web3.MyApp
import com.raldetro.web3.http.ApiSource
import com.raldetro.web3.ext.flowAnyRequest
import com.raldetro.web3.ext.flowAppRequest
import com.raldetro.web3.model.GasPoolHomeData
import com.raldetro.web3.model.GasPoolTransaction
import com.raldetro.web3.model.TokenContract
import com.raldetro.web3.ui.base.BaseViewModel
import kotlinx.coroutines.launch

class GasPoolModel : BaseViewModel() {

    private val _sumTokenList = MutableLiveData<List<TokenContract>>()
    var sumTokenList = _sumTokenList
    private val _gasPoolHomeData = MutableLiveData<GasPoolHomeData>()
    var gasPoolHomeData = _gasPoolHomeData
    private val _gasPoolRecord = MutableLiveData<List<GasPoolTransaction>>()
    var gasPoolRecord = _gasPoolRecord

    /**
     * A chainIndex of -1 loads local token sums for all chains; any other value loads only that
     * chain. Each server token is matched to a local sum by chainIndex and contractAddress. For
     * example, server token (1, X) with local rows on chain 1 for X summing to 3.5 gets
     * availableBalance 3.5 and chain 1's accounts for X.
     */
    fun getSupportRechargeToken(chainIndex:Int) {
        viewModelScope.launch {
            flowAnyRequest(
                {
                    // If data is null, the loop is skipped and null is returned as the request
                    // result.
                    val firstAndLastToken = ApiSource.instance().getSupportRechargeToken().data
                    // When appDatabase is null, no token matches, accountDao is null, and every
                    // token gets null accounts with its balance left as sent.
                    val appDatabase = MyApp.appDatabase
                    //所有合约币余额
                    val tokenContractList = if (chainIndex==-1){
                        appDatabase?.tokenDao()?.getTokenListAllGroupToContractAddressAndChainIndex()
                    }else{
                        appDatabase?.tokenDao()?.getTokenListByChainIndexGroupToContractAddressAndChainIndex(chainIndex = chainIndex)
                    }
                    firstAndLastToken?.forEach {
                        val tokenListSum =
                            tokenContractList?.find { tokenSum -> tokenSum.token.chainIndex == it.chainIndex && tokenSum.token.contractAddress == it.contractAddress }
                        if (tokenListSum != null) {
                            it.availableBalance = tokenListSum.sumAvailableBalance
                            val accountDao = MyApp.appDatabase?.accountDao()
                            // A null contract address is queried as an empty string.
                            val accounts = accountDao?.getAccountListByChainIndexAndContractAddress(tokenListSum.token.chainIndex,tokenListSum.token.contractAddress?:"")
                            // copy produces new account objects carrying the token's symbol,
                            // contract and decimals rather than altering the database rows.
                            it.accounts = accounts?.map { a -> a.copy(symbol = tokenListSum.token.symbol, contractAddress = tokenListSum.token.contractAddress ?: "", decimals = tokenListSum.token.decimals) }
                        }else{
                            val accountDao = MyApp.appDatabase?.accountDao()
                            val accounts = accountDao?.getAccountListByChainIndexAndContractAddress(it.chainIndex,"")
                            // Unmatched tokens get the chain's accounts stored under an empty
                            // contract address, each mutated in place to a zero balance.
                            it.accounts = accounts?.map { accountWallet ->  accountWallet.apply { this.availableBalance=0.0}}
                        }
                    }
                    return@flowAnyRequest firstAndLastToken
                },
                { list ->
                    _sumTokenList.postValue(list)
                }
            )
        }
    }

    fun getGasPoolHomeData_2() {
        viewModelScope.launch {
            // A failure keeps gasPoolHomeData's last value and is reported through state.
            try {
                // On success the home data replaces the previous value; the third lambda is the
                // failure path.
                flowAppRequest(
                    { ApiSource.instance().getGasPoolHomeData() },
                    { data ->
                        _gasPoolHomeData.postValue(data)
                    },
                    { setState(LiveDataStatus.FAILURE) }
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Each call posts only the requested page's records, replacing the previous list, so a paging
     * observer must append pages itself; pageSize defaults to 20.
     */
    fun getGasPoolTransitionRecord(pageNum: Int, pageSize: Int = 20, type:String) {
        viewModelScope.launch {
            try {
                flowAppRequest(
                    { ApiSource.instance().getGasPoolTransitionRecord(pageNum, pageSize, type) },
                    { record ->
                        _gasPoolRecord.postValue(record?.records)
                    },
                    { setState(LiveDataStatus.FAILURE) }
                )
            } catch (e: Exception) {
                // Exceptions escaping flowAppRequest are only printed, leaving gasPoolRecord and
                // the state unchanged.
                e.printStackTrace()
            }
        }
    }
}
