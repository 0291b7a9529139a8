/*
 * Orders items by the given comparator and breaks its ties by TokenContract sort values, so T must
 * be TokenContract.
 */
package com.raldetro.web3.ui.exchange

import com.raldetro.web3.model.TokenContract

class SortThenByComparator<T>(private val thenBy: Comparator<T?>) : Comparator<T?> {
    override fun compare(o1: T?, o2: T?): Int {

        val x =  thenBy.compare(o1, o2)

        return if (x == 0) compareValues(
            (o1 as TokenContract).sort,
            (o2 as TokenContract).sort
        ) else x
    }
}
