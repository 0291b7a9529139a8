/*
 * Builds the token lists shown on the home and token screens from the local database and the
 * remote API, and changes which tokens are visible. getTokenSumList merges the stored tokens with
 * server hot tokens (home view only), attaches account rows, sorts everything and posts one list.
 * addTokenList creates chain accounts, tokens and cache rows as needed, while addToken and
 * deleteToken only flip the isShow flag. A successful deleteToken then calls
 * removeContractByAddress. Each method launches in viewModelScope, runs its work through
 * flowAnyRequest or flowAppRequest, and reports back through the LiveData fields or setState.
 */
package com.raldetro.web3.ui.home.token

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raldetro.web3.MyApp
import com.raldetro.web3.core.manager.WalletManager
import com.raldetro.web3.db.dao.TokenDao
import com.raldetro.web3.db.model.Cache
import com.raldetro.web3.db.model.Token
import com.raldetro.web3.db.model.TokenSum
import com.raldetro.web3.db.model.TokenSumWithAccounts
import com.raldetro.web3.ext.flowAnyRequest
import com.raldetro.web3.ext.flowAppRequest
import com.raldetro.web3.http.ApiSource
import com.raldetro.web3.model.TokenContract
import com.raldetro.web3.ui.base.BaseViewModel
import com.raldetro.web3.utils.MMKVUtils
import kotlinx.coroutines.launch

class TokenViewModel : BaseViewModel() {
    /**
     * Each private MutableLiveData is exposed through a public var that starts out pointing at the
     * same object; values are posted to the private field, so observers of the public one see them
     * only while that var is not reassigned.
     */
    private val _tokenList = MutableLiveData<List<Token>>()
    var tokenList: MutableLiveData<List<Token>> = _tokenList

    private val _hotTokenList = MutableLiveData<List<TokenContract>>()
    var hotTokenList: MutableLiveData<List<TokenContract>> = _hotTokenList

    /**
     * Receives -1 when deleteToken refuses to hide a token and 1 when it hid one.
     */
    private val _deleteTokenFlag = MutableLiveData<Int>()
    var deleteTokenFlag: MutableLiveData<Int> = _deleteTokenFlag

    private val _tokenSumWithAccountsList = MutableLiveData<List<TokenSumWithAccounts>>()
    var tokenSumWithAccountsList: MutableLiveData<List<TokenSumWithAccounts>> = _tokenSumWithAccountsList

    /**
     * The DAO is looked up once, when the ViewModel is constructed, and is reused by the query and
     * update methods below.
     */
    var tokenDao: TokenDao? = MyApp.appDatabase?.tokenDao()!!

    /**
     * A chainIndex of -1 selects tokens on every chain; isHome additionally mixes in server hot
     * tokens that the user has not stored yet.
     */
    fun getTokenSumList(chainIndex: Int, isHome: Boolean = false) {
        viewModelScope.launch {
            flowAnyRequest({
                val tokenSumWithAccountsList = ArrayList<TokenSumWithAccounts>()
                val tokenSumList = ArrayList<TokenSum>()
                // Each row is a TokenSum holding a token and its sumAvailableBalance, which the
                // final sort uses.
                var tokens = if (chainIndex == -1) {
                    //查询所有链平台币列表
                    tokenDao?.getTokenListAllGroupToContractAddressAndChainIndex()
                } else {
                    //查询单链平台币列表
                    tokenDao?.getTokenListByChainIndexGroupToContractAddressAndChainIndex(chainIndex = chainIndex)
                }!!.toMutableList()


                //查询热门币
                if (isHome) {
                    // Fetches the first page of hot tokens ("1" as the hot flag) at the maximum
                    // page size for the same chainIndex, so -1 is passed through on the all-chains
                    // view.
                    val result =
                        ApiSource.instance().getHotTokenList("", chainIndex, "1", 1, ApiSource.MAX_PAGE_SIZE, "")
                    // Any non-zero code skips hot tokens entirely, while the stored tokens are
                    // still assembled and posted.
                    if (result.code == 0) {
                        val tokenContractList = result.data?.records
                        val userChainList =
                            MyApp.appDatabase?.walletChainDao()!!.getAllChainByAdd()
                        tokenContractList?.forEach {
                            // Only hot tokens on chains the user has added are considered; tokens
                            // on other chains are dropped silently.
                            if (userChainList.any { chain -> chain.chainIndex == it.chainIndex }) {
                                //过滤掉用户已经添加的平台币（链上同ContractAddress的币）
                                val contract = tokens
                                    .firstOrNull { (token) ->
                                        token.chainIndex == it.chainIndex &&
                                                token.contractAddress.equals(it.contractAddress, true)
                                    }
                                // A hot token counts as already held when the chain matches and
                                // the contract address matches ignoring case, e.g. "0xAbC" and
                                // "0xabc", so it is not listed twice.
                                if (contract == null) {
                                    // Builds a display-only token with an empty accountId and
                                    // ownerAddress, copying the server sort value so it can serve
                                    // as the last tie-breaker.
                                    tokenSumList.add(
                                        TokenSum(
                                            Token(
                                                symbol = it.currencyShortName!!,
                                                chainIndex = it.chainIndex,
                                                accountId = "",
                                                decimals = it.currencyPrecision,
                                                ownerAddress = "",
                                                contractAddress = it.contractAddress,
                                                logo = it.icon
                                            ).also { token -> token.sort = it.sort }
                                        )
                                    )
                                }
                            }
                        }
                    }
                }


                tokens.forEach {
                    // Accounts are matched by chain and contract address, then copied with the
                    // token's symbol, contract and decimals so each account entry shows this
                    // token's values.
                    val account =
                        MyApp.appDatabase?.accountDao()!!
                            .getAccountListByChainIndexAndContractAddress(
                                (it.token.chainIndex),
                                (it.token.contractAddress)!!
                            ).map { a -> a.copy(symbol = it.token.symbol, contractAddress = it.token.contractAddress, decimals = it.token.decimals) }
                    tokenSumWithAccountsList.add(TokenSumWithAccounts(it, account))
                }
                //加入热门货币
                tokenSumList.forEach {
                    // Hot tokens look up the accounts stored on their chain with an empty contract
                    // address.
                    val account =
                        MyApp.appDatabase?.accountDao()!!
                            .getAccountListByChainIndexAndContractAddress(
                                (it.token.chainIndex),
                                ""
                            )
                    //设置热门货币的可用余额均为0
                    account.forEach { account-> account.availableBalance = 0.0 }
                    // The owner address is filled only when exactly one such account exists; with
                    // zero or several it stays empty.
                    if (account.size == 1) {
                        it.token.ownerAddress = account[0].account.ownerAddress
                    }
                    tokenSumWithAccountsList.add(TokenSumWithAccounts(it, account))
                }
                // Orders by currency value descending, then available balance descending, then
                // sort ascending; e.g. two tokens both worth 10.0 with balances 5 and 2 put the 5
                // first, and zero-balance hot tokens fall back to their server sort.
                ArrayList<TokenSumWithAccounts>().apply {
                    addAll(
                        tokenSumWithAccountsList.sortedWith(
                            compareByDescending<TokenSumWithAccounts> {
                                it.tokenSum.token.getCurrencyBalance(it.tokenSum.sumAvailableBalance, unitIsGone = true).toDouble()
                            }.thenByDescending {
                                it.tokenSum.token.getAvailableBalance(it.tokenSum.sumAvailableBalance).toDouble()
                            }.thenBy {
                                it.tokenSum.token.sort
                            }
                        )
                    )
                }
            }, {
                // The posted list replaces the previous one as a whole.
                _tokenSumWithAccountsList.postValue(it)
            })
        }
    }

    /**
     * The defaults ask for all chains, no filters and the first page at maximum size.
     */
    fun getHotTokenList(
        contractAddress: String = "",
        chainIndex: Int = -1,
        hot: String = "",
        pageNum: Int = 1,
        pageSize: Int = ApiSource.MAX_PAGE_SIZE,
        contractAddressOrName: String = ""
    ) {
        viewModelScope.launch {
            try {
                // The spinner is switched on before the request, and finallyCallback switches it
                // off whether the request succeeds or fails.
                setLoading(true)//加载转圈
                flowAppRequest({
                    ApiSource.instance().getHotTokenList(
                        contractAddress,
                        chainIndex,
                        hot,
                        pageNum,
                        pageSize,
                        contractAddressOrName
                    )
                }, {
                    // Success posts the records, which may be null when the response has no data,
                    // and failure posts an empty list, so observers receive a value either way.
                    _hotTokenList.postValue(it?.records)
                }, {
                    _hotTokenList.postValue(ArrayList())
                }, finallyCallback = {
                    setLoading(false)//加载转圈
                })
            } catch (e: Exception) {
                // Exceptions reaching this catch are only printed, and nothing is posted.
                e.printStackTrace()
            }
        }
    }

    fun getAllToken() {
        viewModelScope.launch {
            flowAnyRequest({
                // Returns the tokens of the current wallet, and the whole list is posted for
                // observers.
                tokenDao?.getCurrentWalletToken()
            }, {
                _tokenList.postValue(it)
            })
        }
    }

    /**
     * 添加token到本地数据库中
     */
    fun addTokenList(tokenList: List<TokenContract>) {
        viewModelScope.launch {
            flowAnyRequest({
                //当前钱包在该链下没有账户时先创建链账户，否则为已有账户添加该币
                tokenList.forEach { tokenContract ->
                    val accountDao = MyApp.appDatabase?.accountDao()!!
                    // Accounts are looked up for this chain within the current wallet, whose id
                    // comes from MMKV.
                    val accountByChainList =
                        accountDao.getAccountByChainIndex(
                            tokenContract.chainIndex,
                            MMKVUtils.getWalletId()!!
                        )
                    // With no account on the chain, WalletManager first creates the chain's token
                    // and account from the stored chain info; a contract token is then added only
                    // when the contract address is non-empty.
                    if (accountByChainList.isEmpty()) {

                        //            第一次创建链平台币（生成链数据）
                        val chainInfo =
                            MyApp.appDatabase?.chainDao()!!.getChainInfo(tokenContract.chainIndex)
                        val account = WalletManager.instance().createChainTokenAndAccount(
                            chainName = chainInfo.name,
                            symbol = chainInfo.symbol,
                            chainIndex = chainInfo.chainIndex,
                            decimals = chainInfo.decimals,
                            logo = chainInfo.symbolLogo
                        )
                        if (!tokenContract.contractAddress.isNullOrEmpty()) {
                            //创建新链token
                            val newToken = Token(
                                symbol = tokenContract.currencyShortName!!,
                                chainIndex = chainInfo.chainIndex,
                                accountId = account.id,
                                decimals = tokenContract.currencyPrecision,
                                ownerAddress = account.ownerAddress,
                                contractAddress = tokenContract.contractAddress,
                                logo = tokenContract.icon
                            )
                            // A cache row keyed by address, chain and wallet id is written for the
                            // new token's owner address.
                            val cache = Cache(
                                address = newToken.ownerAddress,
                                chainIndex = newToken.chainIndex,
                                walletId = MMKVUtils.getWalletId()!!
                            )
                            val cacheDao = MyApp.appDatabase?.cacheDao()!!
                            cacheDao.insert(cache)
                            //插入token数据
                            tokenDao?.insert(newToken)

                        }
                    } else {
                        //根据contractAddress查询该链下所有币 如果在本地找不到 则为当前钱包下该链的所有账户生成并添加入本地
                        val tokenListByContractAddress =
                            MyApp.appDatabase?.tokenDao()
                                ?.getTokenListByContractAddressAndChainIndex(
                                    tokenContract.contractAddress,
                                    tokenContract.chainIndex,
                                    MMKVUtils.getWalletId()!!
                                )
                        // When no stored token has this contract on this chain for the wallet, one
                        // token is built per existing account on that chain; tokens and caches are
                        // then inserted in two batches.
                        if (tokenListByContractAddress!!.isEmpty()) {
                            MyApp.appDatabase?.walletChainDao()?.getChainInfoByChainIndex(
                                tokenContract.chainIndex
                            )
                            val newTokenList = ArrayList<Token>()
                            val cacheList = ArrayList<Cache>()
                            //当前钱包下所有地址的同链同币种
                            accountByChainList.forEach {
                                // The address is regenerated from the chain and the account's
                                // accountIndex, and the second element of the returned pair
                                // becomes ownerAddress.
                                val address = WalletManager.instance()
                                    .generateAddress(tokenContract.chainIndex, it.accountIndex)
                                val token = Token(
                                    symbol = tokenContract.currencyShortName!!,
                                    chainIndex = tokenContract.chainIndex,
                                    accountId = it.id,
                                    decimals = tokenContract.currencyPrecision,
                                    ownerAddress = address.second,
                                    contractAddress = tokenContract.contractAddress,
                                    logo = tokenContract.icon
                                )
                                cacheList.add(
                                    Cache(
                                        address = token.ownerAddress,
                                        chainIndex = token.chainIndex,
                                        walletId = MMKVUtils.getWalletId()!!
                                    )
                                )
                                newTokenList.add(token)
                            }
                            //插入token数据
                            tokenDao?.insert(newTokenList)
                            //插入缓存数据
                            val cacheDao = MyApp.appDatabase?.cacheDao()!!
                            cacheDao.insert(cacheList)

                        }
                        else
                        {
                            // When the token already exists, it is only made visible again and no
                            // rows are added.
                            tokenDao?.updateTokenByIsShow(
                                true,
                                tokenContract.contractAddress,
                                tokenContract.chainIndex
                            )
                        }
                    }
                }
            }, {
                // SUCCESS is set once, after every contract in the list has been processed.
                setState(LiveDataStatus.SUCCESS)
            })
        }
    }

    /**
     * Unlike addTokenList, this only flips visibility on rows that already exist and never creates
     * tokens or accounts.
     */
    fun addToken(contractAddress: String, chainIndex: Int) {
        viewModelScope.launch {
            flowAnyRequest({
                //更新下该token
                tokenDao?.updateTokenByIsShow(
                    true,
                    contractAddress,
                    chainIndex
                )
            }, {
                setState(LiveDataStatus.SUCCESS)
            })
        }
    }

    fun deleteToken(contractAddress: String, chainIndex: Int) {
        viewModelScope.launch {
            flowAnyRequest({
                //判断当前可见的数据是否大于1 如果不大于1不允许删除
                val currentShowTokenList =
                    MyApp.appDatabase?.tokenDao()
                        ?.getTokenListAllGroupToContractAddressAndChainIndex(MMKVUtils.getWalletId()!!)
                        ?.filter { it.token.isShow == true }
                // Hiding is refused while at most one token is visible in the current wallet, so
                // the list never becomes empty; e.g. with two visible tokens one is hidden and 1
                // is returned, with one visible nothing changes and -1 is returned.
                return@flowAnyRequest (if (currentShowTokenList!!.size <= 1) {
                    -1
                } else {
                    tokenDao?.updateTokenByIsShow(
                        false,
                        contractAddress,
                        chainIndex
                    )
                    1
                })
            }, {
                _deleteTokenFlag.postValue(it)
                // The server-side contract removal follows only when the token was hidden.
                if (it == 1) {
                    removeContractByAddress(contractAddress, chainIndex)
                }
            })
        }
    }

    /**
     * 删除Contract地址
     */
    fun removeContractByAddress(contractAddress: String, chainIndex: Int) {
        viewModelScope.launch {
            flowAnyRequest({
                // The server response is ignored, because the success callback is empty.
                ApiSource.instance().removeContractByAddress(
                    chainIndex,
                    contractAddress
                )
            }, {

            })
        }
    }
}
