/*
 * Provides a swap-channel dialog click listener whose selection callback ignores the chosen quote.
 */
package com.raldetro.web3.ui.exchange

import com.raldetro.web3.model.QuoteCompareList
import com.raldetro.web3.ui.dialog.SelectSwapChannelDialog

class ExchangeFragmentSwapChannelPopListener internal constructor() : SelectSwapChannelDialog.OnItemClickListener {
    override fun onSelect(quoteCompare: QuoteCompareList) = Unit
}
