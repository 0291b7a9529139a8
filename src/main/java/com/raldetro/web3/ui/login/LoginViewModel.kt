/*
 * Runs wallet setup and login steps for the login screen, each inside viewModelScope so the work
 * stops when the ViewModel is cleared. Create, import and observe-address calls hand their work to
 * WalletManager through flowAnyRequest, and a true or false result becomes a SUCCESS or FAILURE
 * state. The loading flag is turned on before each request and turned off in its complete
 * callback. updateWallet writes edited fields back to the database. getBossID uploads a cached
 * address, saves the returned id on the wallet and in MMKVUtils, and posts the result to bossId.
 */
package com.raldetro.web3.ui.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raldetro.web3.MyApp
import com.raldetro.web3.core.manager.WalletManager
import com.raldetro.web3.db.model.Chain
import com.raldetro.web3.db.model.Wallet
import com.raldetro.web3.ext.flowAnyRequest
import com.raldetro.web3.ext.flowAppRequest
import com.raldetro.web3.http.ApiSource
import com.raldetro.web3.model.BossId
import com.raldetro.web3.ui.base.BaseViewModel
import com.raldetro.web3.utils.MMKVUtils
import kotlinx.coroutines.launch

class LoginViewModel : BaseViewModel() {

    private val _bossId = MutableLiveData<BossId>()
    /**
     * bossId points to the same LiveData object as _bossId, so observers of bossId receive the
     * values that getBossID posts.
     */
    var bossId: MutableLiveData<BossId> = _bossId

    /**
     * The same mnemonic path handles both creating and importing a wallet, and isBackUp is passed
     * straight to WalletManager.
     */
    fun createOrImportWallet(mnemonic: String, isBackUp: Boolean) {
        viewModelScope.launch {
            setLoading(true)
            flowAnyRequest(
                modelView = this@LoginViewModel,
                request = {
                    WalletManager.instance().createOrImportWallet(mnemonic, isBackUp)
                },
                response = {
                    if (it)
                        setState(LiveDataStatus.SUCCESS)
                    else
                        setState(LiveDataStatus.FAILURE)
                },

                complete = { setLoading(false) }
            )
        }
    }

    /**
     * The private key is imported for the given chain, and its success is reported the same way as
     * in createOrImportWallet.
     */
    fun importPrivateKey(privateKey: String, chain: Chain) {
        viewModelScope.launch {
            setLoading(true)
            flowAnyRequest(
                modelView = this@LoginViewModel,
                request = {
                    WalletManager.instance().importPrivateKey(privateKey, chain)
                },
                response = {
                    if (it)
                        setState(LiveDataStatus.SUCCESS)
                    else
                        setState(LiveDataStatus.FAILURE)
                },
                complete = { setLoading(false) }
            )
        }
    }

    /**
     * Adds a watch-only address for the given chain and reports the outcome as a SUCCESS or
     * FAILURE state.
     */
    fun importObserveAddress(walletAddress: String, chain: Chain) {
        viewModelScope.launch {
            setLoading(true)
            flowAnyRequest(
                modelView = this@LoginViewModel,
                request = {
                    WalletManager.instance().importObserveAddress(walletAddress, chain)
                },
                response = {
                    if (it)
                        setState(LiveDataStatus.SUCCESS)
                    else
                        setState(LiveDataStatus.FAILURE)
                },
                complete = { setLoading(false) }
            )
        }
    }

    /**
     * Reloads the stored wallet by its mnemonic and copies only the backup flag, name and logo
     * onto it, so the other stored fields stay as they are. The loading flag is not used here, and
     * SUCCESS is set once the update returns.
     */
    fun updateWallet(w: Wallet) {
        viewModelScope.launch {
            flowAnyRequest(
                modelView = this@LoginViewModel,
                request = {
                    var wallet = MyApp.appDatabase?.walletDao()?.getWalletInfo(w.mnemonic)!!
                    wallet.isBackUp = w.isBackUp
                    wallet.walletName = w.walletName
                    wallet.walletLogo = w.walletLogo
                    MyApp.appDatabase?.walletDao()!!.update(wallet)
                },
                response = {
                    setState(LiveDataStatus.SUCCESS)
                },
                complete = {
                }
            )
        }
    }

    // Uploads the wallet's first cached address and stores the returned user id on the wallet.
    fun getBossID(mnemonic: String) {
        viewModelScope.launch {
            var walletInfo = MyApp.appDatabase?.walletDao()!!.getWalletInfo(mnemonic)
            val cacheList = MyApp.appDatabase?.cacheDao()?.getCacheListByWalletId(walletInfo?.id!!)!!
            // Returning here before setLoading(true) means an empty cache list never leaves the
            // loading flag switched on.
            if (cacheList.isEmpty()) return@launch
            // Only the first cached address is uploaded, even when the wallet has more than one.
            val cache = cacheList[0]
            setLoading(true)
            try {
                flowAppRequest(
                    modelView = this@LoginViewModel,
                    request = {
                        ApiSource.instance()
                            .uploadAddressCache("", "", cache.address, cache.chainIndex, walletInfo?.walletType!!)
                    },
                    response = {
                        if (walletInfo?.walletType == 0) {
                            // The server's username replaces the wallet name only when walletType
                            // is 0; other wallet types keep their own name.
                            walletInfo?.walletName = it!!.username
                        }
                        walletInfo?.userId = it!!.correlationId
                        MMKVUtils.putUserId(walletInfo?.userId!!)
                        MyApp.appDatabase?.walletDao()!!.update(walletInfo!!)
                        _bossId.postValue(it)
                    },
                    complete = {
                        setLoading(false)
                    })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
