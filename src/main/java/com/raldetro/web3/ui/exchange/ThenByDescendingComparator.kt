/*
 * Orders by the wrapped comparator first. Ties are broken by availableBalance_2 from largest to
 * smallest, because the two arguments are swapped in compareValuesBy.
 */
package com.raldetro.web3.ui.exchange

import com.raldetro.web3.model.TokenContract

class ThenByDescendingComparator(private val previous: Comparator<TokenContract>) :
    Comparator<TokenContract> {
    override fun compare(o1: TokenContract, o2: TokenContract): Int {
        val result = previous.compare(o1, o2)
        return if (result == 0) compareValuesBy(o2, o1) {
            it.availableBalance_2
        } else result
    }
}
