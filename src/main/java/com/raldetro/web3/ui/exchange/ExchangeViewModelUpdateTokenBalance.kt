/*
 * Refreshes the balances of the current wallet's tokens that match the swap's from and/or to
 * contract, then publishes the list to the view model. Invoking the class switches to the IO
 * dispatcher and reads the current wallet's tokens from the database. It keeps those whose chain
 * index, owner address and symbol (compared without case) match a given contract. It then starts
 * one concurrent balance request per kept token through the model's getBalanceByChainType and
 * writes each result back to the database. After all requests finish, it logs the time since
 * startTime and posts the filtered list to the model's _tokenList.
 */
package com.raldetro.web3.ui.exchange

import com.raldetro.web3.MyApp
import com.raldetro.web3.db.model.Token
import com.raldetro.web3.model.TokenContract
import com.raldetro.web3.utils.LogUtils
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

    internal class ExchangeViewModelUpdateTokenBalance {
        private var fromTokenContract: TokenContract?
        private var toTokenContract: TokenContract?
        private var startTime: Long
        private var model: ExchangeViewModel


        constructor(
            fromTokenContract: TokenContract?,
            toTokenContract: TokenContract?,
            startTime: Long,
            model: ExchangeViewModel
        ) {
            this.fromTokenContract = fromTokenContract
            this.toTokenContract = toTokenContract
            this.startTime = startTime
            this.model = model
        }

        suspend operator fun invoke() {
            withContext(Dispatchers.IO) {
                var walletToken: List<Token>? = null
                // With both contracts set, a token is kept if it matches either one. The !! makes
                // a missing database or DAO throw a NullPointerException.
                if (fromTokenContract != null && toTokenContract != null) {
                    walletToken = MyApp.appDatabase?.tokenDao()?.getCurrentWalletToken()!!.filter {
                        (it.chainIndex.equals(fromTokenContract?.chainIndex) && it.ownerAddress.equals(
                            fromTokenContract?.walletAddress
                        ) && it.symbol.equals(
                            fromTokenContract?.currencyShortName!!, true
                        )) || (it.chainIndex.equals(toTokenContract?.chainIndex) && it.ownerAddress.equals(
                            toTokenContract?.walletAddress
                        ) && it.symbol.equals(toTokenContract?.currencyShortName!!, true))
                    }
                } else {
                    if (fromTokenContract != null) {
                        // With only the from contract, the extra clause compares that contract's
                        // swapContractAddress with its own contractAddress, not with the token.
                        // When the two are equal, every wallet token passes.
                        walletToken =
                            MyApp.appDatabase?.tokenDao()?.getCurrentWalletToken()!!.filter {
                                (it.chainIndex.equals(fromTokenContract?.chainIndex) && it.ownerAddress.equals(
                                    fromTokenContract?.walletAddress
                                ) && it.symbol.equals(
                                    fromTokenContract?.currencyShortName!!, true
                                )) || fromTokenContract!!.swapContractAddress.equals(
                                    fromTokenContract!!.contractAddress
                                )
                            }

                    } else if (toTokenContract != null) {
                        walletToken =
                            MyApp.appDatabase?.tokenDao()?.getCurrentWalletToken()!!.filter {
                                (it.chainIndex.equals(toTokenContract?.chainIndex) && it.ownerAddress.equals(
                                    toTokenContract?.walletAddress
                                ) && it.symbol.equals(toTokenContract?.currencyShortName!!, true))
                            }
                    } else {
                        // With neither contract set, the list is empty, so no requests start and
                        // nothing is posted.
                        walletToken = emptyList()
                    }
                }
                // The Deferreds are collected so every balance request runs concurrently in this
                // scope and can be awaited together.
                val list = arrayListOf<Deferred<Token>>()
                walletToken?.map {
                    val async = async {
                        // A failed request logs its message and yields the unchanged token, so one
                        // failure does not cancel the other requests or the await.
                        try {
                            val token = model.getBalanceByChainType(it)
                            // The refreshed token is saved to the database before it is returned
                            // as the Deferred's value.
                            MyApp.appDatabase?.tokenDao()?.update(token)
                            token
                        } catch (e: Exception) {
                            LogUtils.e(TAG, "getAllTokenBalance-----" + e.message)
                            it
                        }
                    }
                    list.add(async)
                }
                // This suspends until every request completes. The returned tokens are not read,
                // because only completion matters here.
                list.awaitAll()
                // The elapsed time runs from the caller's startTime, so it includes any work the
                // caller did before this call.
                val loopTime = System.currentTimeMillis()
                LogUtils.e(TAG, "并发请求余额时间：" + (loopTime - startTime))
                // Every branch assigns a non-null list, so the !! holds. An empty result skips
                // posting and leaves the current list in place, and postValue is used because this
                // runs off the main thread.
                if (walletToken!!.isNotEmpty())
                    model._tokenList.postValue(walletToken)
            }
        }
    }

/**
 * Builds a one-shot instance and runs it at once, suspending until the refresh has finished.
 */
internal suspend fun updateTokenBalanceRequest(fromTokenContract: TokenContract?, toTokenContract: TokenContract?, startTime: Long, model: ExchangeViewModel) =
    ExchangeViewModelUpdateTokenBalance(fromTokenContract, toTokenContract, startTime, model)()
