/*
 * Sends Arbitrum calls through OpSource.OpApiService. The Retrofit service is built lazily with
 * the Arbitrum base URL on first use.
 */
package com.raldetro.web3.core.chain.arbitrum

import com.raldetro.web3.core.chain.optimism.OpSource
import com.raldetro.web3.core.rpc.RpcUrlManager
import com.raldetro.web3.http.RetrofitHelper
import com.raldetro.web3.model.JsonRpcRequest
import com.raldetro.web3.model.JsonRpcResponse

import wallet.core.jni.CoinType

/** JSON-RPC to the Arbitrum node, through OpSource's service interface; one process-wide instance. */
class ArbSource {
    companion object {
        /**
         * lazy builds the single instance on the first call to instance().
         */
        private val INSTANCE by lazy { ArbSource() }
        fun instance(): ArbSource = INSTANCE
    }

    private val apiService: OpSource.OpApiService by lazy {
        RetrofitHelper.instance()
            .createService(RpcUrlManager.getBaseUrl(CoinType.ARBITRUM), OpSource.OpApiService::class.java)
    }

    suspend fun requestJsonRpc(request: JsonRpcRequest): JsonRpcResponse<String> {
        // Each call looks up the URL again, so the node currently selected in RpcUrlManager is the
        // one passed, not the one the service was built with.
        return apiService.jsonRpc(RpcUrlManager.getBaseUrl(CoinType.ARBITRUM), request)
    }
}
