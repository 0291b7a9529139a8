/*
 * Reads and toggles the wallet's chain rows in the app database and reports results through
 * LiveData. Each database call runs inside viewModelScope through flowAnyRequest: list loads go to
 * walletChainList, and a saved toggle goes to state as SUCCESS.
 */
package com.raldetro.web3.ui.home.chain

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raldetro.web3.MyApp
import com.raldetro.web3.core.manager.WalletManager
import com.raldetro.web3.db.model.Chain
import com.raldetro.web3.db.model.WalletChain
import com.raldetro.web3.ext.flowAnyRequest
import com.raldetro.web3.ui.base.BaseViewModel
import kotlinx.coroutines.launch

class AddChainViewModel : BaseViewModel() {

    private val _walletChainList = MutableLiveData<List<WalletChain>>()
    /**
     * Exposes the same MutableLiveData object as the private field, so observers receive each
     * postValue.
     */
    var walletChainList = _walletChainList

    fun getWalletChainList() {
        viewModelScope.launch {
            flowAnyRequest(block = {
                //从数据库中获取钱包链列表
                MyApp.appDatabase?.walletChainDao()?.getAllChainByAdd()
            }, success = { chainList ->
                _walletChainList.postValue(chainList)
            })
        }
    }

    /**
     * Finds the stored WalletChain whose chainIndex matches the tapped chain. If it exists, isAdd
     * is flipped and the row is updated. If it does not, the chain's token and account are created
     * through WalletManager, but only when the token table holds no tokens for that chainIndex, so
     * existing tokens are not created a second time.
     */
    fun updateChain(chain: Chain) {
        viewModelScope.launch {
            flowAnyRequest(block = {
                val walletChain = MyApp.appDatabase?.walletChainDao()?.getAllChain()!!
                    .firstOrNull { it.chainIndex == chain.chainIndex }
                if (walletChain != null) {
                    walletChain.isAdd = !walletChain.isAdd
                    MyApp.appDatabase?.walletChainDao()?.update(walletChain)
                } else {
                    val list = MyApp.appDatabase?.tokenDao()?.getTokenListByChainIndex(chain.chainIndex)
                    val isEmpty = list!!.isEmpty()
                    if (isEmpty) WalletManager.instance().createChainTokenAndAccount(
                        chainName = chain.name,
                        symbol = chain.symbol,
                        chainIndex = chain.chainIndex,
                        decimals = chain.decimals,
                        logo = chain.symbolLogo
                    )
                    true
                }
            }, success = {
                setState(LiveDataStatus.SUCCESS)
            })
        }
    }
}
