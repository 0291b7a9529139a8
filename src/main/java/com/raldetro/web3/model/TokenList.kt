/*
 * Pairs a total count with one page of token history records.
 */
package com.raldetro.web3.model

class TokenList(var total: Int, var records: List<TokenDataHistory> = mutableListOf())
