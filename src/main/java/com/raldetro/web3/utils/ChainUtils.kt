/*
 * Answers chain questions by searching Constants.chainList, matching on chainIndex or chainId.
 * When no entry matches, a lookup returns an empty string, null, or the localized all-mainnets
 * string. The add methods build entries whose chain index is -1, which matches the default
 * argument that the name lookups turn into the all-mainnets label.
 */
package com.raldetro.web3.utils

import com.raldetro.web3.MyApp
import com.raldetro.web3.R
import com.raldetro.web3.constant.Constants
import com.raldetro.web3.db.model.Chain
import com.raldetro.web3.db.model.WalletChain

object ChainUtils {
    fun addAllChain() = Chain(-1, "-1", "All", "All Mainnets", 0, "", "", 0, "", "")

    /**
     * walletId!! throws when no wallet id is stored.
     */
    fun addAllWalletChain() = WalletChain(0, MMKVUtils.walletId!!, -1, false)

    /**
     * find returns the first match, so if two entries share an index the earlier one wins.
     */
    fun getChainLogo(chainIndex: Int) =
        Constants.chainList.find { it.chainIndex == chainIndex }?.chainLogo ?: ""

    fun getChainIndex(chainId: String) =
        Constants.chainList.find { it.chainId == chainId }?.chainIndex

    fun getChainName(chainIndex: Int = -1) =
        Constants.chainList.find { it.chainIndex == chainIndex }?.name ?: MyApp.instance!!.getString(R.string.all_mainnets)

    /**
     * Four chain indices get fixed standard labels, and every other index falls back to the
     * chain's name.
     */
    fun getChainNetWork(chainIndex: Int = -1) =
        when (chainIndex) {
            60 -> "ERC-20"
            0 -> "Bitcoin BIP84"
            195 -> "TRX-20"
            20000714 -> "BEP20"
            else -> Constants.chainList.find { it.chainIndex == chainIndex }?.name ?: MyApp.instance!!.getString(R.string.all_mainnets)
        }

    fun getRechargeChainType(chainIndex: Int = -1) =
        when (chainIndex) {
            60 -> "(ERC-20)"
            0 -> "(BIP84)"
            195 -> "(TRX-20)"
            20000714 -> "(BEP20)"
            else -> ""
        }

    fun getChainSymbol(chainIndex: Int = -1) =
        Constants.chainList.find { it.chainIndex == chainIndex }?.symbol ?: ""

    fun getChainExplorerUrl(chainIndex: Int) =
        Constants.chainList.find { it.chainIndex == chainIndex }?.explorerUrl ?: ""

    fun getChainExplorerLogo(chainIndex: Int) =
        Constants.chainList.find { it.chainIndex == chainIndex }?.explorerLogo ?: ""
}
