/*
 * Groups a list of SwapRecordInfo entries with a totalPage count.
 */
package com.raldetro.web3.model

data class SwapRecords(val records: List<SwapRecordInfo>, val totalPage: Int)
