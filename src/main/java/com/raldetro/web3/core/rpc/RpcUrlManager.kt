package com.raldetro.web3.core.rpc

import com.raldetro.web3.MyApp
import wallet.core.jni.CoinType

/**
 * Node URL per chain: the node selected in the rpc_node table, else a public default.
 */
object RpcUrlManager {

    private val defaultUrls = mapOf(
        CoinType.BITCOIN.value() to "https://bitcoin-rpc.publicnode.com/",
        CoinType.ETHEREUM.value() to "https://ethereum-rpc.publicnode.com/",
        CoinType.SMARTCHAIN.value() to "https://bsc-dataseed.bnbchain.org/",
        CoinType.POLYGON.value() to "https://polygon-rpc.com/",
        CoinType.OPTIMISM.value() to "https://mainnet.optimism.io/",
        CoinType.ARBITRUM.value() to "https://arbitrum-one-rpc.publicnode.com/",
        CoinType.TRON.value() to "https://api.trongrid.io/",
        CoinType.SOLANA.value() to "https://api.mainnet-beta.solana.com/",
    )

    // Replaced as a whole by initialize, so readers on other threads see the old or the new map.
    @Volatile
    private var selectedUrls: Map<Int, String> = emptyMap()

    /**
     * Reloads the selected nodes; called at start and whenever the rpc_node rows are rewritten.
     */
    fun initialize() {
        selectedUrls = MyApp.appDatabase?.rpcNodeDao()?.getSelectRpcNode()
            ?.associate { it.chainIndex to it.url } ?: emptyMap()
    }

    fun getBaseUrl(coinType: CoinType): String =
        selectedUrls[coinType.value()] ?: defaultUrls[coinType.value()] ?: ""
}
