/*
 * Pairs an optional Content context with an optional AccountValue.
 */
package com.raldetro.web3.model

data class AccountInfo(val context: Content?, val value: AccountValue?)
