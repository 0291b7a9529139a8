// Stand-in for the app's outside world as a whole: starts the backend API stand-in and the chain node
// stand-ins on loopback, with the backend's node list (chainRpc/queryAll) pointing at the nodes, and points
// the app's API settings (web3.baseUrl, web3.wsUrl) at the backend.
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
        System.setProperty("web3.baseUrl", backend.baseUrl)
        System.setProperty("web3.wsUrl", backend.wsUrl)
        return this
    }

    fun stop() {
        backend.stop()
        nodes.stop()
    }
}
