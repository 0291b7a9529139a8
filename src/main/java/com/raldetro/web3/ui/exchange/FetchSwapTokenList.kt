/*
 * Fetches swap tokens from ApiSource and enriches each one in place from the local database.
 * Tokens with a matching local entry get a USD rate, their summed balance and matching accounts,
 * while the rest get that chain's accounts with zero balances. A chainIndex of -1 loads local
 * tokens from every chain.
 */
package com.raldetro.web3.ui.exchange

import com.raldetro.web3.MyApp
import com.raldetro.web3.http.ApiSource
import com.raldetro.web3.model.ResponseData
import com.raldetro.web3.model.TokenContract
import com.raldetro.web3.utils.RateUtils

suspend fun fetchSwapTokenList(chainIndex: Int, key: String?): ResponseData<List<TokenContract>> {
    val database = MyApp.appDatabase
    val localList = when (chainIndex) {
        -1 -> {
            database?.tokenDao()?.getTokenListAllGroupToContractAddressAndChainIndex()
        }
        else -> {
            database?.tokenDao()?.getTokenListByChainIndexGroupToContractAddressAndChainIndex(
                chainIndex = chainIndex
            )
        }
    }
    val data = ApiSource.instance().getSwapTokenList(chainIndex, key)
    // A remote token matches a local one on the same chainIndex whose contract address equals its
    // own, ignoring case; a token whose swap and contract addresses are equal also matches a local
    // entry that has no contract address.
    data.data?.forEach { t ->
        localList?.firstOrNull { localToken ->
            t.chainIndex == localToken.token.chainIndex &&
                    if (t.swapContractAddress == t.contractAddress &&
                        localToken.token.contractAddress.isNullOrEmpty()
                    ) true
                    else localToken.token.contractAddress.equals(
                        t.contractAddress, true
                    )
        }.run {
            if (this == null) {
                // No local token: list the chain's accounts with a zero balance
                t.accounts =
                    MyApp.appDatabase?.accountDao()?.getAccountListByChainIndexAndContractAddress(
                        t.chainIndex,
                        ""
                    )?.map { a ->
                        a.apply {
                            this.availableBalance = 0.0
                        }
                    }
            } else {
                // A null local contract address is passed as an empty string to both the rate
                // lookup and the account query.
                t.usd = RateUtils.getRateInCurrency(
                    this.token.contractAddress ?: "",
                    this.token.chainIndex,
                    "USD"
                )
                t.availableBalance = this.sumAvailableBalance
                t.accounts = MyApp.appDatabase?.accountDao()?.getAccountListByChainIndexAndContractAddress(
                    this.token.chainIndex,
                    this.token.contractAddress ?: ""
                )
            }
        }
    }
    // Without a database every token takes the no-match branch and its accounts stay null.
    return data
}

fun getSwapTokenListRequest(chainIndex: Int, key: String?) = suspend { fetchSwapTokenList(chainIndex, key) }
