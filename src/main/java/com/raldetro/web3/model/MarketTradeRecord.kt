/*
 * Holds one page of TradeRecord entries with its paging counters.
 */
package com.raldetro.web3.model

data class MarketTradeRecord(
    var total: Int,
    var size: Int,
    var current: Int,
    var pages: Int,
    var countId: Long,
    var records: List<TradeRecord> = ArrayList()
)
