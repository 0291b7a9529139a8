/*
 * Maps each chain index to a plain-transfer gas limit and a separate erc20GasLimit value.
 */
package com.raldetro.web3.model

enum class ChainGasLimt(val chainIndex: Int, val normalGasLimit: Long, val erc20GasLimit: Long) {
    Ethereum(60, 21000, 88000),
    BinanceSmartChain(20000714, 21000, 88000),
    Polygon(966, 21000, 88000),
    Optimism(10000070, 1000000, 1000000),
    Arbitrum(10042221, 1000000, 1000000);

    companion object {
        /**
         * Returns the first entry whose chainIndex equals value, or null when none matches, so 966
         * gives Polygon.
         */
        fun createFromValue(value: Int): ChainGasLimt? {
            return entries.find {
                it.chainIndex == value
            }
        }
    }

}
