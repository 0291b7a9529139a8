/*
 * Holds a wallet's tokens and its transfer records as LiveData for a message-center screen.
 * getAllTokenList loads the current wallet's tokens from the local database into tokenList.
 * getTransferList fetches one page of transfer records from the API into transferList, or sets a
 * FAILURE state if the request fails. Neither method depends on the other having run first.
 */
package com.raldetro.web3.ui.user.message

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raldetro.web3.MyApp
import com.raldetro.web3.db.model.Token
import com.raldetro.web3.ext.flowAnyRequest
import com.raldetro.web3.ext.flowAppRequest
import com.raldetro.web3.http.ApiSource
import com.raldetro.web3.model.TransferDetail
import com.raldetro.web3.ui.base.BaseViewModel
import kotlinx.coroutines.launch

class MessageCenterViewModel : BaseViewModel() {

    private val _transferList = MutableLiveData<List<TransferDetail>>()
    /**
     * This is the same object as _transferList, so observers of either one receive every value
     * posted in getTransferList.
     */
    var transferList = _transferList



    private val _tokenList = MutableLiveData<List<Token>>()
    var tokenList = _tokenList



    /**
     * Loads only from the local database, with no network call; postValue may be called from any
     * thread and delivers the list to observers on the main thread.
     */
    fun getAllTokenList() {
        viewModelScope.launch {
            flowAnyRequest(
                execute = {
                    MyApp.appDatabase?.tokenDao()!!.getCurrentWalletToken()

                },
                success = {
                    tokenList.postValue(it)
                }
            )
        }
    }

    /**
     * The wallet's tokens are read again from the database inside each request, so every page is
     * fetched with the wallet's token list as it stands at call time; offSet is passed through
     * unchanged.
     */
    fun getTransferList(offSet: Int) {
        viewModelScope.launch {
            try {
                flowAppRequest(
                    request = {
                        //请求交易列表时，是否需要token列表，根据自己需求添加
                        val tokens: List<Token> =
                            MyApp.appDatabase?.tokenDao()!!.getCurrentWalletToken()
                        ApiSource.instance().getAllTransferRecord(offSet,tokens)
                    },
                    success = {
                        _transferList.postValue(it)
                    },
                    failure = { setState(LiveDataStatus.FAILURE) }
                )
            } catch (e: Exception) {
                // Exceptions that escape flowAppRequest are only printed here, so the view state
                // is left unchanged.
                e.printStackTrace()
            }
        }
    }



}
