/*
 * Wraps a comparator, and when that comparator reports a tie it orders the two items by
 * availableBalance from highest to lowest.
 */
package com.raldetro.web3.ui.exchange

import com.raldetro.web3.model.TokenContract

class ThenByDescendingBalanceComparator<T>(
    private val thenByDescending: Comparator<T>
) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val first = thenByDescending.compare(a, b)
        // The cast to TokenContract happens only when there is a tie.
        return if (first == 0) compareValues((b as TokenContract).availableBalance, (a as TokenContract).availableBalance) else first
    }
}
