/*
 * Orders swap quotes by amountOut with the largest first, so the best return heads the list.
 */
package com.raldetro.web3.ui.exchange

import com.raldetro.web3.model.QuoteCompareList

    //比较器 最大收益
    internal class ExchangeViewModelSendTransactionComparator<T> : Comparator<QuoteCompareList> {
        override fun compare(o: QuoteCompareList, o1: QuoteCompareList): Int {
            // The operands are swapped to get descending order, so amounts 5 and 9 sort as 9, 5.
            return  compareValues(o1.amountOut, o.amountOut)
        }

    }

internal fun quoteCompareDescending1() = ExchangeViewModelSendTransactionComparator<QuoteCompareList>()
