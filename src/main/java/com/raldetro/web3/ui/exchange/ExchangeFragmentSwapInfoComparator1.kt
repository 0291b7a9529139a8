/*
 * Orders QuoteCompareList entries by amountOut from largest to smallest, because the two arguments
 * are compared in swapped order.
 */
package com.raldetro.web3.ui.exchange

import com.raldetro.web3.model.QuoteCompareList
import kotlin.comparisons.compareValues

class ExchangeFragmentSwapInfoComparator1<T> : Comparator<Any?> {
    /**
     * For example, amounts 5 and 9 give compareValues(9, 5) > 0, so 9 sorts first. A null
     * amountOut sorts after every non-null one.
     */
    override fun compare(o: Any?, o1: Any?): Int = compareValues((o1 as QuoteCompareList).amountOut as Comparable<*>?, (o as QuoteCompareList).amountOut as Comparable<*>?) 
}
