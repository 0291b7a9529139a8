/*
 * Sends Solana JSON-RPC calls over Retrofit through one shared SolSource instance. Each public
 * suspend method forwards the caller's JsonRpcRequest unchanged to a matching SolApiService
 * method, which POSTs it as JSON and parses the reply into a typed JsonRpcResponse. The RPC method
 * name lives in the request body, so each wrapper only fixes the result type. The service is built
 * lazily on the first call.
 */
package com.raldetro.web3.core.chain.sol

import com.raldetro.web3.core.rpc.RpcUrlManager
import com.raldetro.web3.http.RetrofitHelper
import com.raldetro.web3.model.AccountInfo
import com.raldetro.web3.model.EstimatePriorityFees
import com.raldetro.web3.model.JsonRpcRequest
import com.raldetro.web3.model.JsonRpcResponse
import com.raldetro.web3.model.RecentBlockhash
import com.raldetro.web3.model.SolGetBalance
import com.raldetro.web3.model.SolTokenBalance
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url
import wallet.core.jni.CoinType

class SolSource {

    /**
     * This is built once, on first use, with the base URL that RpcUrlManager returns at that
     * moment.
     */
    private val apiService: SolApiService by lazy {
        RetrofitHelper.instance().createService(
            RpcUrlManager.getBaseUrl(CoinType.SOLANA),
            SolApiService::class.java
        )
    }

    companion object {
        @Volatile
        private var INSTANCE: SolSource? = null

        @Synchronized
        fun instance(): SolSource {
            if (INSTANCE == null) {
                INSTANCE = SolSource()
            }
            return INSTANCE!!
        }

    }

    interface SolApiService {
        @POST
        @Headers("Content-Type: application/json")
        suspend fun getSolBalance(
            @Url url: String,
            @Body body: JsonRpcRequest
        ): JsonRpcResponse<SolGetBalance>

        @POST
        @Headers("Content-Type: application/json")
        suspend fun getSolTokenBalance(
            @Url url: String,
            @Body body: JsonRpcRequest
        ): JsonRpcResponse<SolTokenBalance>

        @POST
        @Headers("Content-Type: application/json")
        suspend fun sendTransaction(
            @Url url: String,
            @Body body: JsonRpcRequest
        ): JsonRpcResponse<String>

        @POST
        @Headers("Content-Type: application/json")
        suspend fun getRecentBlockhash(
            @Url url: String,
            @Body body: JsonRpcRequest
        ): JsonRpcResponse<RecentBlockhash>

        @POST
        @Headers("Content-Type: application/json")
        suspend fun getAccountInfo(
            @Url url: String,
            @Body body: JsonRpcRequest
        ): JsonRpcResponse<AccountInfo>

        @POST
        @Headers("Content-Type: application/json")
        suspend fun estimatePriorityFees(
            @Url url: String,
            @Body body: JsonRpcRequest
        ): JsonRpcResponse<EstimatePriorityFees>

    }

    suspend fun getSolBalance(request: JsonRpcRequest): JsonRpcResponse<SolGetBalance> {
        // The URL is read again on every call and passed as @Url, so the request follows
        // RpcUrlManager's current value rather than the one apiService was built with.
        return apiService.getSolBalance(RpcUrlManager.getBaseUrl(CoinType.SOLANA), request)
    }

    suspend fun getSolTokenBalance(request: JsonRpcRequest): JsonRpcResponse<SolTokenBalance> {
        return apiService.getSolTokenBalance(RpcUrlManager.getBaseUrl(CoinType.SOLANA), request)
    }

    suspend fun sendTransaction(request: JsonRpcRequest): JsonRpcResponse<String> {
        // The reply's result is a plain String, and the signed transaction to send goes inside the
        // request body.
        return apiService.sendTransaction(RpcUrlManager.getBaseUrl(CoinType.SOLANA), request)
    }

    suspend fun getRecentBlockhash(request: JsonRpcRequest): JsonRpcResponse<RecentBlockhash> {
        return apiService.getRecentBlockhash(RpcUrlManager.getBaseUrl(CoinType.SOLANA), request)
    }

    suspend fun getAccountInfo(request: JsonRpcRequest): JsonRpcResponse<AccountInfo> {
        return apiService.getAccountInfo(RpcUrlManager.getBaseUrl(CoinType.SOLANA), request)
    }

    suspend fun estimatePriorityFees(request: JsonRpcRequest): JsonRpcResponse<EstimatePriorityFees> {
        // Like the others, this suspends until the HTTP reply arrives and throws on network or
        // HTTP failure rather than returning null.
        return apiService.estimatePriorityFees(RpcUrlManager.getBaseUrl(CoinType.SOLANA), request)
    }

}
