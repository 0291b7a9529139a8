/*
 * Fetches USDT swap info, submits swaps and pages swap records through ApiSource, and reads the
 * wallet's BSC USDT holdings and accounts from the local database. Each public method launches its
 * own coroutine in viewModelScope and posts its result to LiveData through postValue, so observers
 * get it on the main thread. A submitted swap is reported only through setState, not through a
 * LiveData field.
 */
package com.raldetro.web3.ui.discover.integral

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raldetro.web3.MyApp
import com.raldetro.web3.db.model.TokenSum
import com.raldetro.web3.db.model.TokenSumWithAccounts
import com.raldetro.web3.ext.flowAnyRequest
import com.raldetro.web3.ext.flowAppRequest
import com.raldetro.web3.http.ApiSource
import com.raldetro.web3.model.UsdtSwap
import com.raldetro.web3.model.UsdtSwapRecordList
import com.raldetro.web3.ui.base.BaseViewModel
import com.raldetro.web3.utils.MMKVUtils
import kotlinx.coroutines.launch

class IntegralViewModel : BaseViewModel() {

    private val _usdtSwap = MutableLiveData<UsdtSwap>()
    /**
     * Observers of this field get posts to _usdtSwap only while it still references the same
     * object, so assigning it a new instance cuts them off.
     */
    var usdtSwap: MutableLiveData<UsdtSwap> = _usdtSwap

    private val _usdtSwapRecord = MutableLiveData<List<UsdtSwapRecordList>>()
    var usdtSwapRecord: MutableLiveData<List<UsdtSwapRecordList>> = _usdtSwapRecord

    private val _tokenSumWithAccounts = MutableLiveData<TokenSumWithAccounts>()
    var tokenSumWithAccounts: MutableLiveData<TokenSumWithAccounts> = _tokenSumWithAccounts

    fun queryBjwSwapInfo(swapName: String, swapCode: String) {
        viewModelScope.launch {
            // Exceptions that reach this catch are printed and dropped, so observers get no new
            // value.
            try {
                flowAppRequest({
                    ApiSource.instance().queryBjwSwapInfo(swapName, swapCode)
                }, {
                    _usdtSwap.postValue(it)
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun obtainUsdtSwap(
        swapName: String,
        swapCode: String,
        receiveAddress: String,
        receiveAddressChainIndex: String,
        swapAmount: String
    ) {
        viewModelScope.launch {
            try {
                flowAppRequest({
                    ApiSource.instance().obtainUsdtSwap(
                        swapName,
                        swapCode,
                        receiveAddress,
                        receiveAddressChainIndex,
                        swapAmount
                    )
                }, {
                    // The response body is ignored; success is signalled only through the shared
                    // state.
                    setState(LiveDataStatus.SUCCESS)
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getUsdtSwapRecord(pageNum: Int) {
        viewModelScope.launch {
            try {
                flowAppRequest({
                    ApiSource.instance().getUsdtSwapRecord(pageNum)
                }, {
                    // Each call replaces the list with that page's records instead of appending to
                    // earlier pages.
                    _usdtSwapRecord.postValue(it!!.records)
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The default wallet id is read from MMKV each time the method is called, and a missing stored
     * id throws here.
     */
    fun getBscUsdtTokenSum(walletId: String = MMKVUtils.getWalletId()!!) {
        viewModelScope.launch {
            flowAnyRequest({
                // 20000714 is the BSC chain index
                val tokenListByChainIndexGroupToContractAddressAndChainIndex =
                    MyApp.appDatabase?.tokenDao()
                        ?.getTokenListByChainIndexGroupToContractAddressAndChainIndex(
                            walletId,
                            20000714
                        )

                // USDT contract on BSC
                val tokenSum =
                    tokenListByChainIndexGroupToContractAddressAndChainIndex?.firstOrNull {
                        // The comparison ignores case, so the same address written in different
                        // letter cases still matches.
                        it.token.contractAddress.equals(
                            "0x55d398326f99059fF775485246999027B3197955",
                            true
                        )
                    }

                // The accounts are copied with the token's symbol, contract address and decimals
                // so each account carries the token's display data.
                if (tokenSum != null) {
                    val accountListByChainIndexAndContractAddress =
                        MyApp.appDatabase!!.accountDao().getAccountListByChainIndexAndContractAddress(
                            tokenSum.token.chainIndex,
                            tokenSum.token.contractAddress!!,
                            walletId
                        ).map { it.copy(symbol = tokenSum.token.symbol, contractAddress = tokenSum.token.contractAddress, decimals = tokenSum.token.decimals) }
                    TokenSumWithAccounts(tokenSum, accountListByChainIndexAndContractAddress)
                } else {
                    // With no USDT row, the first token in the grouped list is used instead. That
                    // list must be non-empty, or indexing [0] throws.
                    val list = MyApp.appDatabase!!.accountDao().getAccountListByChainIndexAndContractAddress(
                        tokenListByChainIndexGroupToContractAddressAndChainIndex!![0].token?.chainIndex!!,
                        tokenListByChainIndexGroupToContractAddressAndChainIndex[0].token?.contractAddress!!,
                        walletId
                    )

                    list.forEach {
                        // For example, a wallet that holds other BSC tokens but no USDT gets the
                        // first token's accounts, each showing 0.00.
                        it.availableBalance = 0.00
                    }
                    TokenSumWithAccounts(
                        TokenSum(tokenListByChainIndexGroupToContractAddressAndChainIndex[0].token, 0.00, 0.00),
                        list
                    )
                }
            }, {
                // Unlike the other methods, this one has no try/catch, so a database failure is
                // not caught here.
                _tokenSumWithAccounts.postValue(it)
            })
        }

    }
}
