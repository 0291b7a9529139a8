/*
 * Fetches the remote RPC URLs per chain, merges them with local selections, replaces the stored
 * node table and reinitializes RpcUrlManager.
 */
package com.raldetro.web3.ui.home

import com.raldetro.web3.MyApp
import com.raldetro.web3.core.rpc.RpcUrlManager
import com.raldetro.web3.db.model.RpcNode
import com.raldetro.web3.http.ApiSource

internal class RpcListLambda {
    suspend operator fun invoke() {
        val rpcNodes = ArrayList<RpcNode>()
        val rspData = ApiSource.instance().getRpcList()
        val localNodes = MyApp.appDatabase?.rpcNodeDao()!!.getAllRpcNode()
        rspData.data?.forEach { item ->
            val list = ArrayList<RpcNode>()
            item.value.forEach { url ->
                val first = localNodes.firstOrNull {
                    it.chainIndex == item.key && it.url == url && it.isSelect
                }
                if (first != null) {
                    list.add(first)
                } else {
                    list.add(RpcNode(chainIndex = item.key, url = url))
                }
            }
            // Each chain keeps at least one selected node; if none matched, the first remote URL
            // is selected.
            if (list.none { it.isSelect }) {
                list[0].isSelect = true
            }
            rpcNodes.addAll(list)
        }

        // An empty result returns before deleteAll, so a failed or empty fetch leaves the stored
        // nodes untouched.
        if (rpcNodes.isEmpty()) return
        MyApp.appDatabase?.rpcNodeDao()!!.deleteAll()
        MyApp.appDatabase?.rpcNodeDao()!!.insert(rpcNodes)
        RpcUrlManager.initialize()
    }
}

internal suspend fun rpcListRequest() = RpcListLambda()()
