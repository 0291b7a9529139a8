/*
 * Groups a chain's icon and name with its list of Market entries.
 */
package com.raldetro.web3.model

data class MarketChain(
    val chainIcon: String? = "",
    val chainName: String? = "",
    val dataList: List<Market> = ArrayList()
)
