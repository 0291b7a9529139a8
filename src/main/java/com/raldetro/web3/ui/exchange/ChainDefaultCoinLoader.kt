/*
 * Builds the list of tokens that can be paired with a given swap token and fills in the current
 * wallet's holdings for each one. The pair list comes from the API, and any exception falls back
 * to the bundled swapPair.json asset. Each entry is then matched against the wallet's grouped
 * token rows by chain index and contract address. A match sets the USD rate, summed balance and
 * accounts, while a miss gets accounts with a zero balance. A stored wallet id is required before
 * the call.
 */
package com.raldetro.web3.ui.exchange

import com.raldetro.web3.MyApp
import com.raldetro.web3.helper.AssetsHelper
import com.raldetro.web3.http.ApiSource
import com.raldetro.web3.model.SwapToken
import com.raldetro.web3.model.TokenContract
import com.raldetro.web3.utils.LogUtils
import com.raldetro.web3.utils.MMKVUtils
import com.raldetro.web3.utils.RateUtils
import com.google.gson.Gson

internal suspend fun loadChainDefaultCoin(pair: SwapToken?): MutableList<TokenContract> {
    val tokens = MyApp.appDatabase?.tokenDao()
        ?.getTokenListAllGroupToContractAddressAndChainIndex(MMKVUtils.getWalletId()!!)
    var pairTokens: MutableList<TokenContract>

    try {
        pairTokens = ApiSource.instance()
            .swapPair(pair?.chainIndex?.toString(), pair?.contractAddress).data as MutableList<TokenContract>
    } catch (e: Exception) {
        // Fall back to the bundled pair list when the request fails
        val gson = Gson()
        pairTokens = gson.fromJson(AssetsHelper.parseAssetsJson("swapPair.json"), SwapPairTokenListType().type)
    }
    pairTokens.forEach { contract ->
        val myToken = tokens?.find {
            // A row matches when the chains are equal and either the contract addresses are equal
            // ignoring case, or the entry's swapContractAddress equals its contractAddress while
            // the held token has no contract address.
            contract.chainIndex == it.token.chainIndex && (
                (contract.swapContractAddress == contract.contractAddress && it.token.contractAddress.isNullOrEmpty())
                    || it.token.contractAddress.equals(contract.contractAddress, true)
                )
        }
        if (myToken != null) {
            contract.usd =
                RateUtils.getRateInCurrency(
                    myToken.token.contractAddress ?: "",
                    myToken.token.chainIndex,
                    "USD"
                )
            contract.chainIndex = myToken.token.chainIndex
            contract.availableBalance = myToken.sumAvailableBalance
            contract.accounts = MyApp.appDatabase?.accountDao()
                ?.getAccountListByChainIndexAndContractAddress(
                    myToken.token.chainIndex,
                    myToken.token.contractAddress ?: ""
                )

        } else {
            // Unmatched entries take this chain's accounts that have an empty contract address,
            // and apply sets each one's balance to 0.0 on the returned objects.
            contract.accounts = MyApp.appDatabase?.accountDao()
                ?.getAccountListByChainIndexAndContractAddress(contract.chainIndex, "")?.map {
                    it.apply { availableBalance = 0.0 }
                }
        }

        // This takes the first account's owner address and is null when there are no accounts.
        contract.walletAddress = contract.accounts?.firstOrNull()?.account?.ownerAddress
        LogUtils.d("walletAddress::::${contract.walletAddress}")
    }
    return pairTokens
}

internal fun obtainChainDefaultCoinRequest(pair: SwapToken?) = suspend { loadChainDefaultCoin(pair) }
