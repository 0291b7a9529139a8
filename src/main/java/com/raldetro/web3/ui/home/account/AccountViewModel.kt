/*
 * Reads and changes a wallet's accounts and tokens in the app database, and loads transfer records
 * from the network, posting each result to one of its LiveData fields. Each public method launches
 * a coroutine in viewModelScope and passes a work block to flowAnyRequest or flowAppRequest, along
 * with a success callback that posts the result; some also pass failure and completion callbacks.
 * Most queries are scoped to the current wallet through MMKVUtils.walletId, which must be non-null
 * or the `!!` throws inside the block. Deleting an account can cascade to removing its chain entry
 * and then the whole wallet, while adding an account copies the token rows of an existing account.
 */
package com.raldetro.web3.ui.home.account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raldetro.web3.MyApp
import com.raldetro.web3.core.manager.WalletManager
import com.raldetro.web3.db.model.Account
import com.raldetro.web3.db.model.AccountSum
import com.raldetro.web3.db.model.Cache
import com.raldetro.web3.db.model.Token
import com.raldetro.web3.db.model.TokenSum
import com.raldetro.web3.ext.flowAnyRequest
import com.raldetro.web3.ext.flowAppRequest
import com.raldetro.web3.http.ApiSource
import com.raldetro.web3.model.TransferRecord
import com.raldetro.web3.ui.base.BaseViewModel
import com.raldetro.web3.utils.MMKVUtils
import kotlinx.coroutines.launch
import wallet.core.jni.CoinType
import java.util.UUID

class AccountViewModel : BaseViewModel() {

    /**
     * Each public field is assigned the same MutableLiveData object as its private backing field,
     * so observers of the public one receive every postValue made in this class.
     */
    private val _accountList = MutableLiveData<List<AccountSum>>()
    var accountList: MutableLiveData<List<AccountSum>> = _accountList

    private val _tokenList = MutableLiveData<List<Token>>()
    var tokenList: MutableLiveData<List<Token>> = _tokenList

    private val _address = MutableLiveData<Map<String, Any>>()
    var address: MutableLiveData<Map<String, Any>> = _address

    private val _singleToken = MutableLiveData<Token>()
    var singleToken: MutableLiveData<Token> = _singleToken

    private val _chainAccountList = MutableLiveData<List<AccountSum>>()
    var chainAccountList: MutableLiveData<List<AccountSum>> = _chainAccountList

    private val _transferList = MutableLiveData<TransferRecord>()
    var transferList: MutableLiveData<TransferRecord> = _transferList


    /**
     * Unlike getAccountList, this passes an empty string as the contract address and copies no
     * token fields onto the results; the list goes to chainAccountList.
     */
    fun getChainSymbolAccountList(tokenSum: TokenSum) {
        viewModelScope.launch {
            flowAnyRequest({
                MyApp.appDatabase?.accountDao()
                    ?.getAccountListByChainIndexAndContractAddress(
                        tokenSum.token.chainIndex,
                        "",
                        MMKVUtils.walletId!!
                    )
            }, {
                _chainAccountList.postValue(it)
            })
        }
    }


    /**
     * Each returned AccountSum gets the token's symbol, contract address and decimals copied onto
     * it. The `!!` on contractAddress throws when the token has none.
     */
    fun getAccountList(tokenSum: TokenSum) {
        viewModelScope.launch {
            flowAnyRequest({
                MyApp.appDatabase?.accountDao()
                    ?.getAccountListByChainIndexAndContractAddress(
                        tokenSum.token.chainIndex,
                        tokenSum.token.contractAddress!!,
                        MMKVUtils.walletId!!
                    )?.map { it.copy(symbol = tokenSum.token.symbol, contractAddress = tokenSum.token.contractAddress, decimals = tokenSum.token.decimals) }
            }, {
                _accountList.postValue(it)
            })
        }
    }

    /**
     * Loads the tokens stored for the given account id and posts them to tokenList.
     */
    fun getTokenList(accountSum: AccountSum) {
        viewModelScope.launch {
            flowAnyRequest({

                MyApp.appDatabase?.tokenDao()?.getTokenListByAccountId(accountSum.account.id)
            }, {
                _tokenList.postValue(it)
            })
        }
    }

    /**
     * The token rows go first, then the account row. After that, the chain's remaining tokens for
     * the current wallet are checked. If none are left, the wallet's entry for that chain is
     * removed.
     */
    fun deleteAccount(accountSum: AccountSum, contractAddress: String) {
        viewModelScope.launch {
            flowAnyRequest({
                MyApp.appDatabase?.tokenDao()?.deleteByAccountId(accountSum.account.id)
                MyApp.appDatabase?.accountDao()?.deleteById(accountSum.account.id)
                val tokenList = MyApp.appDatabase?.tokenDao()
                    ?.getTokenListByChainIndex(accountSum.account.chainIndex, MMKVUtils.walletId!!)
                if (tokenList!!.isEmpty()) {
                    MyApp.appDatabase!!.walletChainDao().delete(accountSum.account.chainIndex)
                }
                val accountList = MyApp.appDatabase?.accountDao()
                    ?.getAccountListByChainIndexAndContractAddress(
                        accountSum.account.chainIndex, contractAddress, MMKVUtils.walletId!!
                    )

                // The wallet's data is only cleared when no account is left for this chain and
                // contract and getWalletAccountByAdd also returns nothing.
                if (accountList!!.isEmpty()) {
                    val walletAccountByAddList =
                        MyApp.appDatabase?.accountDao()?.getWalletAccountByAdd()

                    // no accounts left in the wallet: remove all of its data and the wallet itself
                    if (walletAccountByAddList!!.isEmpty()) {
                        val allList =
                            MyApp.appDatabase?.accountDao()
                                ?.getWalletAllAccount()
                        if (!allList!!.isEmpty()) {
                            // Each remaining account's tokens are deleted before the account
                            // itself, matching the order used for the single account above.
                            for (account in allList) {
                                MyApp.appDatabase?.tokenDao()?.deleteByAccountId(account.id)
                                MyApp.appDatabase?.accountDao()?.delete(account)
                            }
                        }
                        MyApp.appDatabase?.walletChainDao()?.deleteByWalletId()
                        MyApp.appDatabase?.walletDao()?.deleteById()
                    }

                }
                // The list queried after the deletions is posted to accountList, so the screen
                // receives what is left, possibly an empty list.
                return@flowAnyRequest accountList
            }, {
                _accountList.postValue(it)
            })
        }
    }

    /**
     * Only derives an address for the chain and account index and reads the chain info; nothing is
     * saved. The map holds them under the keys "pair" and "chain".
     */
    fun createAccount(chainIndex: Int, accountIndex: Int) {

        viewModelScope.launch {
            flowAnyRequest({
                val pairPublic = WalletManager.instance().generateAddress(chainIndex, accountIndex)
                val chainInfo = MyApp.appDatabase!!.chainDao().getChainInfo(chainIndex)

                return@flowAnyRequest hashMapOf<String, Any>("pair" to pairPublic, "chain" to chainInfo)
            }, {
                _address.postValue(it)
            })
        }

    }

    /**
     * If the balance request fails, the token passed in is posted unchanged, so the observer still
     * receives a value.
     */
    fun getTokenBalance(token: Token) {
        viewModelScope.launch {
            flowAnyRequest({
                return@flowAnyRequest getBalanceByChainType(token)
            }, {
                _singleToken.postValue(it)
            },{
                _singleToken.postValue(token)
            })

        }
    }

    /**
     * Loading is switched on before the work and off in the last callback, whether the request
     * succeeds or fails. The address is derived from the chainIndex parameter, but the stored
     * chainIndex comes from exitAccount.
     */
    fun addAccount(chainIndex: Int, accountIndex: Int, exitAccount: Account) {
        viewModelScope.launch {
            setLoading(true)
            flowAnyRequest({
                val pairPublic = WalletManager.instance().generateAddress(chainIndex, accountIndex)
                val chainInfo = MyApp.appDatabase!!.chainDao().getChainInfo(chainIndex)
                // The name is the chain name plus accountIndex + 1, so accountIndex 2 gives a name
                // ending in "3". The private key is derived from pairPublic.first.
                val account = Account(

                    id = UUID.randomUUID().toString(),
                    walletId = MMKVUtils.walletId!!,
                    accountName = chainInfo.name + (accountIndex + 1),
                    chainIndex = exitAccount.chainIndex,
                    accountIndex = accountIndex,
                    ownerAddress = pairPublic.second,
                    privateKey = WalletManager.instance()
                        .createWalletPrivate(CoinType.createFromValue(chainIndex), pairPublic.first)
                )
                ///如果地址存在
                val accountByAddress = MyApp.appDatabase!!.accountDao().getAccountByChainIndexAndOwnerAddress(account.chainIndex, account.ownerAddress)
                // If an account with this chain and owner address already exists, the block
                // returns here and nothing is inserted.
                if (accountByAddress != null) {
                    return@flowAnyRequest
                }
                val list = MyApp.appDatabase!!.tokenDao().getTokenListByAccountId(exitAccount.id)
                // The source account's token rows are reused for the new account. Each row's id is
                // reset, it is pointed at the new account and address, and both balances are set
                // to zero.
                list.forEach {
                    it.id = 0
                    it.accountId = account.id
                    it.ownerAddress = account.ownerAddress
                    it.availableBalance = 0.0
                    it.freezeBalance = 0.0
                }
                // The cache row, the tokens and the account are inserted in this order, all inside
                // the same request block.
                MyApp.appDatabase!!.cacheDao().insert(Cache(address = account.ownerAddress, chainIndex = account.chainIndex, walletId = account.walletId))
                MyApp.appDatabase!!.tokenDao().insert(list)
                MyApp.appDatabase!!.accountDao().insert(account)
            }, {
                setState(BaseViewModel.LiveDataStatus.SUCCESS)
            }, {
                setState(BaseViewModel.LiveDataStatus.FAILURE)
            }, {
                setLoading(false)
            })
        }
    }

    fun getTransferList(
        address: String,
        pageNum: Int,
        pageSize: Int,
        chainIndex: Int,
        contractAddress: String,
        type: Int = 0,
        isLoading: Boolean = true,

        ) {


        viewModelScope.launch {
            try {
                // The loading state follows isLoading before the request starts. The slowRequest
                // callback clears it again.
                setLoading(isLoading)
                flowAppRequest({
                    ApiSource.instance().getTransferList(address, pageNum, pageSize, chainIndex, contractAddress,type)
                }, {
                    _transferList.postValue(it)
                }, slowRequest = {
                    setLoading(false)
                })
            } catch (e: Exception) {
                // Exceptions thrown while starting the request are caught here and only printed.
                // Nothing is posted to transferList in that case.
                e.printStackTrace()
            }
        }
    }


}
