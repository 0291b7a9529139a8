/*
 * Sealed base giving every subclass a shared block timestamp field.
 */
package com.raldetro.web3.model

sealed class TransactionData(val block_timestamp: Long) {

}
