package com.raldetro.web3.core.chain.arbitrum

import com.raldetro.web3.core.rpc.RpcUrlManager
import com.raldetro.web3.http.RetrofitHelper
import com.raldetro.web3.model.JsonRpcRequest
import com.raldetro.web3.model.JsonRpcResponse

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

import wallet.core.jni.CoinType

/**
 * Process-wide singleton; instance() is synchronized so concurrent first calls create only one
 * ArbSource.
 */
class ArbSource {
    companion object {
        @Volatile
        private var INSTANCE: ArbSource? = null
        @Synchronized
        fun instance(): ArbSource {
            if (INSTANCE == null) {
                INSTANCE = ArbSource()
            }

            return INSTANCE!!
        }
    }

    /**
     * Created on first use with the Arbitrum base URL current at that moment.
     */
    private val apiService: ArbApiService by lazy {
        RetrofitHelper.instance()
            .createService(RpcUrlManager.getBaseUrl(CoinType.ARBITRUM),ArbApiService::class.java)
    }

    interface ArbApiService {
        @Headers(value = ["Content-Type: application/json"] )
        @POST
        suspend fun jsonRpc(
            @Url url: String,
            @Body body: JsonRpcRequest
        ): JsonRpcResponse<String>
    }

    suspend fun requestJsonRpc(request: JsonRpcRequest): JsonRpcResponse<String> {
        return apiService.jsonRpc(RpcUrlManager.getBaseUrl(CoinType.ARBITRUM),request)
    }
}
