/*
 * Recomputes each stored wallet's total USD balance from its tokens, saves it through
 * BalanceSumHelper, then returns the helper's balance data.
 */
package com.raldetro.web3.ui.home

import com.raldetro.web3.MyApp
import com.raldetro.web3.db.model.BalanceSum
import com.raldetro.web3.helper.BalanceSumHelper
import com.raldetro.web3.utils.BigDecimalUtils

suspend fun balanceSumRequest(): List<BalanceSum> {
    var walletList = MyApp.appDatabase?.walletDao()!!.getWalletList()
    for (i in walletList.indices) {
        var totalBalance = 0.0
        // Tokens are grouped by contract address and chain index, so each group adds its summed
        // available balance once.
        var list = MyApp.appDatabase?.tokenDao()!!.getTokenListAllGroupToContractAddressAndChainIndex(
            walletList[i].id!!
        )
        list.forEach {
            var balance = it.token.getCurrencyBalance(
                it.sumAvailableBalance, currency = "USD", unitIsGone = true
            )
            // Each addition goes through BigDecimalUtils on strings and is converted back to
            // Double for the next step.
            totalBalance = BigDecimalUtils.add(totalBalance.toString(), balance).toDouble()
        }
        // A wallet with no tokens is saved with a total of 0.0.
        walletList[i].totalBalance = totalBalance
        BalanceSumHelper.addOrUpdateBalance(walletList[i])
    }
    return BalanceSumHelper.getBalanceData()
}
