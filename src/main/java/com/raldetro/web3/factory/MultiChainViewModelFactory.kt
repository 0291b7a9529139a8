/*
 * Gives each chain-type string one ViewModel that is tied to the activity's lifecycle, and keeps
 * it in a map. getViewModel checks the map first. On a miss, createViewModel picks a ViewModel
 * class for the string and reads the lazy value at once, and the result is stored in the map.
 */
package com.raldetro.web3.factory

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.raldetro.web3.core.chain.btc.BtcViewModel
import com.raldetro.web3.core.chain.evm.EvmViewModel
import com.raldetro.web3.core.chain.sol.SolViewModel
import com.raldetro.web3.core.chain.tron.TronViewModel
import com.raldetro.web3.ui.base.BaseViewModel

class MultiChainViewModelFactory(
    private var activity: AppCompatActivity
): ViewModelProvider.Factory {

    /**
     * Keyed by the exact string, so "ETHEREUM" and "POLYGON" get separate entries that both hold
     * the activity's one EvmViewModel.
     */
    private val viewModelMap = mutableMapOf<String, BaseViewModel>()

    // 通过 chainType 获取相应的 ViewModel
    fun getViewModel(chainType: String): BaseViewModel {
        if (viewModelMap.containsKey(chainType)) {
            return viewModelMap[chainType]!!
        }
        // An unsupported string throws IllegalArgumentException here, before anything is cached.
        val value = createViewModel(chainType).value
        viewModelMap[chainType] = value
        return value
    }

    // 根据 coinType 创建相应的 ViewModel
    private fun createViewModel(coinType: String): Lazy<BaseViewModel> {
        // Matching is case-sensitive, so "solana" falls to else and throws.
        return when (coinType) {
            "SOLANA" -> activity.viewModels<SolViewModel>()
            "TRON" ->  activity.viewModels<TronViewModel>()
            "BITCOIN" ->  activity.viewModels<BtcViewModel>()
            "SMARTCHAIN", "ARBITRUM", "ETHEREUM", "POLYGON", "OPTIMISM" ->  activity.viewModels<EvmViewModel>()
            else -> throw IllegalArgumentException("Unsupported chain type: $coinType")
        }
    }

    /**
     * Throws for every class, so ViewModels are obtained through getViewModel instead.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
