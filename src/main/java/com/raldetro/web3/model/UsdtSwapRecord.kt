/*
 * Same counter layout as TransferRecord, but records holds UsdtSwapRecordList entries and defaults
 * to an empty list.
 */
package com.raldetro.web3.model

data class UsdtSwapRecord(
    var total: Int,
    var size: Int,
    var current: Int,
    var pages: Int,
    var records:List<UsdtSwapRecordList> = arrayListOf<UsdtSwapRecordList>(),
) {

}
