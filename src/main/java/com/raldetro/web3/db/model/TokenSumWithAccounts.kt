/*
 * Pairs an embedded TokenSum with an AccountSum list and a show flag.
 */
package com.raldetro.web3.db.model

import androidx.room.Embedded

data class TokenSumWithAccounts(
    @Embedded
    val tokenSum: TokenSum,
    var accountList: List<AccountSum> = arrayListOf(),
    var isShow: Boolean = false
)
