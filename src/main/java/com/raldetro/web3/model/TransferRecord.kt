/*
 * Mutable holder for four integer counters plus a TransferDetail list, which defaults to a new
 * empty list.
 */
package com.raldetro.web3.model

data class TransferRecord(
    var total: Int,
    var size: Int,
    var current: Int,
    var pages: Int,
    var records:List<TransferDetail> = arrayListOf<TransferDetail>(),
) {

}
