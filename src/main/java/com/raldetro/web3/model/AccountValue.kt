/*
 * Holds a single mutable executable flag, which defaults to false.
 */
package com.raldetro.web3.model

data class AccountValue(var executable: Boolean = false)
