package com.raldetro.web3.model

/**
 * One page of user-guide entries; total counts every entry on the server.
 */
data class UseCategory(
    var total: Int,
    var records: List<UseGuide> = ArrayList()
)
