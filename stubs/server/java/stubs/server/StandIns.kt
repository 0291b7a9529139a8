// Stand-in for the app's outside world as a whole: starts the backend API stand-in and the chain node
// stand-ins on loopback, with the backend's node list (chainRpc/queryAll) pointing at the nodes, the EVM nodes
// knowing the backend's swap routers and bridges and the amounts it quotes, the backend reading its records'
// statuses from the nodes' receipts, and points the app's API settings
// (web3.baseUrl, web3.wsUrl) at the backend.
package stubs.server

import stubs.server.node.ChainNodes

class StandIns {
    val nodes = ChainNodes()
    val backend = BackendServer()

    fun start(): StandIns {
        nodes.start()
        backend.start()
        nodes.urls.forEach { (chainIndex, url) -> backend.nodeUrls[chainIndex] = listOf(url) }
        backend.energyRented = { address, energy -> nodes.tron().setEnergyLimit(address, energy) }
        val evm = nodes.urls.keys.filter { it != ChainNodes.BITCOIN && it != ChainNodes.TRON && it != ChainNodes.SOLANA }
        backend.chains.filter { it.i("chainIndex") in evm && it.s("dexRouterAddress").isNotEmpty() }.forEach {
            nodes.evm(it.i("chainIndex")).addRouter(it.s("dexRouterAddress"), it.s("dexTokenApproveAddress"))
            nodes.evm(it.i("chainIndex")).addRouter(it.s("bridgeAddress"), it.s("dexTokenApproveAddress"))
        }
        backend.swapBuilt = { chainIndex, data, amountOut -> if (chainIndex in evm) nodes.evm(chainIndex).quote(data, amountOut) }
        backend.receipt = { chainIndex, hash -> nodes.receipt(chainIndex, hash) }
        backend.gasSent = { chainIndex, address, wei -> nodes.evm(chainIndex).fund(address, wei) }
        System.setProperty("web3.baseUrl", backend.baseUrl)
        System.setProperty("web3.wsUrl", backend.wsUrl)
        return this
    }

    fun stop() {
        backend.stop()
        nodes.stop()
    }
}
