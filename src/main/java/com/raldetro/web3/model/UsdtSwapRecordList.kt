package com.raldetro.web3.model

/**
 * One USDT swap order; status 0, 1 and 2 are the three order states the record list shows.
 */
data class UsdtSwapRecordList(
    var swapAmount: String? = "",
    var receiveAmount: String? = "",
    var updated: String? = "",
    var receiveAddress: String? = "",
    var status: Int = 0
)
