/*
 * Binds UsdtSwapRecordList rows into item_usdt_swap_record views. Each row shows the swapped and
 * received amounts, the update time, a chain-prefixed receive address and a colored status label.
 * The separator line is hidden only under the last row, judged against the current size of items;
 * with 4 items, only position 3 hides it.
 */
package com.raldetro.web3.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.raldetro.web3.R
import com.raldetro.web3.ext.formatAddress
import com.raldetro.web3.model.UsdtSwapRecordList
import com.raldetro.web3.utils.ChainUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class UsdtSwapRecordAdapter(list: MutableList<UsdtSwapRecordList>) :
    BaseQuickAdapter<UsdtSwapRecordList, QuickViewHolder>(list) {

    override fun onBindViewHolder(
        holder: QuickViewHolder, position: Int, item: UsdtSwapRecordList?
    ) {
        if (item == null) return

        // The chain name always comes from the fixed index 20000714, not from the item, so every
        // row shows the same chain name before the shortened receiveAddress.
        holder.setText(R.id.tv_ticket_value, item.swapAmount)
            .setText(R.id.tv_usdt_value, item.receiveAmount)
            .setText(R.id.tv_time, item.updated)
            .setText(
                R.id.tv_address,
                ChainUtils.getChainName(20000714) + ":" + formatAddress(
                    item.receiveAddress
                )
            ).setGone(R.id.line,items.size-1==position)

        // Statuses 0, 1 and 2 each set their own text and color. Any other value leaves tv_state
        // as it was from that view's previous binding.
        when(item.status) {

            0 -> {
                holder.setText(R.id.tv_state, context.getString(R.string.discover_usdt_swap_status_1))
                    .setTextColor(R.id.tv_state,ContextCompat.getColor(context,R.color.color_F77D1A))
            }
            1 -> {
                holder.setText(R.id.tv_state, context.getString(R.string.discover_usdt_swap_status_2))
                    .setTextColor(R.id.tv_state,ContextCompat.getColor(context,R.color.color_17bb73))
            }
            2 -> {
                holder.setText(R.id.tv_state, context.getString(R.string.discover_usdt_swap_status_3))
                    .setTextColor(R.id.tv_state,ContextCompat.getColor(context,R.color.color_red))
            }
        }

    }

    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_usdt_swap_record, parent)
    }

}
