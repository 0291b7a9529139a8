/*
 * Fetches the swap collect list from ApiSource, then fills in the USD rate and balance of each
 * entry from the current wallet's local tokens. The response is returned as received, with its
 * data items changed directly. Items with no matching local token keep the usd and
 * availableBalance they came with.
 */
package com.raldetro.web3.ui.exchange

import com.raldetro.web3.MyApp
import com.raldetro.web3.http.ApiSource
import com.raldetro.web3.model.ResponseData
import com.raldetro.web3.model.TokenContract
import com.raldetro.web3.utils.MMKVUtils
import com.raldetro.web3.utils.RateUtils

suspend fun getCollectList(): ResponseData<List<TokenContract>> {
    val tokenList = MyApp.appDatabase?.tokenDao()
        ?.getTokenListAllGroupToContractAddressAndChainIndex(
            MMKVUtils.getWalletId()!!
        )
    val collectList = ApiSource.instance().getSwapCollectList()
    collectList.data?.forEach { swapItem ->
        // A native coin (swap address equal to contract address) matches a local token without contract address
        val token = tokenList?.find {
            // The chain index must be equal. The contract addresses are then compared ignoring
            // case, so "0xAB" matches "0xab".
            swapItem.chainIndex == it.token.chainIndex && (
                    (swapItem.swapContractAddress == swapItem.contractAddress &&it.token.contractAddress.isNullOrEmpty()) || it.token.contractAddress.equals(
                        swapItem.contractAddress,
                        true
                    )
                    )
        }
        token?.let {
            swapItem.usd = RateUtils.getRateInCurrency(
                it.token.contractAddress.orEmpty(), it.token.chainIndex, "USD"
            );
            // This takes the token's own availableBalance. Items whose data is null are skipped,
            // because forEach runs only on a non-null list.
            swapItem.availableBalance = it.token.availableBalance
        }
    }

    return collectList
}

fun getCollectListRequest() = suspend { getCollectList() }
