/*
 * Picks up to 100 swap tokens for one chain, or recommended tokens across all chains, optionally
 * narrowed by a keyword. It then fills each picked token's USD rate, balance and accounts from the
 * local database. Tokens are matched by chain index and contract address. Tokens with no local
 * match get accounts whose balances are reset to zero.
 */
package com.raldetro.web3.ui.exchange

import com.raldetro.web3.MyApp
import com.raldetro.web3.model.TokenContract
import com.raldetro.web3.utils.RateUtils

suspend fun filterSwapTokenList(
    chainIndex: Int,
    swapAllTokenList: List<TokenContract>,
    keyword: String?
): List<TokenContract> {
    val list = ArrayList<TokenContract>()
    // A chain index of -1 means all chains, so the local token list is read without a chain
    // filter.
    val tokenList = if (chainIndex == -1) {
        MyApp.appDatabase?.tokenDao()
            ?.getTokenListAllGroupToContractAddressAndChainIndex()
    } else {
        MyApp.appDatabase?.tokenDao()?.getTokenListByChainIndexGroupToContractAddressAndChainIndex(
            chainIndex = chainIndex,
        )
    }

    // For all chains, only entries with recommend equal to 1 are offered; otherwise every entry on
    // that chain is offered.
    val swapList = if (chainIndex == -1) {
        swapAllTokenList.filter { it.recommend == 1 }
    } else {
        swapAllTokenList.filter { it.chainIndex == chainIndex }
    }
    // The keyword matches the short name ignoring case, but the contract address with case kept.
    // The 100-item cap applies after filtering, so with 150 matches only the first 100 are
    // returned.
    if (!keyword.isNullOrEmpty()) {
        list.addAll(swapList.filter {
            it.currencyShortName!!.contains(keyword, true) || it.contractAddress.contains(keyword)
        }.take(100))
    } else {
        list.addAll(swapList.take(100))
    }

    // Each returned TokenContract is changed directly, so callers see the new usd, balance and
    // accounts on the same objects.
    list.forEach {
        // A native coin (swap address equal to contract address) matches a local token without contract address
        var findToken = tokenList?.find { tokenSum ->
            it.chainIndex == tokenSum.token.chainIndex && (
                    (it.swapContractAddress == it.contractAddress && tokenSum.token.contractAddress.isNullOrEmpty()) || tokenSum.token.contractAddress.equals(
                        it.contractAddress,
                        true
                    )
                    )
        }
        if (findToken == null) {
            // Without a local match, the accounts for the empty contract address are loaded and
            // each gets availableBalance set to 0.0 through apply.
            it.accounts = MyApp.appDatabase?.accountDao()?.getAccountListByChainIndexAndContractAddress(it.chainIndex,"")?.map {
                it.apply { availableBalance = 0.0 }
            }
        } else {
            val fullProcessedTokenAddress = findToken.token.contractAddress.orEmpty()

            it.usd = RateUtils.getRateInCurrency(
                fullProcessedTokenAddress, findToken!!.token.chainIndex, "USD"
            );
            it.availableBalance = findToken.sumAvailableBalance;
            // Account copies take the matched local token's symbol, contract address and decimals,
            // so each account row describes this token.
            it.accounts = MyApp.appDatabase?.accountDao()?.getAccountListByChainIndexAndContractAddress(findToken.token.chainIndex,fullProcessedTokenAddress)
                ?.map { a -> a.copy(symbol = findToken.token.symbol, contractAddress = findToken.token.contractAddress, decimals = findToken.token.decimals) }
        }
    }
    return list
}

fun filterSwapTokenListRequest(chainIndex: Int, swapAllTokenList: List<TokenContract>, keyword: String?) =
    suspend { filterSwapTokenList(chainIndex, swapAllTokenList, keyword) }
