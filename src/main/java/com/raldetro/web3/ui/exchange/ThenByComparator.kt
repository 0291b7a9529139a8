/*
 * Orders by the wrapped comparator first. Only when that comparator reports a tie does it fall
 * back to ascending sort values.
 */
package com.raldetro.web3.ui.exchange

import com.raldetro.web3.model.TokenContract

class ThenByComparator(private val previous: Comparator<TokenContract>) :
    Comparator<TokenContract> {
    override fun compare(o1: TokenContract, o2: TokenContract): Int {
        val result = previous.compare(o1, o2)
        return if (result == 0) compareValuesBy(o1, o2) {
            it.sort
        } else result
    }
}
