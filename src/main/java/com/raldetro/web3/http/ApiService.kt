/*
 * Declares the app's backend HTTP API as a Retrofit interface. Each suspend method maps to one
 * relative endpoint, and the Retrofit implementation turns the call into a request and parses the
 * JSON reply into ResponseData of the stated type. Callers pass arguments in one of three shapes.
 * A map is spread into the query string. A prebuilt RequestBody, which BaseSource.createBody
 * produces as JSON, is sent as the POST body. A model object is left to the Retrofit instance's
 * converter. The interface holds no state and imposes no call order.
 */
package com.raldetro.web3.http

import androidx.collection.ArrayMap

import com.raldetro.web3.db.model.TokenTrend
import com.raldetro.web3.model.AppVersion
import com.raldetro.web3.model.BossId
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

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * No path has a leading slash, so Retrofit resolves each one relative to the base URL the instance
 * is built with, and any path on that base is kept. Because these are suspend functions returning
 * the body type, a non-2xx HTTP status is thrown as an HttpException rather than returned.
 */
interface ApiService {

    /**
     * appType becomes the single query parameter appType=<value>, and its non-null type rules out
     * a null value.
     */
    @GET("wallet-app/appVersion/queryList")
    suspend fun getAppVersion(@Query("appType") appType: String): ResponseData<List<AppVersion>>

    @GET("wallet-app/dapp/index")
    suspend fun getDiscoverList(): ResponseData<DiscoverData>

    @GET("wallet-app/dapp/queryList")
    suspend fun getDappTypeList(@QueryMap params: HashMap<String, Any>): ResponseData<List<DappInfo>>

    @GET("wallet-app/dapp/queryCollectList")
    suspend fun getDappCollectList(): ResponseData<List<DappInfo>>

    /**
     * The RequestBody is sent exactly as built, so the caller fixes the content type and the JSON
     * shape. The payload type is Any, so callers can rely only on the ResponseData wrapper itself.
     */
    @POST("wallet-app/dapp/addCollect")
    suspend fun dappCollect(@Body params: RequestBody): ResponseData<Any>

    @POST("wallet-app/dapp/cancelCollect")
    suspend fun dappUnCollect(@Body params: RequestBody): ResponseData<Any>

    @POST("wallet-app/dapp/swap") //上传dapp交易数据
    suspend fun uploadDappTransactionData(@Body params: RequestBody): ResponseData<String>

    @GET("wallet-app/dapp/queryPage")
    suspend fun getDappCategoryList(@QueryMap params: HashMap<String, Any>): ResponseData<DappCategory>

    @GET("wallet-app/currency/market/queryList")
    suspend fun getMarketList(@QueryMap params: HashMap<String, Any>): ResponseData<List<Market>>

    @POST("wallet-app/currency/collect/add")
    suspend fun marketCollect(@Body params: RequestBody): ResponseData<Any>

    @POST("wallet-app/currency/collect/del")
    suspend fun marketUnCollect(@Body params: RequestBody): ResponseData<Any>

    /**
     * This is the same path as getSwapCollectList, but here the elements are parsed as Market. The
     * two methods read one endpoint through different models.
     */
    @GET("wallet-app/currency/collect/queryList")
    suspend fun getCollectList(): ResponseData<List<Market>>

    @GET("wallet-app/currency/market/transaction/about")
    suspend fun getTokenInfo(@QueryMap paramMap: HashMap<String, Any>): ResponseData<MarketTokenInfo>

    @GET("wallet-app/currency/market/pool/queryList")
    suspend fun getPoolList(@QueryMap params: HashMap<String, Any>): ResponseData<List<Pool>>

    @GET("wallet-app/currency/market/transaction/queryPage")
    suspend fun getTradeList(@QueryMap params: HashMap<String, Any>): ResponseData<MarketTradeRecord>

    @GET("wallet-app/currency/market/transaction/data")
    suspend fun getDataInfo(@QueryMap params: HashMap<String, Any>): ResponseData<MarketDataInfo>

    /**
     * Unlike the other paths, this one starts with wallet-currency-market instead of wallet-app,
     * so it reaches a different prefix under the same base URL.
     */
    @GET("wallet-currency-market/coin/getKLine") //K线数据
    suspend fun getKLineData(@QueryMap params: HashMap<String, Any>): ResponseData<List<KChartData>>

    @GET("wallet-app/masterChain/okxQueryList") //应用内交易链列表
    suspend fun getSwapChainList(@QueryMap params: HashMap<String, Any>): ResponseData<List<ChainModel>>

    /**
     * This reads the collect list of getCollectList, with each element parsed as TokenContract
     * instead of Market.
     */
    @GET("wallet-app/currency/collect/queryList") //收藏的swap代币列表
    suspend fun getSwapCollectList(): ResponseData<List<TokenContract>>

    @GET("wallet-app/currency/market/okxQueryList") //可以交易的代币列表
    suspend fun getSwapTokenList(@QueryMap params: HashMap<String, Any>): ResponseData<List<TokenContract>>

    @GET
    suspend fun getSwapAllTokenList(@Url url: String): ResponseData<List<TokenContract>>

    @GET("wallet-app/currencySubmit/queryPage")
    suspend fun getTokenList(@QueryMap params: HashMap<String, Any>): ResponseData<TokenList>

    @POST("wallet-app/currency/queryPrice") //获取实时行情
    suspend fun getSymbolRate(@Body params: RequestBody): ResponseData<List<SymbolRate>>

    @POST("wallet-app/currency/queryMultiple") //获取任意区块链里的资产
    suspend fun getFindNewAssets(@Body params: RequestBody): ResponseData<List<TokenContract>>

    /**
     * The body here is a model object rather than a RequestBody, so the Retrofit converter
     * serialises it. The same holds for editTokenInfo and energyRent.
     */
    @POST("wallet-app/currencySubmit/add") //导入自定义代币
    suspend fun submitTokenInfo(@Body param: RequestCreateTokenParam): ResponseData<Any>

    @POST("wallet-app/currencySubmit/edit") //修改币种信息
    suspend fun editTokenInfo(@Body param: TokenDataHistory): ResponseData<Any>

    @GET("wallet-app/currency/market/queryExchangeRate") //获取汇率列表
    suspend fun queryExchangeRate(@QueryMap params: HashMap<String, Any>): ResponseData<List<ExchangeRate>>

    @GET("wallet-app/currency/market/queryOkLinkExchangeRate") //获取汇率
    suspend fun queryOKExchangeRate(@QueryMap params: HashMap<String, Any>): ResponseData<Any>

    @GET("wallet-app/transactions/queryReceiveCurrency") //钱包的节选币种
    suspend fun queryReceiveCurrency(): ResponseData<WalletTokenContractList>

    @GET("wallet-app/currency/queryPage")
    suspend fun getTokenContractList(@QueryMap parmas: HashMap<String, Any>): ResponseData<TokenContractList>

    @GET("wallet-app/masterChain/queryList") //获取全部区块链网络
    suspend fun getChainList(): ResponseData<List<ChainModel>>

    /**
     * The reply is a JSON object whose keys must be integer text to become Int keys, each mapped
     * to a list of strings. A non-numeric key fails conversion.
     */
    @GET("wallet-app/chainRpc/queryAll") //获取区块链网络rpc
    suspend fun getRpcList(): ResponseData<Map<Int, List<String>>>

    @GET("wallet-app/currency/queryCreatorInfo") //查询代币信息
    suspend fun getTokenCreatorInfo(@QueryMap params: HashMap<String, Any>): ResponseData<TokenContract>

    @POST("wallet-app/tokenTransfer/deployContractParameters") //查询代币信息
    suspend fun getPublishTokenInfo(@Body params: RequestBody): ResponseData<TokenSignParam>

    /**
     * The deployment body is prebuilt by the caller, and the payload comes back as a plain String.
     */
    @POST("wallet-app/tokenTransfer/deployContract") //部署合约代币
    suspend fun createContractToken(@Body params: RequestBody): ResponseData<String>

    /**
     * Although its name says it removes, this is a GET, so the map entries travel in the query
     * string and no body is sent.
     */
    @GET("wallet-app/transactions/removeContractByAddress") //按地址移除合约
    suspend fun removeContractByAddress(@QueryMap params: HashMap<String, Any>): ResponseData<String>

    @POST("wallet-app/userFeedback/add") //提交反馈
    suspend fun submitFeedbakc(@Body params: RequestBody): ResponseData<Any>

    @GET("wallet-app/userFeedback/queryPage") //获取用户自己的反馈列表
    suspend fun getFeedbackList(@QueryMap params: HashMap<String, Any>): ResponseData<FeedbackRecord>

    @GET("wallet-app/userFeedback/info") //获取反馈详情
    suspend fun getFeedbackDetail(@QueryMap params: HashMap<String, Any>): ResponseData<FeedBackDetail>

    @POST("wallet-app/currency/market/symbolsTrend") //获取多个行情的走势图
    suspend fun symbolsTrend(@Body params: RequestBody): ResponseData<List<TokenTrend>>

    @POST("wallet-app/userAddress/edit") //修改bossId
    suspend fun updateBossId(@Body params: RequestBody): ResponseData<Any>

    /**
     * The reply is parsed into a BossId model, whereas updateBossId at the sibling edit path
     * returns only an untyped payload.
     */
    @POST("wallet-app/userAddress/add") //上传下钱包
    suspend fun uploadAddressCache(@Body params: RequestBody): ResponseData<BossId>

    /**
     * The request object goes through the converter, while rentUploadHash posts a prebuilt body.
     * Both replies are parsed into EnergyRentResponse.
     */
    @POST("wallet-app/tronify/addTronRentRecord") //请求租赁
    suspend fun energyRent(@Body params: EnergyRentRequest): ResponseData<EnergyRentResponse>

    @POST("wallet-app/tronify/uploadHash") //上传订单hash
    suspend fun rentUploadHash(@Body params: RequestBody): ResponseData<EnergyRentResponse>

    /**
     * The filter goes in a POST body instead of the query string, and the whole list is returned
     * as one response.
     */
    @POST("wallet-app/transactions/record/all")
    suspend fun getAllTransferRecord(@Body params: RequestBody): ResponseData<List<TransferDetail>>

    @POST("wallet-app/transactions/app") //上传交易
    suspend fun uploadTransferTransactionInfo(@Body params: RequestBody): ResponseData<Any>

    @POST("wallet-app/gasPool/app/recharge") //充值
    suspend fun uploadRechargeTransactionInfo(@Body params: RequestBody): ResponseData<Any>

    @GET("wallet-app/transactions/record/info") //获取单个交易信息
    suspend fun getTransferDetail(@QueryMap parmas: HashMap<String, Any>): ResponseData<TransferDetail>

    @GET("wallet-app/transactions/record/searchErrorLog") //获取交易失败日志
    suspend fun getTransferErrorLog(@QueryMap parmas: HashMap<String, Any>): ResponseData<String>

    @POST("wallet-app/upload") //上传图片
    @Multipart
    suspend fun uploadImg(@PartMap apps: HashMap<String, RequestBody>, @Part file: MultipartBody.Part): ResponseData<UploadFile>

    @GET("wallet-app/transactions/record/list") //获取用户发送记录
    suspend fun getTransferList(@QueryMap params: HashMap<String, Any>): ResponseData<TransferRecord>


    @POST("wallet-app/bjwSwapRecord/add") //领取bjw
    suspend fun obtainUsdtSwap(@Body params: RequestBody): ResponseData<UsdtSwap>

    @GET("wallet-app/bjwSwapRecord/queryPage") //领取bjw记录
    suspend fun getUsdtSwapRecord(@QueryMap params: HashMap<String, Any>): ResponseData<UsdtSwapRecord>

    @GET("wallet-app/bjwSwapRecord/queryBjwSwapInfo") //获取领取bjw信息
    suspend fun queryBjwSwapInfo(@QueryMap params: HashMap<String, Any>): ResponseData<UsdtSwap>

    @GET("wallet-app/gasPool/index") //进入gas池首页
    suspend fun getGasPoolHomeData(): ResponseData<GasPoolHomeData>

    @GET("wallet-app/gasPool/queryPage/transition") //获取gas池转账记录
    suspend fun getGasPoolTransitionRecord(@QueryMap params: HashMap<String, Any>): ResponseData<GasPoolTransactionRecord>

    @GET("wallet-app/gasPool/transition/info") //获取gas池转账记录用户
    suspend fun getTranferDetailByGasPool(@QueryMap params: HashMap<String, Any>): ResponseData<TransferDetail>

    @GET("wallet-app/gasPool/getDepositAddresses") //获取gas池支持充值的代币
    suspend fun getSupportRechargeToken(): ResponseData<List<TokenContract>>


    /**
     * Both gas-pool submissions post a prebuilt body and get a plain String payload back.
     */
    @POST("wallet-app/gasPool/sendDepositByGasPool") //提交充值/gas池充值订单
    suspend fun sendGasPoolRechargeTransaction(@Body params: RequestBody): ResponseData<String>

    @POST("wallet-app/gasPool/sendTransactionByGasPool") //上传交易/gas池交易上传
    suspend fun sendGasPoolTransaction(@Body params: RequestBody): ResponseData<String>

    /**
     * ArrayMap iterates in key-hash order, not insertion order, so the query parameters need not
     * appear in the order they were put. swapPair below behaves the same way.
     */
    @GET("wallet-app/masterChain/swapInfoDetail") //查询交易单
    suspend fun swapInfoDetail(@QueryMap paramMap: ArrayMap<String, Any>): ResponseData<SwapRecordInfo>

    @POST("wallet-app/masterChain/putSwapInfo") //交换后上传
    suspend fun saveSwapInfo(@Body body: RequestBody): ResponseData<SwapRecordInfo>

    /**
     * LinkedHashMap keeps insertion order, so the quote parameters appear in the URL in the order
     * the caller adds them. This also holds for the other masterChain calls that take a
     * LinkedHashMap.
     */
    @GET("wallet-app/masterChain/quote") //交换价格
    suspend fun getSwapPrice(@QueryMap paramMap: LinkedHashMap<String, Any>): ResponseData<List<SwapPrice>>

    /**
     * This takes the same parameter shape and returns the same SwapPrice list as getSwapPrice, but
     * it queries the crossChainQuote path.
     */
    @GET("wallet-app/masterChain/crossChainQuote") //交换价格
    suspend fun getMuSwapPrice(@QueryMap paramMap: LinkedHashMap<String, Any>): ResponseData<List<SwapPrice>>

    /**
     * The swap build is a GET, so all its inputs must fit in the query string. The reply is a list
     * of SwapTransaction, not a single object.
     */
    @GET("wallet-app/masterChain/swap") //交换交易
    suspend fun swapTransaction(@QueryMap paramMap: LinkedHashMap<String, Any>): ResponseData<List<SwapTransaction>>

    @GET("wallet-app/masterChain/crossChainBuildTx") //跨链交易
    suspend fun swapMuTransaction(@QueryMap paramMap: LinkedHashMap<String, Any>): ResponseData<List<SwapTransaction>>

    /**
     * The approval data also comes back as a list, and an empty list is still a valid parsed
     * reply.
     */
    @GET("wallet-app/masterChain/approveTransaction") //授权
    suspend fun swapApproveTransaction(@QueryMap paramMap: LinkedHashMap<String, Any>): ResponseData<List<SwapApprove>>

    @GET("wallet-app/masterChain/swapPair") //交易对
    suspend fun swapPair(@QueryMap paramMap: ArrayMap<String, Any>): ResponseData<List<TokenContract>>

    /**
     * The space inside ResponseData< SysNoticeBean> is only formatting. These paged queries return
     * one page model, not a list.
     */
    @GET("wallet-app/systemMessage/queryPageInfo") //系统消息列表
    suspend fun getSysList(@QueryMap paramMap: HashMap<String, Any>): ResponseData< SysNoticeBean>

    @GET("wallet-app/usageGuide/queryPage") //系统使用指南
    suspend fun getFistList(@QueryMap paramMap: HashMap<String, Any>): ResponseData< UseCategory>

    @GET("wallet-app/usageGuide/queryPageInfo") //系统使用指南
    suspend fun getSecondList(@QueryMap paramMap: HashMap<String, Any>): ResponseData< UseCategory>

    /**
     * Unlike the other masterChain reads, the swap record list is a POST with a body, and it
     * returns a SwapRecords page.
     */
    @POST("wallet-app/masterChain/swapInfoList") //交换交易list
    suspend fun swapInfoList(@Body body: RequestBody): ResponseData< SwapRecords>
}
