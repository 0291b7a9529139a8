/*
 * Pairs a mutable total with a mutable DappInfo list that starts empty. The total is set
 * separately from the list's size.
 */
package com.raldetro.web3.model

data class DappCategory(
    var total: Int,
    var records: MutableList<DappInfo> = mutableListOf()
)
