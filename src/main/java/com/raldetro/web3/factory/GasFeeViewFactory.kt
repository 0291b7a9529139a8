/*
 * Maps a numeric chain index, compared against wallet-core CoinType values, to the gas fee view
 * for that chain. Bitcoin, Tron and Solana each get their own view, and five EVM chains share one.
 */
package com.raldetro.web3.factory

import android.content.Context
import com.raldetro.web3.ui.home.transfer.BaseGasFeeView
import com.raldetro.web3.ui.home.transfer.BtcGasFeeView
import com.raldetro.web3.ui.home.transfer.EvmGasFeeView
import com.raldetro.web3.ui.home.transfer.SolGasFeeView
import com.raldetro.web3.ui.home.transfer.TronGasFeeView
import wallet.core.jni.CoinType

class GasFeeViewFactory {
    fun createGasFeeView(
        context: Context,
        chainIndex: Int
    ): BaseGasFeeView<*> {
        // Any index that matches no listed CoinType throws IllegalArgumentException instead of
        // returning a default view.
        return when {
            chainIndex == CoinType.BITCOIN.value() -> BtcGasFeeView(context)
            chainIndex == CoinType.TRON.value() -> TronGasFeeView(context)
            // A new EVM chain must be added here, or it reaches the exception.
            chainIndex == CoinType.ETHEREUM.value()
                    || chainIndex == CoinType.SMARTCHAIN.value()
                    || chainIndex == CoinType.POLYGON.value()
                    || chainIndex == CoinType.OPTIMISM.value()
                    || chainIndex == CoinType.ARBITRUM.value() -> EvmGasFeeView(context)

            chainIndex == CoinType.SOLANA.value() -> SolGasFeeView(context)
            else -> throw IllegalArgumentException("Unknown view type: $chainIndex")
        }
    }
}
