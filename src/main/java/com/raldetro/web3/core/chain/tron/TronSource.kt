/*
 * Wraps the TRON node's HTTP wallet API and two energy-rent endpoints behind suspend functions.
 * Each public method builds a request and forwards it to the Retrofit service. The request is
 * either a typed model or a map that createBody turns into a RequestBody. The decoded response
 * comes back unchecked, so error fields are left to callers such as TronViewModel. The service is
 * built once, on first use, from the TRON base URL. Contract reads send a zero fee limit, while
 * approve and createTrc20Transaction send a real one.
 */
package com.raldetro.web3.core.chain.tron

import com.raldetro.web3.core.chain.tron.method.AllowanceMethod
import com.raldetro.web3.core.chain.tron.method.ContractMethodHelper
import com.raldetro.web3.core.rpc.RpcUrlManager
import com.raldetro.web3.ext.toRawHexString
import com.raldetro.web3.http.BaseSource
import com.raldetro.web3.http.RetrofitHelper
import com.raldetro.web3.model.AccountResourceInfo
import com.raldetro.web3.model.BroadcastTransactionResponse
import com.raldetro.web3.model.Chainparameters
import com.raldetro.web3.model.CreateTransactionRequest
import com.raldetro.web3.model.CreatedTransaction
import com.raldetro.web3.model.EnergyRentRequest
import com.raldetro.web3.model.EnergyRentResponse
import com.raldetro.web3.model.EstimateEnergyRequest
import com.raldetro.web3.model.EstimateEnergyResponse
import com.raldetro.web3.model.SignedTransaction
import com.raldetro.web3.model.TriggerSmartContractRequest
import com.raldetro.web3.model.TriggerSmartContractResponse
import com.raldetro.web3.model.TronBalance
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url
import wallet.core.jni.CoinType

class TronSource : BaseSource() {

    companion object {
        @Volatile
        private var sharedInstance: TronSource? = null // 单例持有者
        /**
         * Being synchronized, concurrent first calls create only one TronSource, and every later
         * call returns that same object.
         */
        @Synchronized
        fun instance(): TronSource {
            if (sharedInstance == null) {
                sharedInstance = TronSource()
            }
            return sharedInstance!!
        }
    }

    /**
     * Built lazily on the first request, so RpcUrlManager's TRON base URL is read once, and a
     * later change to that URL does not reach this service.
     */
    private val apiService: TronApiService by lazy {
        RetrofitHelper.instance().createService<TronApiService>(RpcUrlManager.getBaseUrl(CoinType.TRON), TronApiService::class.java)
    }

    object TronRentUrl {
        const val addTronRentRecord = "https://open.tronify.io/api/tronRent/addTronRentRecord"
        const val uploadHash = "https://open.tronify.io/api/tronRent/uploadHash"
    }

    interface TronApiService {
        @Headers(
            "Content-Type: application/json",
            "Accept: application/json")
        @POST("wallet/getaccount")
        suspend fun getTronBalance(
            @Body requestBody: RequestBody
        ): TronBalance

        @Headers(
            "Content-Type: application/json",
            "Accept: application/json")
        @POST("wallet/triggersmartcontract")
        suspend fun triggerSmartContract(
            @Body body: TriggerSmartContractRequest
        ): TriggerSmartContractResponse

        @Headers(
            "Content-Type: application/json",
            "Accept: application/json")
        @POST("wallet/createtransaction")
        suspend fun createTransaction(
            @Body body: CreateTransactionRequest
        ): CreatedTransaction


        @Headers(
            "Content-Type: application/json",
            "Accept: application/json")
        @POST("wallet/broadcasttransaction")
        suspend fun broadcastTransaction(
            @Body body: SignedTransaction
        ): BroadcastTransactionResponse

        @Headers(
            "Content-Type: application/json",
            "Accept: application/json")
        @GET("wallet/getchainparameters")
        suspend fun getchainparameters(): Chainparameters

        @Headers(
            "Content-Type: application/json",
            "Accept: application/json")
        @POST("wallet/getaccountresource")
        suspend fun getaccountresource(
            @Body requestBody: RequestBody
        ): AccountResourceInfo

        @Headers(
            "Content-Type: application/json",
            "Accept: application/json")
        @POST("wallet/estimateenergy")
        suspend fun estimateenergy(
            @Body body: EstimateEnergyRequest
        ): EstimateEnergyResponse

        @Headers(
            "Content-Type: application/json",
            "Accept: application/json")
        @POST
        suspend fun energyRent(
            @Url url: String,
            @Body body: EnergyRentRequest
        ): EnergyRentResponse

        @Headers(
            "Content-Type: application/json",
            "Accept: application/json")
        @POST
        suspend fun rentUploadHash(
            @Url uploadHash: String,
            @Body requestBody: RequestBody
        ): EnergyRentResponse
    }

    /**
     * Setting visible = true tells the node that the address is in Base58 form, so the caller
     * passes the ordinary address string rather than hex.
     */
    suspend fun getBalance(address: String): TronBalance {
        val bodyParams = hashMapOf<String, Any>(
            "address" to address,
            "visible" to true
        )
        val requestBody = createBody(bodyParams)
        return apiService.getTronBalance(requestBody)
    }

    /**
     * Runs balanceOf as a read-only contract call, and the balance comes back in constant_result.
     * parameter must be the ABI-encoded owner address without a selector, because
     * function_selector supplies the selector. No visible flag is set, so TronViewModel passes
     * both addresses in hex.
     */
    suspend fun getBalanceOfTrc20(
        fromAddress: String,
        contractAddress: String,
        parameter: String
    ): TriggerSmartContractResponse {
        val param = TriggerSmartContractRequest(
            owner_address = fromAddress,
            contract_address = contractAddress,
            function_selector = "balanceOf(address)",
            parameter = parameter,
            fee_limit = 0L,
            call_value = 0L
        )
        return apiService.triggerSmartContract(param)
    }

    /**
     * Owner and spender are encoded with an empty selector, so only the argument words remain.
     * visible = true because owner and contract go to the node as the caller's Base58 strings.
     * spenderAddress appears only inside the encoded parameter.
     */
    suspend fun allowance(fromAddress:String, spenderAddress:String, contractAddress:String): TriggerSmartContractResponse{
        val from = Address.fromBase58(fromAddress)
        val allowance = Address.fromBase58(spenderAddress)
        val allowanceMethod = AllowanceMethod(from, allowance)
        val hexAllowance = ContractMethodHelper.encodedABI(ByteArray(0), allowanceMethod.arguments).toRawHexString()
        val param = TriggerSmartContractRequest(
            owner_address = fromAddress,
            contract_address = contractAddress,
            function_selector = "allowance(address,address)",
            parameter = hexAllowance,
            fee_limit = 0L,
            call_value = 0L,
            visible = true
        )
        return apiService.triggerSmartContract(param)
    }

    /**
     * spenderAddress is sent as the contract being called, and amountIn is full call data whose
     * argument part is reused. The node builds an approve transaction with a 100,000,000 sun fee
     * limit and no TRX attached.
     */
    suspend fun approve(walletAddress:String, spenderAddress:String, amountIn:String): TriggerSmartContractResponse {
        // Drops the leading "0x" and the 4-byte selector (2 + 8 = 10 hex chars), leaving only the
        // arguments. Throws if amountIn is shorter than 10 chars.
        var start = amountIn.substring(10, amountIn.length)
        val param = TriggerSmartContractRequest(
            owner_address = walletAddress,
            contract_address = spenderAddress,
            function_selector = "approve(address,uint256)",
            parameter = start,
            fee_limit = "100000000".toLong(),
            call_value = 0L,
            visible = true
        )
        return apiService.triggerSmartContract(param)
    }

    /**
     * Passes the request through unchanged. For a plain TRX transfer the node returns an unsigned
     * transaction that must be signed before broadcastTransaction.
     */
    suspend fun createTransaction(createTransactionRequest: CreateTransactionRequest): CreatedTransaction {
        return apiService.createTransaction(
            createTransactionRequest
        )
    }

    /**
     * Owner and contract go to the node in hex form from Address, and parameter holds only the
     * argument encoding. The caller signs the returned transaction and then broadcasts it.
     */
    suspend fun createTrc20Transaction(
        ownerAddress: Address,
        contractAddress: Address,
        functionSelector: String,
        parameter:String,
        feeLimit: Long,
        callValue: Long
    ): TriggerSmartContractResponse {
        val param = TriggerSmartContractRequest(
            owner_address = ownerAddress.hex,
            contract_address = contractAddress.hex,
            function_selector = functionSelector,
            parameter = parameter,
            fee_limit = feeLimit,
            call_value = callValue
        )
        return apiService.triggerSmartContract(param)
    }

    /**
     * The response carries a result flag and the txid. On failure its message is hex-encoded, and
     * TronViewModel decodes it.
     */
    suspend fun broadcastTransaction(
        signedTransaction: SignedTransaction
    ): BroadcastTransactionResponse {
        return apiService.broadcastTransaction(
            signedTransaction
        )
    }

    /**
     * Fetches the node's list of named chain parameters, which ChainParameterManager.sync turns
     * into its map.
     */
    suspend fun getchainparameters(): Chainparameters {
       return apiService.getchainparameters()
    }

    /**
     * Uses the same Base58 convention as getBalance and returns the account's resource figures.
     */
    suspend fun getaccountresource(fromAddress: String) : AccountResourceInfo {
        val bodyParams = hashMapOf<String, Any>(
            "address" to fromAddress,
            "visible" to true
        )
        val requestBody = createBody(bodyParams)
        return apiService.getaccountresource(requestBody)
    }

    /**
     * With visible = false, both from and contractAddress must be hex addresses, and data is the
     * argument encoding for functionSelector.
     */
    suspend fun estimateEnergy(from:String, contractAddress:String,
                               data:String, functionSelector:String): EstimateEnergyResponse {
        val estimateenergy = EstimateEnergyRequest(
            owner_address = from,
            contract_address = contractAddress,
            function_selector = functionSelector,
            parameter = data,
            visible = false
        )

        return apiService.estimateenergy(estimateenergy)
    }

    /**
     * Creates a rent order in which the same address is both payer and pledge receiver. pledgeNum
     * is passed through as a string.
     */
    suspend fun energyRent(fromAddress: String, pledgeNum: String): EnergyRentResponse {
        val request = EnergyRentRequest(
            fromAddress = fromAddress,
            pledgeAddress = fromAddress,
            pledgeNum = pledgeNum
        )
        return apiService.energyRent(TronRentUrl.addTronRentRecord, request)
    }

    /**
     * orderId ties this upload to the order from energyRent, and fromHash is the payment's txID.
     * The full signed transaction travels inside the map body as signedData.
     */
    suspend fun rentUploadHash(
        orderId: String, fromHash: String, signedData: SignedTransaction
    ): EnergyRentResponse {
        val bodyParams = hashMapOf<String, Any>(
            "orderId" to orderId,
            "fromHash" to fromHash,
            "signedData" to signedData
        )
        val requestBody = createBody(bodyParams)
        return apiService.rentUploadHash(TronRentUrl.uploadHash, requestBody)
    }

}
