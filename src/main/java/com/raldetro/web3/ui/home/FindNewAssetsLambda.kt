/*
 * Builds a list of chain and address pairs for the current wallet, sends it as a JSON array to
 * getFindNewAssets, and returns that response unchanged. Chains with chainIndex 0 are always left
 * out, and findNewAssetsRequest is a shorthand that creates the class and calls it.
 */
package com.raldetro.web3.ui.home

import com.raldetro.web3.MyApp
import com.raldetro.web3.core.manager.WalletManager
import com.raldetro.web3.db.model.Chain
import com.raldetro.web3.http.ApiSource
import com.raldetro.web3.model.ResponseData
import com.raldetro.web3.model.TokenContract
import com.raldetro.web3.utils.MMKVUtils
import org.json.JSONArray
import org.json.JSONObject

internal class FindNewAssetsLambda {
    suspend operator fun invoke(): ResponseData<List<TokenContract>> {

        val walletAllAccount = MyApp.appDatabase?.accountDao()?.getWalletAllAccount(MMKVUtils.walletId!!)
        var chainList: List<Chain>? = null
        var address = ""
        // With two or more accounts, address stays empty, so every chain except index 0 is
        // included; with one account, only that account's chain is kept and its owner address is
        // reused.
        if (walletAllAccount!!.isNotEmpty() && walletAllAccount.size > 1) {
            chainList = MyApp.appDatabase?.chainDao()?.getAllChain()
                ?.filter { it.chainIndex != 0 }
        } else {
            address = walletAllAccount[0].ownerAddress
            chainList = MyApp.appDatabase?.chainDao()?.getAllChain()
                ?.filter { it.chainIndex != 0 && it.chainIndex == walletAllAccount[0].chainIndex}
        }

        val chains = JSONArray()
        if (!chainList.isNullOrEmpty()) {
            for (chain in chainList) {
                val addressItem = JSONObject()
                addressItem.put("chainIndex", chain.chainIndex)
                // An empty address means the multi-account branch ran, so the address comes from
                // the second element of generateAddress for that chain with index 0.
                if (address.isEmpty()) {
                    addressItem.put("address", WalletManager.instance().generateAddress(chain.chainIndex, 0).second)
                } else {
                    addressItem.put("address", address)
                }
                chains.put(addressItem)
            }
        }

        return ApiSource.instance().getFindNewAssets(chains)
    }
}

internal suspend fun findNewAssetsRequest() = FindNewAssetsLambda()()
