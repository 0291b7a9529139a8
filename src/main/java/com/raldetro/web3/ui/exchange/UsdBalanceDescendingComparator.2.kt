package com.raldetro.web3.ui.exchange

import com.raldetro.web3.model.TokenContract

/**
 * Sorts from the highest USD balance down. Values that don't parse as numbers sort last. Elements
 * must be non-null TokenContract instances.
 */
class UsdBalanceDescendingComparator<T> : Comparator<T?> {
    override fun compare(o1: T?, o2: T?): Int {
        return compareValues(
            (o2 as TokenContract).usdBalance.toDoubleOrNull(),
            (o1 as TokenContract).usdBalance.toDoubleOrNull()
        )
    }
}
