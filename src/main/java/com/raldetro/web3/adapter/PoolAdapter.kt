/*
 * Binds each Pool to a row showing base and quote names, amounts, price, subscription rate, and
 * base, quote and pool icons loaded through loadTokenIcon.
 */
package com.raldetro.web3.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.raldetro.web3.R
import com.raldetro.web3.ext.loadTokenIcon
import com.raldetro.web3.model.Pool
import com.raldetro.web3.utils.BigDecimalUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class PoolAdapter(items: MutableList<Pool>) :
    BaseQuickAdapter<Pool, QuickViewHolder>(items) {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: Pool?) {
        // A null item binds nothing, so a reused view keeps what it showed before.
        if (item != null) {
            holder.setText(R.id.tv_from_symbol, item.baseTokenName)
                .setText(R.id.tv_to_symbol, item.quoteTokenName)
                .setText(R.id.tv_from_symbol_amount, item.amount)
                .setText(R.id.tv_to_symbol_amount, BigDecimalUtils.setScale(item.quoteTokenAmount,0))
                .setText(R.id.tv_price, "$"+item.price)
                .setText(R.id.tv_rate, item.baseTokenName+":"+item.quoteTokenName+" 1:"+item.subscriptionRatio)
            holder.getView<ImageView>(R.id.fromTokenLogo).loadTokenIcon(item.baseTokenIcon)
            holder.getView<ImageView>(R.id.toTokenLogo).loadTokenIcon(item.quoteTokenIcon)
            holder.getView<ImageView>(R.id.poolLogo).loadTokenIcon(item.poolIcon)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {

        return QuickViewHolder(R.layout.item_pool, parent)
    }

}
