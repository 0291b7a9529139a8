/*
 * Holds a transaction's raw body: its contracts, reference block, expiration, timestamp and an
 * optional fee limit.
 */
package com.raldetro.web3.model

data class RawData ( val contract: List<ContractRaw>, val ref_block_bytes: String, val ref_block_hash: String,
                     val expiration: Long, val timestamp: Long, val fee_limit:Long?)
