/*
 * Describes one transaction record with its result list, resource usage and fees, and its raw body
 * as hex and parsed.
 */
package com.raldetro.web3.model

/**
 * block_timestamp is passed on to TransactionData rather than kept as a property here.
 */
class RegularTransactionData(block_timestamp: Long, val ret: List<TransactionRet>, val withdraw_amount: Long?,
                             val txID: String, val net_usage: Long,  val raw_data_hex: String, val net_fee: Long,
                             val energy_usage: Long, val blockNumber: Long, val energy_fee: Long,
                             val energy_usage_total: Long, val raw_data: RawData) :
    TransactionData(block_timestamp = block_timestamp)
