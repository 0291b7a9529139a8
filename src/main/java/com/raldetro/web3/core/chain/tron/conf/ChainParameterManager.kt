/*
 * Holds TRON fee parameters keyed by name, with fixed defaults until sync loads the node's values.
 */
package com.raldetro.web3.core.chain.tron.conf

import com.raldetro.web3.core.chain.tron.TronSource
import kotlin.coroutines.cancellation.CancellationException

class ChainParameterManager {

    // 使用一个 Map 存储可动态变更的链上参数
    var chainParameters: Map<String, Long> = emptyMap()
        /**
         * Only sync replaces the map, and it swaps in a whole new map each time.
         */
        private set

    val transactionFee: Long
        get() = chainParameters["getTransactionFee"] ?: 1000L

    val energyFee: Long
        get() = chainParameters["getEnergyFee"] ?: 420L

    /**
     * The result is divided by transactionFee, so with both defaults 100,000 / 1,000 gives 100.
     */
    val createAccountFee: Long
        get() = (chainParameters["getCreateAccountFee"] ?: 100_000L) / transactionFee

    val createNewAccountFeeInSystemContract: Long
        get() = chainParameters["getCreateNewAccountFeeInSystemContract"] ?: 1_000_000L

    // 同步链上参数
    suspend fun sync() {
        // Cancellation is rethrown so the coroutine still stops. Other errors are printed and keep
        // the previous map. A key stored as 0 returns 0, not its default.
        try {
            val result = TronSource.Companion.instance().getchainparameters()

            // 将链上参数存储到 Map 中，空值记为 0
            chainParameters = result.chainParameter.associate { chainparametersList ->
                chainparametersList.key to chainparametersList.value.let { if (it.isNullOrEmpty()) 0L else it.toLong() }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
