/*
 * Loads the accounts of the current wallet for one chain and contract address from the local
 * database. The request helper defers that lookup in a suspend lambda.
 */
package com.raldetro.web3.ui.exchange

import com.raldetro.web3.MyApp
import com.raldetro.web3.db.model.AccountSum
import com.raldetro.web3.utils.MMKVUtils

fun getAccountList(chainIndex: Int, contractAddress: String) : List<AccountSum>? {
    return MyApp.appDatabase?.accountDao()?.getAccountListByChainIndexAndContractAddress(
        chainIndex,
        contractAddress ,
        MMKVUtils.getWalletId()!!
    )
}

fun getAccountListRequest(chainIndex: Int, contractAddress: String) = suspend { getAccountList(chainIndex, contractAddress) }
