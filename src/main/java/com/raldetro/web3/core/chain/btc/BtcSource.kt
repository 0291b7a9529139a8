/*
 * Sends Bitcoin JSON-RPC calls for balance, UTXOs, broadcast and fee estimate through a Retrofit
 * service held in one shared instance. Each wrapper posts the caller's JsonRpcRequest to the
 * Bitcoin URL from RpcUrlManager and suspends until the typed JsonRpcResponse arrives. The service
 * is built lazily on first use with the base URL current at that moment. Every call also passes
 * the URL explicitly, so later changes to the configured URL still take effect.
 */
package com.raldetro.web3.core.chain.btc

import com.raldetro.web3.core.rpc.RpcUrlManager
import com.raldetro.web3.http.RetrofitHelper
import com.raldetro.web3.model.BtcBalance
import com.raldetro.web3.model.Estimatesmartfee
import com.raldetro.web3.model.JsonRpcRequest
import com.raldetro.web3.model.JsonRpcResponse
import com.raldetro.web3.model.Utxos
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url
import wallet.core.jni.CoinType

class BtcSource {
    companion object {
        @Volatile
        private var INSTANCE: BtcSource? = null

        /**
         * Synchronized so that concurrent first calls create only one instance.
         */
        @Synchronized
        fun instance(): BtcSource {
            if (INSTANCE == null) {
                INSTANCE = BtcSource()
            }
            return INSTANCE!!
        }
    }

    interface BtcApiService {
        @Headers("Content-Type: application/json")
        @POST
        suspend fun getBalance(@Url url: String, @Body body: JsonRpcRequest): JsonRpcResponse<BtcBalance>

        @Headers("Content-Type: application/json")
        @POST
        suspend fun getutxos(@Url url: String, @Body body: JsonRpcRequest): JsonRpcResponse<List<Utxos>>

        @Headers("Content-Type: application/json")
        @POST
        suspend fun sendTransaction(@Url url: String, @Body body: JsonRpcRequest): JsonRpcResponse<String>

        @Headers("Content-Type: application/json")
        @POST
        suspend fun estimatesmartfee(@Url url: String, @Body body: JsonRpcRequest): JsonRpcResponse<Estimatesmartfee>
    }

    /**
     * Created on the first wrapper call, not when the instance is constructed.
     */
    private val apiService: BtcApiService by lazy {
        RetrofitHelper.instance().createService(
            RpcUrlManager.getBaseUrl(CoinType.BITCOIN),
            BtcApiService::class.java
        )
    }

    /**
     * The URL is read again on each call rather than cached.
     */
    suspend fun getBalance(request: JsonRpcRequest) =
        apiService.getBalance(RpcUrlManager.getBaseUrl(CoinType.BITCOIN), request)

    suspend fun getutxos(request: JsonRpcRequest) =
        apiService.getutxos(RpcUrlManager.getBaseUrl(CoinType.BITCOIN), request)

    suspend fun sendTransaction(request: JsonRpcRequest) =
        apiService.sendTransaction(RpcUrlManager.getBaseUrl(CoinType.BITCOIN), request)

    suspend fun estimatesmartfee(request: JsonRpcRequest) =
        apiService.estimatesmartfee(RpcUrlManager.getBaseUrl(CoinType.BITCOIN), request)
}
