/*
 * Orders quote entries by amountOut from largest to smallest, casting each compared item to
 * QuoteCompareList.
 */
package com.raldetro.web3.ui.exchange

import com.raldetro.web3.model.QuoteCompareList

class AmountOutDescendingComparator<T> :
    Comparator<T> {
    override fun compare(a: T, b: T): Int {
        // Putting b before a reverses the natural order, which gives the descending result.
        return compareValues(
            (b as QuoteCompareList).amountOut,
            (a as QuoteCompareList).amountOut
        )
    }
}

fun quoteCompareDescending2() = AmountOutDescendingComparator<QuoteCompareList>()
