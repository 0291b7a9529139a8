/*
 * Wraps the app's HTTP API in suspend functions, one per backend call, each turning typed
 * arguments into the form its ApiService method takes and returning that method's ResponseData
 * unchanged. Arguments become a HashMap, LinkedHashMap or ArrayMap of fields, a JSON body built
 * with org.json, a multipart upload, or an object passed through createBody. In many calls,
 * optional fields are left out when a marker such as -1, an empty string or null is given, so
 * those keys are absent from the request. One shared instance comes from instance(). Its
 * ApiService is built by RetrofitHelper on first use and then reused by every call.
 */
package com.raldetro.web3.http

import androidx.collection.ArrayMap

import com.raldetro.web3.constant.Constants
import com.raldetro.web3.db.model.Token
import com.raldetro.web3.db.model.TokenTrend
import com.raldetro.web3.model.AppVersion
import com.raldetro.web3.model.BossId
import com.raldetro.web3.model.ChainAddress
import com.raldetro.web3.model.ChainModel
import com.raldetro.web3.model.DappCategory
import com.raldetro.web3.model.DappInfo
import com.raldetro.web3.model.DiscoverData
import com.raldetro.web3.model.EnergyRentRequest
import com.raldetro.web3.model.EnergyRentResponse
import com.raldetro.web3.model.ExchangeRate
import com.raldetro.web3.model.FeedBackDetail
import com.raldetro.web3.model.FeedbackRecord
import com.raldetro.web3.model.GasPoolHomeData
import com.raldetro.web3.model.GasPoolTransactionRecord
import com.raldetro.web3.model.KChartData
import com.raldetro.web3.model.Market
import com.raldetro.web3.model.MarketDataInfo
import com.raldetro.web3.model.MarketTokenInfo
import com.raldetro.web3.model.MarketTradeRecord
import com.raldetro.web3.model.Pool
import com.raldetro.web3.model.RequestCreateTokenParam
import com.raldetro.web3.model.ResponseData
import com.raldetro.web3.model.SignedTransaction
import com.raldetro.web3.model.SwapApprove
import com.raldetro.web3.model.SwapPrice
import com.raldetro.web3.model.SwapRecordInfo
import com.raldetro.web3.model.SwapRecords
import com.raldetro.web3.model.SwapTransaction
import com.raldetro.web3.model.SymbolRate
import com.raldetro.web3.model.SysNoticeBean
import com.raldetro.web3.model.TokenContract
import com.raldetro.web3.model.TokenContractList
import com.raldetro.web3.model.TokenDataHistory
import com.raldetro.web3.model.TokenList
import com.raldetro.web3.model.TokenSignParam
import com.raldetro.web3.model.TransferDetail
import com.raldetro.web3.model.TransferRecord
import com.raldetro.web3.model.UploadFile
import com.raldetro.web3.model.UsdtSwap
import com.raldetro.web3.model.UsdtSwapRecord
import com.raldetro.web3.model.UseCategory
import com.raldetro.web3.model.WalletTokenContractList
import com.raldetro.web3.utils.CoinConvertUtils
import com.raldetro.web3.utils.MMKVUtils

import java.io.File
import java.math.BigDecimal
import java.math.BigInteger
import java.util.HashMap
import java.util.LinkedHashMap

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONArray
import org.json.JSONObject

class ApiSource : BaseSource() {

    /**
     * Built lazily, so RetrofitHelper is not touched until the first request. Kotlin's default
     * lazy is synchronized, so coroutines on different threads share one service object.
     */
    private val apiService : ApiService by lazy {
        RetrofitHelper.instance().createService(ApiService::class.java) }

    companion object{

        @Volatile
        private var INSTANCE: ApiSource? = null

        /**
         * Default page size for the paged list calls below; getHotTokenList defaults to
         * MAX_PAGE_SIZE instead.
         */
        val pageSize = 20
        val MAX_PAGE_SIZE = 500

        @Synchronized
        fun instance(): ApiSource {
            if (INSTANCE == null) {
                INSTANCE = ApiSource()
            }
            return INSTANCE!!
        }
    }

    /**
     * Sends a JSON array with one {contractAddress, chainIndex} object per token, in list order.
     * For example, two tokens on chains 1 and 56 give a two-element array. An empty list sends
     * "[]".
     */
    suspend fun getSymbolRate(tokenList:List<Token>):ResponseData<List<SymbolRate>>{
        var jsonArray = JSONArray()
        for(token in tokenList){
            var json = JSONObject()
            json.put("contractAddress",token.contractAddress )
            json.put("chainIndex",token.chainIndex )
            jsonArray.put(json)
        }

        val requestBody = jsonArray.toString().toRequestBody(
            "application/json; charset=utf-8".toMediaTypeOrNull()
        )
        return apiService.getSymbolRate(requestBody)
    }

    /**
     * Builds a paged token search in which each filter is optional. Empty strings and chainIndex
     * -1 mean "not set", while pageNum and pageSize are always sent. For example, (chainIndex =
     * -1, hot = "2") gives {hot: 2, pageNum: 1, pageSize: 500}.
     */
    suspend fun getHotTokenList(contractAddress:String = "",
                                chainIndex:Int,
                                hot:String = "",
                                pageNum:Int = 1,
                                pageSize:Int = MAX_PAGE_SIZE,
                                contractAddressOrName:String = ""):ResponseData<TokenContractList>{
        var params = HashMap<String, Any>()
        if(contractAddress.isNotEmpty() && contractAddress.length > 0)params["contractAddress"] = contractAddress
        // hot is sent as an Int, so a non-numeric string throws NumberFormatException here, before
        // any request is made.
        if(hot.isNotEmpty() && hot.length > 0)params["hot"] = hot.toInt()
        if(chainIndex != -1)params["chainIndex"] = chainIndex
        if(contractAddressOrName.isNotEmpty() && contractAddressOrName.length > 0)params["contractAddressOrName"] = contractAddressOrName
        params["pageNum"] = pageNum
        params["pageSize"] = pageSize
        return apiService.getTokenContractList(params)
    }

    suspend fun getTokenCreator(contractAddress:String,
                                chainIndex:Int):ResponseData<TokenContract>{

        var params = HashMap<String,Any>()

        params["contractAddress"] = contractAddress
        params["chainIndex"] = chainIndex

         return apiService.getTokenCreatorInfo(params)
    }

    suspend fun getChainList():ResponseData<List<ChainModel>> = apiService.getChainList()

    suspend fun getRpcList():ResponseData<Map<Int,List<String>>> = apiService.getRpcList()


    /**
     * address is sent only when it is non-empty. indexType is always sent and defaults to 0.
     */
    suspend fun getTransferDetail(hash:String,chainIndex:Int,address:String = "",
                                  indexType:Int = 0):ResponseData<TransferDetail>{
        var params = HashMap<String,Any>()
        params["txHash"] = hash
        params["chainIndex"] = chainIndex
        if(address.isNotEmpty())params["address"] = address
        params["indexType"] = indexType
        return apiService.getTransferDetail(params)
    }

    suspend fun getTransferErrorLog(hash:String,chainIndex:Int):ResponseData<String>{
        var params = HashMap<String,Any>()
        params["txHash"] = hash
        params["chainIndex"] = chainIndex
        return apiService.getTransferErrorLog(params)
    }

    /**
     * Registers a wallet address with the backend. correlationId and userName go in only as a
     * pair, and only when userId is non-empty. clientType is fixed at 1.
     */
    suspend fun uploadAddressCache(userId:String,userName:String,address:String,
                                   chainIndex:Int,importType:Int):ResponseData<BossId>{
        var params = HashMap<String,Any>()
        params["userAddress"] = address
        params["chainIndex"] = chainIndex
        if(userId.isNotEmpty() && userId.length > 0){
            params["correlationId"] = userId
            params["userName"] = userName
        }
        params["clientType"] = 1
        params["importType"] = importType
        // The !! throws NullPointerException if no device id is stored, so the upload fails before
        // any request is sent.
        params["clientId"] = MMKVUtils.getDeviceId()!!
        return apiService.uploadAddressCache(createBody(params))
    }

    /**
     * Every field is sent as given, including an empty contractAddress, with no filtering.
     */
    suspend fun getTransferList(address:String,pageNum:Int,pageSize:Int,
                                chainIndex:Int,contractAddress:String,type:Int):ResponseData<TransferRecord>{

        var params = HashMap<String,Any>()
        params["address"] = address
        params["pageNum"] = pageNum
        params["pageSize"] = pageSize
        params["contractAddress"] = contractAddress
        params["chainIndex"] = chainIndex
        params["type"] = type
        return apiService.getTransferList(params)
    }


    suspend fun getDiscoverList():ResponseData<DiscoverData> = apiService.getDiscoverList()

    /**
     * type is sent only when it is positive, so 0 or a negative value asks for all types. The page
     * size is fixed at the companion pageSize.
     */
    suspend fun getDappCategoryList(locationType:Int,type:Int,pageNum:Int):ResponseData<DappCategory>{

        var params = HashMap<String,Any>()
        if(type > 0)params["type"] = type
        params["locationType"] = locationType
        params["pageNum"] = pageNum
        params["pageSize"] = pageSize
        return apiService.getDappCategoryList(params)
    }

    /**
     * nameOrUrl is added only when a keyword is given, so the default lists every entry of the
     * type.
     */
    suspend fun getDappTypeList(type:Int,keyword:String = ""):ResponseData<List<DappInfo>>{

        var params = HashMap<String,Any>()
        params["type"] = type
        if(keyword.length > 0)params["nameOrUrl"] = keyword

        return apiService.getDappTypeList(params)
    }


    /**
     * getFistList, getSecondList and getSysList share one paging shape: pageNum from the caller
     * and the companion pageSize of 20.
     */
    suspend fun getFistList(pageNum:Int):ResponseData<UseCategory>{
        var params = HashMap<String,Any>()

        params["pageNum"] = pageNum
        params["pageSize"] = pageSize
        return apiService.getFistList(params)
    }

    suspend fun getSecondList(pageNum:Int,categoryId:Int):ResponseData<UseCategory>{
        var params = HashMap<String,Any>()

        params["categoryId"] = categoryId
        params["pageNum"] = pageNum
        params["pageSize"] = pageSize
        return apiService.getSecondList(params)
    }
    suspend fun getSysList(pageNum:Int):ResponseData<SysNoticeBean>{
        var params = HashMap<String,Any>()

        params["pageNum"] = pageNum
        params["pageSize"] = pageSize
        return apiService.getSysList(params)
    }


    suspend fun getTokenList(pageNum:Int):ResponseData<TokenList>{
        var params = HashMap<String,Any>()

        params["pageNum"] = pageNum
        params["pageSize"] = pageSize

        return apiService.getTokenList(params)
    }

    suspend fun editTokenInfo(data:TokenDataHistory):ResponseData<Any>{
        return apiService.editTokenInfo(data)
    }


    /**
     * Uses offSet with the fixed pageSize instead of a page number. Tokens are grouped by chain so
     * each chain appears once with its own list of tokens.
     */
    suspend fun getAllTransferRecord(offSet:Int,tokenList:List<Token>):ResponseData<List<TransferDetail>>{

        var jsonObject = JSONObject()
        jsonObject.put("pageSize", pageSize)
        jsonObject.put("offSet", offSet)

        // mutableMapOf keeps insertion order, so chains appear in the body in the order each is
        // first seen in tokenList.
        val chainTokenMap = mutableMapOf<Int, MutableList<Token>>()

        // For example, tokens A (chain 1), B (chain 2) and C (chain 1) give chain 1 → [A, C] and
        // chain 2 → [B].
        for( token in tokenList){
            if(chainTokenMap.containsKey(token.chainIndex)){
                val list = chainTokenMap.get(token.chainIndex)
                list!!.add(token)
                chainTokenMap.put(token.chainIndex,list)
            }else{
                val list = mutableListOf<Token>()
                list.add(token)
                chainTokenMap.put(token.chainIndex,list)
            }
        }

        var jsonArray = JSONArray()
        for (key in chainTokenMap.keys) {
            var json =JSONObject()
            json.put("chainIndex",key)
            var listArray = JSONArray()
            for(token in chainTokenMap.get(key)!!){
                var tokenJson = JSONObject()
                // Each token entry carries the owner's address with the contract, so one request
                // can cover several wallets.
                tokenJson.put("address",token.ownerAddress)
                tokenJson.put("contractAddress",token.contractAddress)
                listArray.put(tokenJson)
            }
            json.put("list",listArray)
            jsonArray.put(json)
        }
        // Final body shape: {pageSize, offSet, data: [{chainIndex, list: [{address,
        // contractAddress}]}]}.
        jsonObject.put("data",jsonArray)
        val requestBody = jsonObject.toString().toRequestBody(
            "application/json; charset=utf-8".toMediaTypeOrNull()
        )

        return apiService.getAllTransferRecord(requestBody)

    }

    /**
     * url is a local file path. OkHttp reads the file when the request body is written, so a
     * missing file fails during the call, not while the part is built.
     */
    suspend fun uploadImg(url:String):ResponseData<UploadFile>{
        val file = File(url)
        val requestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        // The form field name is "file", and the server receives the local file name unchanged.
        val part = MultipartBody.Part.createFormData("file", file.name, requestBody)

        var params = HashMap<String,RequestBody>()
        // A plain-text form field sent next to the file, in the same multipart request.
        params["category"] = "images/app".toRequestBody("text/plain".toMediaTypeOrNull())


        return apiService.uploadImg(params,part)
    }

    suspend fun submitTokenInfo(body:RequestCreateTokenParam):ResponseData<Any>{
        return apiService.submitTokenInfo(body)
    }

    suspend fun getAppVersion():ResponseData<List<AppVersion>>{
        return apiService.getAppVersion("0")
    }


    /**
     * All four values are passed through as given. The time range is whatever unit the caller
     * uses.
     */
    suspend fun getKLineData(fromTime:Long,
                             toTime:Long,
                             symbol:String,
                             period:String):ResponseData<List<KChartData>>{

        var params = HashMap<String,Any>()
        params["fromTime"] = fromTime
        params["toTime"] = toTime
        params["symbol"] = symbol
        params["period"] = period
        return apiService.getKLineData(params)
    }

    /**
     * marketCollect and marketUnCollect send the same {chainIndex, contractAddress} body to
     * different endpoints. Which one is called decides whether the market is added or removed.
     */
    suspend fun marketCollect(chainIndex:Int,
                             contractAddress:String):ResponseData<Any>{

        var params = HashMap<String,Any>()
        params["chainIndex"] = chainIndex
        params["contractAddress"] = contractAddress

        return apiService.marketCollect(createBody(params))
    }
    suspend fun marketUnCollect(chainIndex:Int,
                              contractAddress:String):ResponseData<Any>{

        var params = HashMap<String,Any>()
        params["chainIndex"] = chainIndex
        params["contractAddress"] = contractAddress

        return apiService.marketUnCollect(createBody(params))
    }

    /**
     * Same add/remove pairing as the market calls, keyed by the dapp's numeric id.
     */
    suspend fun dappCollect(dappid:Int):ResponseData<Any>{

        var params = HashMap<String,Any>()
        params["id"] = dappid

        return apiService.dappCollect(createBody(params))
    }

    suspend fun dappUnCollect(dappid:Int):ResponseData<Any>{

        var params = HashMap<String,Any>()
        params["id"] = dappid

        return apiService.dappUnCollect(createBody(params))
    }


    /**
     * A search string takes priority over type. When contractAddress is non-empty, only
     * contractAddressOrName is sent and type is ignored.
     */
    suspend fun getMarketList(type:Int,contractAddress:String):ResponseData<List<Market>>{

        var params = HashMap<String,Any>()

        if(contractAddress.isNotEmpty() && contractAddress.length > 0){
             params["contractAddressOrName"] = contractAddress
         }else{
            // Type 2 or 3 sends hot = type with sortType 0. Type 4 sends sortType 1, and type 5
            // sends sortType 2. Any other type sends an empty map. For example, type 3 gives {hot:
            // 3, sortType: 0}.
            when(type){
                2,3-> {
                    params["hot"] = type
                    params["sortType"] = 0
                }
                4->{
                    params["sortType"] = 1
                }
                5-> {
                    params["sortType"] = 2
                }
            }
         }
         return apiService.getMarketList(params)
    }
    suspend fun getCollectList():ResponseData<List<Market>>{
        return apiService.getCollectList()
    }
    suspend fun getDappCollectList():ResponseData<List<DappInfo>>{
        return apiService.getDappCollectList()
    }
    /**
     * The market detail calls below take chainId as a String, unlike the chainIndex Int used
     * elsewhere. Callers must pass the matching id form.
     */
    suspend fun getPoolList(chainId:String,contractAddress:String):ResponseData<List<Pool>>{

        var params = HashMap<String,Any>()
        params["chainId"] = chainId
        params["contractAddress"] = contractAddress
        return apiService.getPoolList(params)
    }

    /**
     * Paged with the companion pageSize. type is passed through as a string.
     */
    suspend fun getTradeList(chainId:String,
                             contractAddress:String,
                             pageNum:Int,
                             type:String):ResponseData<MarketTradeRecord>{

        var params = HashMap<String,Any>()
        params["chainId"] = chainId
        params["contractAddress"] = contractAddress
        params["pageNum"] = pageNum
        params["pageSize"] = pageSize
        params["type"] = type
        return apiService.getTradeList(params)
    }

    suspend fun getTokenInfo(chainId:String,
                             contractAddress:String):ResponseData<MarketTokenInfo>{

        var params = HashMap<String,Any>()
        params["chainId"] = chainId
        params["contractAddress"] = contractAddress
        return apiService.getTokenInfo(params)
    }

    suspend fun getDataInfo(chainId:String,
                            contractAddress:String):ResponseData<MarketDataInfo>{

        var params = HashMap<String,Any>()
        params["chainId"] = chainId
        params["contractAddress"] = contractAddress
        return apiService.getDataInfo(params)
    }

    /**
     * Always asks for the rate of 1 unit. The default convert is read from MMKVUtils when each
     * call is made, so it follows the currently saved currency.
     */
    suspend fun queryExchangeRate(symbol:String = "USD",convert:String = MMKVUtils.getCurrency()):ResponseData<List<ExchangeRate>>{
        var params = HashMap<String,Any>()
        params["amount"] = 1
        params["symbol"] = symbol
        params["convert"] = convert
        return apiService.queryExchangeRate(params)
    }

    /**
     * Each of the four fields is sent only when non-null. An empty string is still sent.
     */
    suspend fun queryOKExchangeRate(baseChainIndex:String?,baseContractAddress:String?,
                                    quoteChainIndex:String?,quoteContractAddress:String?):ResponseData<Any>{
        var params = HashMap<String,Any>()

        if(baseChainIndex != null)
            params["baseChainIndex"] = baseChainIndex

        if(baseContractAddress != null)
            params["baseContractAddress"] = baseContractAddress

        if(quoteChainIndex != null)
            params["quoteChainIndex"] = quoteChainIndex

        if(quoteContractAddress != null)
            params["quoteContractAddress"] = quoteContractAddress

        return apiService.queryOKExchangeRate(params)
    }

    //swap
     suspend fun getSwapChainList(): ResponseData<List<ChainModel>> {
         // Always sends chainIndex -1 as a fixed value.
         var params = HashMap<String,Any>()
         params["chainIndex"] = -1

         return apiService.getSwapChainList(params)
    }


    /**
     * Only null leaves out the search. An empty string is sent as an empty filter.
     */
    suspend fun getSwapTokenList(chainIndex:Int,contractAddressOrName:String?):ResponseData<List<TokenContract>>{
        var params = HashMap<String,Any>()
        params["chainIndex"] = chainIndex
        if(contractAddressOrName != null){
            params["contractAddressOrName"] = contractAddressOrName
        }

        return apiService.getSwapTokenList(params)
    }
    suspend fun getSwapAllTokenList(): ResponseData<List<TokenContract>> {
        // Passes a URL built from Constants.URL.imgBaseUrl and a fixed path, instead of building a
        // field map.
        return apiService.getSwapAllTokenList("${Constants.URL.imgBaseUrl}data/app/swap_curreny/response.json")
    }

    suspend fun getSwapCollectList():ResponseData<List<TokenContract>>{
        return apiService.getSwapCollectList()
    }

    /**
     * The LinkedHashMap keeps fields in insertion order. approveAmount defaults to zero and is
     * passed as a BigDecimal.
     */
    suspend fun swapApproveTransaction(fromTokenContract: TokenContract,
                                       tokenContractAddress:String,
                                       approveAmount:BigDecimal = BigDecimal(BigInteger.ZERO)):ResponseData<List<SwapApprove>>{
        var params = LinkedHashMap<String,Any>()
        // Throws NullPointerException if the token has no chainId.
        params["chainId"] = fromTokenContract.chainId!!
        params["tokenContractAddress"] = tokenContractAddress
        params["approveAmount"] = approveAmount
        return apiService.swapApproveTransaction(params)
    }

    /**
     * Quotes a swap. Same-chain pairs go to getSwapPrice and cross-chain pairs go to
     * getMuSwapPrice. Both chainIds must be non-null, or the !! throws.
     */
    suspend fun getSwapPrice(fromTokenContract: TokenContract,
                             toTokenContract: TokenContract,
                             amount:String,slippageValue:String):ResponseData<List<SwapPrice>>{

        // Converts the amount using the from-token's currencyPrecision. toPlainString keeps large
        // or tiny values out of exponent notation in the request.
        val convertAmount = CoinConvertUtils.toCoin(amount,fromTokenContract.currencyPrecision).toPlainString()

        var params = LinkedHashMap<String,Any>()
        val fromchainId = fromTokenContract.chainId!!
        val tochainId = toTokenContract.chainId!!
        // Slippage arrives as a percent string and is sent as a fraction. For example, "0.5"
        // becomes 0.005. A non-numeric string throws NumberFormatException.
        val slippage = slippageValue.toDouble()
        params["slippage"] = slippage / 100
        params["amount"] = convertAmount
        // A non-empty swapContractAddress takes priority over the token's contractAddress, for
        // both sides of the pair.
        params["fromTokenAddress"] = if (!fromTokenContract.swapContractAddress.isNullOrEmpty()) fromTokenContract.swapContractAddress!! else fromTokenContract.contractAddress
        params["toTokenAddress"] = if (!toTokenContract.swapContractAddress.isNullOrEmpty()) toTokenContract.swapContractAddress!! else toTokenContract.contractAddress

        // Only same-chain quotes carry chainId and an optional swapReceiverAddress. Cross-chain
        // quotes carry fromChainId and toChainId instead.
        if(fromchainId == tochainId){
            params["chainId"] = fromchainId
            if(toTokenContract.walletAddress != null)params["swapReceiverAddress"] = toTokenContract.walletAddress!!
            return apiService.getSwapPrice(params)
        }else{
            params["fromChainId"] = fromchainId
            params["toChainId"] = tochainId
           return apiService.getMuSwapPrice(params)
        }

    }
    /**
     * Builds the swap transaction with the same amount, address and slippage rules as
     * getSwapPrice. It also requires the from-token's walletAddress, and its !! throws if that is
     * null.
     */
    suspend fun getSwapInfo(fromTokenContract: TokenContract,
                            toTokenContract: TokenContract,
                            amount:String,slippage:String,receiveAddress:String = ""):ResponseData<List<SwapTransaction>>{
        val fromchainId = fromTokenContract.chainId!!
        val tochainId = toTokenContract.chainId!!
        val convertAmount = CoinConvertUtils.toCoin(amount,fromTokenContract.currencyPrecision).toPlainString()

        var params = LinkedHashMap<String,Any>()
        params["amount"] = convertAmount
        params["fromTokenAddress"] = if (!fromTokenContract.swapContractAddress.isNullOrEmpty()) fromTokenContract.swapContractAddress!! else fromTokenContract.contractAddress
        params["toTokenAddress"] = if (!toTokenContract.swapContractAddress.isNullOrEmpty()) toTokenContract.swapContractAddress!! else toTokenContract.contractAddress
        params["slippage"] = slippage.toDouble() / 100
        params["userWalletAddress"] = fromTokenContract.walletAddress!!

        if(fromchainId == tochainId){
            params["chainId"] = fromchainId
            // swapReceiverAddress is added only when the to-token has a wallet address and the
            // from-token's chainIndex is neither 195 nor 501.
            if(toTokenContract.walletAddress != null
                && fromTokenContract.chainIndex != 195 && fromTokenContract.chainIndex != 501){
                params["swapReceiverAddress"] = toTokenContract.walletAddress!!
            }
            return apiService.swapTransaction(params)
        }else{
            // Cross-chain requests always include receiveAddress, even when it is left at its
            // empty default.
            params["receiveAddress"] = receiveAddress
            params["fromChainId"] = fromchainId
            params["toChainId"] = tochainId
            return apiService.swapMuTransaction(params)
        }

    }

    /**
     * Passes the whole record through createBody instead of a field map.
     */
    suspend fun saveSwapInfo(date:SwapRecordInfo):ResponseData<SwapRecordInfo>{
        return apiService.saveSwapInfo(createBody(date))
    }


    /**
     * Uses a literal page size of 20, not the companion value. The two match while pageSize stays
     * 20.
     */
    suspend fun getSwapRecordList(address:String,page:Int):ResponseData<SwapRecords>{

        val params = ArrayMap<String, Any>()
        params["fromAddress"] = address
        params["pageNum"] = page
        params["pageSize"] = 20

        return apiService.swapInfoList(createBody(params))
    }

    /**
     * The map is passed straight to ApiService without createBody, unlike getSwapRecordList just
     * above.
     */
    suspend fun getSwapRecordInfo(fromTxHash:String):ResponseData<SwapRecordInfo>{

        val params = ArrayMap<String, Any>()
        params["fromTxHash"] = fromTxHash

        return apiService.swapInfoDetail(params)
    }

    /**
     * Each filter is sent only when non-null, so calling with two nulls sends an empty map.
     */
    suspend fun swapPair(chainIndex:String?,contractAddress:String?):ResponseData<List<TokenContract>>{
        val params = ArrayMap<String, Any>()
        if(chainIndex != null){
            params["chainIndex"] = chainIndex
        }
        if(contractAddress != null){
            params["contractAddress"] = contractAddress
        }

        return apiService.swapPair(params)
    }

    /**
     * Argument order is old name then new name, but the map sends username as the new name and
     * usernameOld as the old one.
     */
    suspend fun updateBossId(oldWalletName:String,newWalletName:String):ResponseData<Any>{
        val params = ArrayMap<String, Any>()
        params["username"] = newWalletName
        params["usernameOld"] = oldWalletName

        return apiService.updateBossId(createBody(params))
    }

    /**
     * Sends the list of chain addresses as the body and returns one trend entry per token.
     */
    suspend fun coinTrend(date:List<ChainAddress>): ResponseData<List<TokenTrend>> {
        return apiService.symbolsTrend(createBody(date))
    }

    /**
     * The caller builds the JSON array, which is sent as-is with a UTF-8 JSON content type.
     */
    suspend fun getFindNewAssets(json: JSONArray):ResponseData<List<TokenContract>>{
        val requestBody = json.toString().toRequestBody(
            "application/json; charset=utf-8".toMediaTypeOrNull()
        )
        return apiService.getFindNewAssets(requestBody)
    }

    /**
     * getPublishTokenInfo and createContractToken take the same parameter type but call different
     * endpoints. The first returns a TokenSignParam and the second returns a String.
     */
    suspend fun getPublishTokenInfo(requestCreateTokenData: RequestCreateTokenParam): ResponseData<TokenSignParam> {
        return apiService.getPublishTokenInfo(createBody(requestCreateTokenData))
    }
    suspend fun createContractToken(param: RequestCreateTokenParam): ResponseData<String> {
        return apiService.createContractToken(createBody(param))
    }

    /**
     * The query uses a field map, while obtainUsdtSwap below sends its fields as a body via
     * createBody.
     */
    suspend fun queryBjwSwapInfo(swapName:String,swapCode:String):ResponseData<UsdtSwap>{
        val params = HashMap<String,Any>()
        params["swapName"] = swapName
        params["swapCode"] = swapCode
        return apiService.queryBjwSwapInfo(params)
    }

    /**
     * Amount and chain index are passed as strings, unchanged.
     */
    suspend fun obtainUsdtSwap(swapName:String,swapCode:String,
                               receiveAddress:String,receiveAddressChainIndex:String,
                               swapAmount:String):ResponseData<UsdtSwap>{
        val params = HashMap<String,Any>()
        params["swapName"] = swapName
        params["swapCode"] = swapCode
        params["receiveAddress"] = receiveAddress
        params["receiveAddressChainIndex"] = receiveAddressChainIndex
        params["swapAmount"] = swapAmount
        return apiService.obtainUsdtSwap(createBody(params))
    }

    suspend fun getUsdtSwapRecord(pageNum:Int):ResponseData<UsdtSwapRecord>{
        val params = HashMap<String,Any>()
        params["pageNum"] = pageNum
        params["pageSize"] = pageSize
        return apiService.getUsdtSwapRecord(params)
    }

    suspend fun getSupportRechargeToken():ResponseData<List<TokenContract>>{
        return apiService.getSupportRechargeToken()
    }

    suspend fun getGasPoolHomeData():ResponseData<GasPoolHomeData>{
        return apiService.getGasPoolHomeData()
    }

    /**
     * pageSize defaults to 20 here instead of using the companion value. type is a required
     * string.
     */
    suspend fun getGasPoolTransitionRecord(pageNum:Int,pageSize:Int = 20,type:String):ResponseData<GasPoolTransactionRecord>{
        val params = HashMap<String,Any>()
        params["pageNum"] = pageNum
        params["pageSize"] = pageSize
        params["type"] = type
        return apiService.getGasPoolTransitionRecord(params)
    }

    /**
     * sendGasPoolTransaction and sendGasPoolRechargeTransaction send the same seven fields and
     * differ only in endpoint. The caller picks one by purpose.
     */
    suspend fun sendGasPoolTransaction(
        chainIndex: Int, hexValue: String, contractAddress: String,
        decimals: Int, gasLimit: String, gasPrice: String, l1GasFee: String
    ): ResponseData<String> {
        val params = HashMap<String,Any>()
        params["chainIndex"] = chainIndex
        params["hexValue"] = hexValue
        params["contractAddress"] = contractAddress
        params["decimals"] = decimals
        params["gasLimit"] = gasLimit
        params["gasPrice"] = gasPrice
        params["l1GasFee"] = l1GasFee

        return apiService.sendGasPoolTransaction(createBody(params))
    }
    suspend fun sendGasPoolRechargeTransaction(
        chainIndex: Int, hexValue: String, contractAddress: String,
        decimals: Int, gasLimit: String, gasPrice: String, l1GasFee: String
    ): ResponseData<String> {
        val params = HashMap<String,Any>()
        params["chainIndex"] = chainIndex
        params["hexValue"] = hexValue
        params["contractAddress"] = contractAddress
        params["decimals"] = decimals
        params["gasLimit"] = gasLimit
        params["gasPrice"] = gasPrice
        params["l1GasFee"] = l1GasFee
        return apiService.sendGasPoolRechargeTransaction(createBody(params))
    }

    /**
     * sendType 1 sends the record to the recharge endpoint. Any other value, including the
     * default, sends it to the transfer endpoint.
     */
    suspend fun uploadTransactionInfo(transferDetail: TransferDetail):ResponseData<Any>{
        val data = createBody(transferDetail)
        if(transferDetail.sendType == 1) {
            return apiService.uploadRechargeTransactionInfo(data)
        }
        return apiService.uploadTransferTransactionInfo(data)
    }

    /**
     * Same fields as getTransferErrorLog, but the detail is looked up through the gas-pool
     * endpoint.
     */
    suspend fun getTranferDetailByGasPool(hash:String,chainIndex:Int):ResponseData<TransferDetail>{
        val params = HashMap<String,Any>()
        params["txHash"] = hash
        params["chainIndex"] = chainIndex
        return apiService.getTranferDetailByGasPool(params)
    }

    suspend fun energyRent(fromAddress:String,pledgeNum:String):ResponseData<EnergyRentResponse>{
        // fromAddress fills the first two constructor arguments; the other fields keep their
        // defaults.
        val request = EnergyRentRequest(fromAddress, fromAddress, pledgeNum)
        return apiService.energyRent(request)
    }

    /**
     * signedData is placed in the map as an object, so it is nested inside the body built by
     * createBody.
     */
    suspend fun rentUploadHash(orderId:String,fromHash:String,signedData:SignedTransaction):ResponseData<EnergyRentResponse>{
        val params = HashMap<String,Any>()
        params["orderId"] = orderId
        params["fromHash"] = fromHash
        params["signedData"] = signedData
        return apiService.rentUploadHash(createBody(params))
    }

    suspend fun queryReceiveCurrency():ResponseData<WalletTokenContractList>{
        return apiService.queryReceiveCurrency()
    }

    /**
     * Sends the pair as a field map, not through createBody.
     */
    suspend fun removeContractByAddress(chainIndex:Int,contractAddress:String):ResponseData<String>{
        val params = HashMap<String,Any>()
        params["chainIndex"] = chainIndex
        params["contractAddress"] = contractAddress
        return apiService.removeContractByAddress(params)
    }

    suspend fun uploadDappTransactionData(chainIndex:Int,txHash:String,fromAddress:String):ResponseData<String>{
        val params = HashMap<String,Any>()
        params["chainIndex"] = chainIndex
        params["txHash"] = txHash
        params["fromAddress"] = fromAddress
        return apiService.uploadDappTransactionData(createBody(params))
    }

    /**
     * chainIndex -1 leaves out both chainIndex and address together, so an address is never sent
     * without its chain.
     */
    suspend fun submitFeedBack(categoryId:Int,chainIndex:Int = -1,
                               address:String = "",feedbackContent:String,
                               email:String,feedbackImages:String = ""):ResponseData<Any>{
        val params = HashMap<String,Any>()
        params["categoryId"] = categoryId
        params["feedbackContent"] = feedbackContent
        params["email"] = email
        if(chainIndex != -1){
            params["chainIndex"] = chainIndex
            params["address"] = address
        }
        if(feedbackContent.isNotEmpty() && feedbackContent.length > 0){
            params["feedbackImages"] = feedbackImages
        }

        return apiService.submitFeedbakc(createBody(params))
    }

    /**
     * Paged with the companion pageSize. The detail for a single entry comes from
     * getFeedbackDetail by id.
     */
    suspend fun getFeedbackList(pageNum:Int):ResponseData<FeedbackRecord>{

        val params = HashMap<String,Any>()
        params["pageNum"] = pageNum
        params["pageSize"] = pageSize

        return apiService.getFeedbackList(params)
    }

    suspend fun getFeedbackDetail(id:Int):ResponseData<FeedBackDetail>{

        val params = HashMap<String,Any>()
        params["id"] = id

        return apiService.getFeedbackDetail(params)
    }

}
