/*
 * Pairs four mutable Int counters with a mutable list of GasPoolTransaction entries that starts
 * empty.
 */
package com.raldetro.web3.model

data class GasPoolTransactionRecord(
    var total: Int,
    var size: Int,
    var current: Int,
    var pages: Int,
    var records: MutableList<GasPoolTransaction> = mutableListOf()
)
