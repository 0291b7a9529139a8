package com.raldetro.web3.model

/**
 * Only block_timestamp goes to TransactionData.
 */
class InternalTransactionData(
    block_timestamp: Long,
    val internal_tx_id: String,
    val data: Map<String, Any>,
    val to_address: String,
    val tx_id: String,
    val from_address: String,
) : TransactionData(block_timestamp)
