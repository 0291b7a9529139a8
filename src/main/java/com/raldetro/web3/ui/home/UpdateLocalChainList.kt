/*
 * Syncs local chain data with a server chain list. It copies each chain's currency icon and short
 * name onto that chain's native-coin tokens, then builds Chain rows sorted by descending sort.
 * Those rows go to Constants.chainList and replace the contents of the chain table.
 */
package com.raldetro.web3.ui.home

import com.raldetro.web3.MyApp
import com.raldetro.web3.db.model.Chain
import com.raldetro.web3.constant.Constants
import com.raldetro.web3.model.ChainModel

//更新本地的chain列表
suspend fun updateLocalChainList(list: List<ChainModel>) {
    if (list.isEmpty()) return
    val newList = ArrayList<Chain>()
    val mTokenList = MyApp.appDatabase!!.tokenDao().getAllWalletToken()
    list.forEach { model ->
        mTokenList.forEach {
            // Tokens with an empty contract address count as the chain's native coin.
            if (it.chainIndex == model.chainIndex && it.contractAddress == ""){
                it.logo = model.currencyIcon
                it.symbol = model.currencyShortName
            }
        }
        newList.add(  Chain(model.chainIndex, model.chainId, model.currencyShortName, model.chainName, model.currencyPrecision, model.chainUnselectIcon, model.currencyIcon, model.sort, model.blockBrowserUrl, model.blockBrowserIcon))
    }
    //更新本地币种缓存表
    MyApp.appDatabase?.tokenDao()!!.update(mTokenList)
    //排序
    if (newList.size > 1) {
        // Higher sort values come first, so a chain with sort 5 is placed before one with sort 2.
        newList.sortByDescending { it.sort }
    }
    Constants.chainList = newList
    // The whole table is replaced; an empty list leaves it as it was.
    MyApp.appDatabase?.chainDao()!!.deleteAll()
    MyApp.appDatabase?.chainDao()!!.insert(newList)
}

/**
 * This delegates directly, with the same empty-list early return.
 */
suspend fun updateChainListRequest(list: List<ChainModel>) = updateLocalChainList(list)
