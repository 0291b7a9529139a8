/*
 * Outcome with status and hash; signData and msg are nullable.
 */
package com.raldetro.web3.model

data class TransactionResult(val status:Boolean,val hash:String,val signData:String?="",val msg:String?="")
