package com.raldetro.web3.db

import com.raldetro.web3.MyApp
import com.raldetro.web3.constant.Constants
import com.raldetro.web3.db.model.Chain

object DatabaseData {

    /**
     * Fills Constants.chainList from the chain table. An empty table is first seeded with the chains
     * the app supports, so wallets can be created before the server's chain list arrives.
     */
    fun initChainData() {
        val chainDao = MyApp.appDatabase!!.chainDao()
        if (chainDao.getAllChain().isEmpty()) {
            chainDao.insert(defaultChains().onEachIndexed { index, chain -> chain.orderId = index })
        }
        Constants.chainList = chainDao.getAllChain().toMutableList()
    }

    private fun defaultChains() = listOf(
        Chain(0, "0", "BTC", "Bitcoin", 8, "", "", 0, "https://mempool.space/tx/", ""),
        Chain(60, "1", "ETH", "Ethereum", 18, "", "", 0, "https://etherscan.io/tx/", ""),
        Chain(20000714, "56", "BNB", "BNB Smart Chain", 18, "", "", 0, "https://bscscan.com/tx/", ""),
        Chain(966, "137", "POL", "Polygon", 18, "", "", 0, "https://polygonscan.com/tx/", ""),
        Chain(10000070, "10", "ETH", "Optimism", 18, "", "", 0, "https://optimistic.etherscan.io/tx/", ""),
        Chain(10042221, "42161", "ETH", "Arbitrum", 18, "", "", 0, "https://arbiscan.io/tx/", ""),
        Chain(195, "tron", "TRX", "Tron", 6, "", "", 0, "https://tronscan.org/#/transaction/", ""),
        Chain(501, "501", "SOL", "Solana", 9, "", "", 0, "https://solscan.io/tx/", ""),
    )
}
