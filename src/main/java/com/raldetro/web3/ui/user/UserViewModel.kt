/*
 * Drives the user screen's token and profile actions by running server calls through ApiSource,
 * chain calls through EvmSource and database writes through MyApp.appDatabase inside
 * viewModelScope, then posting results to LiveData. Each public action sets loading to true, hands
 * a task and callbacks to flowAppRequest or flowAnyRequest, and sets loading to false in
 * finallyBlock. Token creation runs in order: createTokenSign builds the signed publish data, and
 * createContractToken stores the returned contract address and then calls addTokenTodb. Completion
 * of createContractToken and submitTokenInfo is reported through setState rather than a dedicated
 * LiveData.
 */
package com.raldetro.web3.ui.user

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raldetro.web3.MyApp
import com.raldetro.web3.core.chain.evm.EvmSource
import com.raldetro.web3.db.model.Token
import com.raldetro.web3.ext.flowAnyRequest
import com.raldetro.web3.ext.flowAppRequest
import com.raldetro.web3.http.ApiSource
import com.raldetro.web3.model.AppVersion
import com.raldetro.web3.model.RequestCreateTokenParam
import com.raldetro.web3.model.TokenContract
import com.raldetro.web3.model.TokenSignParam
import com.raldetro.web3.ui.base.BaseViewModel
import com.raldetro.web3.utils.CoinConvertUtils
import kotlinx.coroutines.launch
import wallet.core.jni.CoinType

class UserViewModel : BaseViewModel() {

    /**
     * Each public property below is assigned the same MutableLiveData object as its private field,
     * so values posted to the private field reach observers of the public one.
     */
    private val _imgPath = MutableLiveData<String>()
    var imgPath = _imgPath

    private val _appVersion = MutableLiveData<AppVersion>()
    var appVersion = _appVersion

    private val _tokenContract = MutableLiveData<TokenContract>()
    var tokenContract = _tokenContract

    private val _tokenParam = MutableLiveData<TokenSignParam>()
    var tokenParam = _tokenParam

    /**
     * Posts the uploaded file's name to imgPath on success; a null response or fileName posts
     * null.
     */
    fun uploadImg(file: String) {
        viewModelScope.launch {
            try {
                setLoading(true)
                flowAppRequest(
                    {
                        ApiSource.instance().uploadImg(file)
                    },
                    {
                        _imgPath.postValue(it?.fileName)
                    },

                    finallyBlock = {
                        setLoading(false)
                    }
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Only success is reported through setState; no failure callback is passed here.
     */
    fun submitTokenInfo(body: RequestCreateTokenParam) {
        viewModelScope.launch {
            try {
                setLoading(true)
                flowAppRequest(
                    {
                        ApiSource.instance().submitTokenInfo(body)
                    },
                    {
                        setState(LiveDataStatus.SUCCESS)
                    },

                    finallyBlock = {
                        setLoading(false)
                    }
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Combines the server's token record with an on-chain owner lookup, setting isOwner before the
     * record is posted to tokenContract.
     */
    fun getTokenCreator(walletAddress: String, contractAddress: String, chainIndex: Int) {
        viewModelScope.launch {
            try {
                setLoading(true)
                flowAnyRequest(
                    task = {
                        val mTokenContract =
                            ApiSource.instance().getTokenCreator(contractAddress, chainIndex).data
                        val owner = EvmSource.instance(CoinType.createFromValue(chainIndex))
                            .getOwnerAddress(walletAddress, contractAddress)
                        // The owner comes back as a padded word; its last 40 hex chars are the address
                        mTokenContract?.isOwner = if (owner?.hasError() == true
                            || (owner?.value?.length!! < 40)
                        ) {
                            // An error or a value shorter than 40 chars means not owner;
                            // otherwise, for a 66-char value, substring(26) keeps the last 40
                            // chars, which get a 0x prefix and are compared to walletAddress
                            // ignoring case.
                            false
                        } else "0x${
                            owner.value.substring(owner.value.length - 40)
                        }".equals(walletAddress, true)
                        mTokenContract
                    },

                    success = {
                        _tokenContract.postValue(it)
                    },

                    finallyBlock = {
                        setLoading(false)
                    }
                )
            } catch (e: Exception) {
                // Exceptions that reach this catch are only printed, so tokenContract keeps its
                // previous value.
                e.printStackTrace()
            }
        }
    }

    /**
     * Only the first entry of the returned list is posted; an empty list leaves appVersion
     * unchanged.
     */
    fun getAppVersion_2() {
        viewModelScope.launch {
            try {
                setLoading(true)
                flowAppRequest(
                    {
                        ApiSource.instance().getAppVersion()
                    },
                    {
                        if (it!!.isNotEmpty()) {
                            _appVersion.postValue(it[0])
                        }
                    },

                    finallyBlock = {
                        setLoading(false)
                    }
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Builds the signed publish data in three dependent steps: fetch publish info from the server,
     * read the owner's transaction count from the chain, then sign with that count, the account id
     * and the publish info.
     */
    fun createTokenSign(token: Token, requestCreateTokenData: RequestCreateTokenParam) {
        viewModelScope.launch {
            try {
                setLoading(true)
                // On failure null is posted to tokenParam, so observers receive a value on failure
                // as well as on success.
                flowAnyRequest(
                    task = {
                        val publishTokenData =
                            ApiSource.instance().getPublishTokenInfo(requestCreateTokenData).data
                        val type = CoinType.createFromValue(token.chainIndex)
                        val transactionCount = EvmSource.instance(type!!)
                            .ethGetTransactionCount(token.ownerAddress).transactionCount
                        val sign = EvmSource.instance(type)
                            .createTokenSign(
                                type,
                                transactionCount!!,
                                token.accountId,
                                publishTokenData
                            )
                        publishTokenData?.sign = sign
                        publishTokenData
                    },

                    success = {
                        _tokenParam.postValue(it)
                    },

                    failure = {
                        _tokenParam.postValue(null)
                    },

                    finallyBlock = {
                        setLoading(false)
                    }
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Creates the contract on the server and, on success, copies the token to every local account
     * on the same chain.
     */
    fun createContractToken(token: Token, param: RequestCreateTokenParam) {
        viewModelScope.launch {
            try {
                setLoading(true)
                flowAppRequest(
                    {
                        ApiSource.instance().createContractToken(param)
                    },
                    {
                        // This must happen before addTokenTodb, because each Token row built there
                        // reads param.contractAddress; it also changes the caller's param object.
                        param.contractAddress = it
                        addTokenTodb(token, param)

                    },

                    failure = {
                        setState(LiveDataStatus.FAILURE)
                    },

                    finallyBlock = {
                        setLoading(false)
                    }
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Inserts one Token row per local account on token.chainIndex, all sharing the contract's
     * name, precision, address and icon.
     */
    private fun addTokenTodb(token: Token, param: RequestCreateTokenParam) {
        viewModelScope.launch {
            try {
                flowAnyRequest(
                    task = {
                        val tokenList: MutableList<Token> = ArrayList()
                        MyApp.appDatabase?.accountDao()!!
                            .getAccountByChainIndex(token.chainIndex).forEach {
                                // The id is passed as 0; only the account whose id equals
                                // token.accountId gets the converted totalQuantity as its first
                                // amount, and every other account gets 0.0.
                                tokenList.add(
                                    Token(
                                        0,
                                        param.contractShortName!!,
                                        param.chainIndex,
                                        it.id,
                                        if (it.id == token.accountId) CoinConvertUtils.toCoin(
                                            param.totalQuantity!!,
                                            param.currencyPrecision!!.toInt()
                                        ).toDouble() else 0.0,
                                        0.0,
                                        param.currencyPrecision!!.toInt(),
                                        it.ownerAddress,
                                        param.contractAddress,
                                        param.icon,
                                        false
                                    )
                                )
                            }
                        MyApp.appDatabase?.tokenDao()!!.insert(tokenList)
                    },

                    success = {
                        setState(LiveDataStatus.SUCCESS)
                    },

                    failure = {
                        setState(LiveDataStatus.FAILURE)
                    }
                )
            } catch (e: Exception) {
                // An exception caught here sets no state, so observers only see SUCCESS or FAILURE
                // when flowAnyRequest calls one of its callbacks.
                e.printStackTrace()
            }
        }
    }

}
