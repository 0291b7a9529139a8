/*
 * Runs wallet database work for the wallet screens (load, update, reorder, delete, and balance
 * totals) and renames wallets locally or through the remote API. Each function launches in
 * viewModelScope, does its work inside the request lambda of flowAnyRequest, and publishes the
 * result in success. walletList is filled by both deleteWallet and getWalletListSum. Only
 * updateWalletId toggles the loading flag.
 */
package com.raldetro.web3.ui.home.wallet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raldetro.web3.MyApp
import com.raldetro.web3.db.model.Wallet
import com.raldetro.web3.ext.flowAnyRequest
import com.raldetro.web3.http.ApiSource
import com.raldetro.web3.ui.base.BaseViewModel
import com.raldetro.web3.utils.MMKVUtils
import kotlinx.coroutines.launch

private const val TAG = "WalletViewModel"

class WalletViewModel : BaseViewModel() {
    private val _wallet = MutableLiveData<Wallet>()
    /**
     * Each public var refers to the same MutableLiveData as its private field, so observers see
     * every value set here.
     */
    var wallet = _wallet
    private val _walletList = MutableLiveData<List<Wallet>>()
    var walletList = _walletList
    private val _updateWalletList = MutableLiveData<List<Wallet>>()
    var updateWalletList = _updateWalletList


    private val _updateWalletName = MutableLiveData<String>()
    var updateWalletName = _updateWalletName

    /**
     * The default is evaluated on each call and throws if MMKVUtils.getWalletId() returns null.
     */
    fun getWalletInfo(walletId: String = MMKVUtils.getWalletId()!!) {
        viewModelScope.launch {
            flowAnyRequest(request = {
                MyApp.getAppDatabase()?.walletDao()!!.getWalletInfoById(walletId)
            }, success = {
                // Set at once (success runs on the main thread): a post would queue behind a newer
                // wallet that HomeViewModel posted meanwhile and overwrite it with this older read.
                _wallet.value = it
            })
        }
    }

    fun updateWallet(wallet: Wallet) {
        viewModelScope.launch {
            flowAnyRequest(request = {
                MyApp.getAppDatabase()?.walletDao()!!.update(wallet)
            }, success = {
                setState(LiveDataStatus.SUCCESS)
            })
        }
    }

    /**
     * Writes each wallet's index into sort before the update, so the stored order follows the
     * list: [B, A] gives B.sort = 0 and A.sort = 1.
     */
    fun updateWalletList(walletList: List<Wallet>) {
        viewModelScope.launch {
            flowAnyRequest(request = {
                walletList.forEachIndexed { index, wallet ->
                    wallet.sort = index
                }
                MyApp.getAppDatabase()?.walletDao()!!.update(walletList)
                walletList
            }, success = {
                _updateWalletList.value = it
            })
        }
    }


    // 删除钱包
    fun deleteWallet(wallet: Wallet) {
        viewModelScope.launch {

            // Tokens go first because they are found through the wallet's accounts, which are
            // deleted next. The remaining wallets are then reloaded and published.
            flowAnyRequest(request = {

                // 删除钱包下所有账户的所有币
                MyApp.getAppDatabase()?.accountDao()?.getWalletAllAccount(wallet.id)?.forEach {
                    MyApp.getAppDatabase()?.tokenDao()?.deleteByAccountId(it.id)
                }

                // 删除钱包下所有账户
                MyApp.getAppDatabase()?.accountDao()?.deleteByWalletId(wallet.id)
                // 删除钱包下所有链
                MyApp.getAppDatabase()?.walletChainDao()?.deleteByWalletId(wallet.id)
                // 删除钱包
                MyApp.getAppDatabase()?.walletDao()!!.delete(wallet)

             MyApp.getAppDatabase()?.walletDao()!!.getWalletList() }, success = {

                _walletList.postValue(it)

            })
        }
    }


    // 获取钱包列表并计算每个钱包的总余额
    fun getWalletListSum() {
        viewModelScope.launch {
            flowAnyRequest(request = {
                val data = MyApp.getAppDatabase()?.walletDao()!!.getWalletList()
                data.forEach { w ->

                    var key = 0.0
                    // Tokens come grouped per wallet, and each group's available and frozen sums
                    // are converted and added together: groups worth 1.5 and 2.25 give 3.75.
                    val tokenList =
                        MyApp.getAppDatabase()?.tokenDao()!!
                            .getTokenListAllGroupToContractAddressAndChainIndex(w.id)
                    tokenList?.forEach {
                        key += it.token.getCurrencyBalance(
                            it.sumAvailableBalance,
                            it.sumFreezeBalance,
                            unitIsGone = true
                        ).toDouble()
                    }

                    // totalBalance is set only on the loaded objects and is not written back to
                    // the database here.
                    w.totalBalance = key
                }

                data
            }, success = {
                _walletList.postValue(it)
            })
        }
    }

    // 修改钱包名称（Boss Id）
    fun updateWalletId(wallet: Wallet, newWalletName: String) {
        viewModelScope.launch {
            // The loading flag is raised before the request and cleared in complete.
            setLoading(true)
            flowAnyRequest(request = {
                if (wallet.walletType == 2) {
                    MyApp.getAppDatabase()?.walletDao()?.getWalletList()?.filter { it.walletName == newWalletName }.let {
                        if (it?.isNotEmpty()!!){
                            // This returns "-1" from the request lambda itself, so success
                            // receives it.
                            return@flowAnyRequest "-1"
                        }else{
                            wallet.walletName = newWalletName
                            MyApp.getAppDatabase()?.walletDao()!!.update(wallet)
                            "0"
                        }
                    }
                }else{
                    // Other wallet types ask the server first, sending the old and the new name.
                    ApiSource.instance().updateBossId(
                        wallet.walletName,
                        newWalletName
                    ).let {
                        // The local row is updated only when the server returns code 0, which is
                        // then reported as "0". Otherwise the server's msg is passed on for the
                        // screen to show.
                        if (it.code == 0) {
                            wallet.walletName = newWalletName
                            MyApp.getAppDatabase()?.walletDao()!!.update(wallet)
                            it.code.toString()
                        } else {
                            it.msg
                        }
                    }
                }

            }, success = {
                _updateWalletName.postValue(it)
            }, complete = {
                setLoading(false)
            })
        }
    }


}
