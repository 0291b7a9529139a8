/*
 * Sorts by usdBalance parsed as a number, largest first. Text that cannot be parsed becomes null
 * and sorts last.
 */
package com.raldetro.web3.ui.exchange

import com.raldetro.web3.model.TokenContract

class UsdBalanceDescendingComparator : Comparator<TokenContract> {
    override fun compare(o1: TokenContract, o2: TokenContract): Int {
        return compareValuesBy(o2, o1) {
            it.usdBalance.toDoubleOrNull()
        }
    }
}
