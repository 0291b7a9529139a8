/*
 * Loads token rows for a transfer screen from the local database and fetches transfer details,
 * error logs and upload results from the API, handing each result to the UI through LiveData. Each
 * public method launches its own coroutine in viewModelScope, so the work is cancelled with the
 * ViewModel and calls can overlap with no ordering between them. Results are delivered with
 * postValue, so a later post replaces an earlier one.
 */
package com.raldetro.web3.ui.home.transfer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raldetro.web3.MyApp
import com.raldetro.web3.db.model.Token
import com.raldetro.web3.ext.flowAnyRequest
import com.raldetro.web3.ext.flowAppRequest
import com.raldetro.web3.http.ApiSource
import com.raldetro.web3.model.TransferDetail
import com.raldetro.web3.ui.base.BaseViewModel
import com.raldetro.web3.utils.LogUtils
import com.raldetro.web3.utils.MMKVUtils
import kotlinx.coroutines.launch

class TransferViewModel : BaseViewModel() {

    private val _chainToken = MutableLiveData<Token>()
    /**
     * Holds the same MutableLiveData instance as the private field, so outside code can post to it
     * as well as observe it.
     */
    var chainToken = _chainToken

    private val _contractToken = MutableLiveData<Token>()
    var contractToken = _contractToken

    private val _transferDetail = MutableLiveData<TransferDetail?>()
    var transferDetail = _transferDetail

    private val _errorLog = MutableLiveData<String?>()
    var errorLog = _errorLog

    private val _uploadInfo = MutableLiveData<Boolean?>()
    var uploadInfo = _uploadInfo

    /**
     * Posts one row from the query: the first row whose ownerAddress equals address, or simply the
     * first row when address is empty. For example, with address "A" and rows owned by "B" then
     * "A", the second row is posted.
     */
    fun getChainToken(chainIndex: Int, address: String = "") {
        viewModelScope.launch {
            flowAnyRequest(
                {
                    MyApp.appDatabase?.tokenDao()?.getTokenListByContractAddressAndChainIndex(
                        "",
                        chainIndex,
                        MMKVUtils.getWalletId()!!
                    )
                },
                { dbList ->
                    dbList?.let {
                        // A null or empty result posts nothing, so observers keep whatever token
                        // they last received.
                        if (dbList.isNotEmpty()) {
                            if (address.isNotEmpty()) {
                                _chainToken.postValue(dbList.firstOrNull {
                                    it.ownerAddress == address
                                })
                            } else {
                                _chainToken.postValue(dbList.toMutableList()[0])
                            }
                        }
                    }
                }
            )
        }
    }

    fun getContractTokenList(chainIndex: Int, contractAddress: String, ownerAddress: String) {
        viewModelScope.launch {
            flowAnyRequest(
                {
                    MyApp.appDatabase?.tokenDao()?.getTokenListByContractAddressAndChainIndex(
                        contractAddress,
                        chainIndex,
                        MMKVUtils.getWalletId()!!
                    )
                },
                { dbList ->
                    dbList?.let {
                        // Unlike getChainToken, an owner match is always required, and when no row
                        // matches, null is posted.
                        if (dbList.isNotEmpty())
                            _contractToken.postValue(dbList.firstOrNull {
                                it.ownerAddress == ownerAddress
                            })
                    }
                }
            )
        }
    }

    fun getTranferDetail(hash: String, chainIndex: Int, sendType: Int, address: String = "", indexType: Int = 0) {
        viewModelScope.launch {
            try {
                setLoading(true)
                flowAppRequest({
                    // A sendType of 1 selects the gas pool endpoint, which takes only hash and
                    // chainIndex. Any other value uses the general endpoint, which also takes
                    // address and indexType.
                    if (sendType == 1){
                        ApiSource.instance().getTranferDetailByGasPool(hash, chainIndex)
                    } else {
                        ApiSource.instance().getTransferDetail(hash, chainIndex, address, indexType)
                    }
                }, {
                    _transferDetail.postValue(it)
                }, {
                    // Posting null on failure gives observers a definite result, so they can react
                    // to the failed lookup.
                    _transferDetail.postValue(null)
                }, {
                    // Loading was switched on before the request, and this callback is where it is
                    // turned off.
                    setLoading(false)
                },false)
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtils.e("TransferViewModel", e.message.toString())
            }
        }
    }

    fun getTransferErrorLog(chainIndex: Int, hash: String) {
        viewModelScope.launch {
            try {
                flowAppRequest({
                    ApiSource.instance().getTransferErrorLog(hash, chainIndex)
                }, {
                    _errorLog.postValue(it)
                }, {
                    // Failure posts an empty string rather than null, so observers get a non-null
                    // value in both outcomes.
                    _errorLog.postValue("")
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun uploadTranactionInfo(transferDetail: TransferDetail) {
        viewModelScope.launch {
            try {
                // Only success is reported: uploadInfo becomes true, and a failure posts nothing.
                flowAppRequest({
                    ApiSource.instance().uploadTransactionInfo(transferDetail)
                }, {
                    _uploadInfo.postValue(true)
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
