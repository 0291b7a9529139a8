/*
 * Describes one contract transaction record: its id, token details, block timestamp, sender,
 * receiver, type and value string.
 */
package com.raldetro.web3.model

data class ContractTransactionData(
    val transaction_id: String,
    val token_info: TronTokenInfo,
    val block_timestamp: Long,
    val from: String,
    val to: String,
    val type: String,
    val value: String
)
