/*
 * Shows past search strings, one per row, and shortens long ones for display.
 */
package com.raldetro.web3.adapter

import android.content.Context
import android.view.ViewGroup

import com.raldetro.web3.R
import com.raldetro.web3.utils.StringUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class MarketSearchHistoryAdapter(list: MutableList<String>) : BaseQuickAdapter<String, QuickViewHolder>(list){
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: String?) {
        item?.let {
            // Only strings longer than 16 characters go through StringUtils.getAddress. A
            // 16-character entry is shown as it is, and a 17-character one is shortened.
            holder.setText(
                R.id.tv_token_name,
                if (it.length > 16) StringUtils.getAddress(it) else it
            )
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder =
        QuickViewHolder(R.layout.item_market_search_history,parent)
}
