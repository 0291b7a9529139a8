/*
 * Binds market rows with symbol, dollar price, 24h volume and signed percentage change. The sign
 * of change chooses three things together: the "+" or "-" prefix, green or red text, and the
 * ic_zhang or ic_die arrow at the end of the text.
 */
package com.raldetro.web3.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.raldetro.web3.R
import com.raldetro.web3.ext.loadTokenIcon
import com.raldetro.web3.model.Market
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class MarketListAdapter(list: MutableList<Market>) : BaseQuickAdapter<Market, QuickViewHolder>(list) {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: Market?) {
        item?.let {
            // The price gets a literal "$" prefix.
            holder.setText(R.id.tv_symbol, it.currencyShortName)
                .setText(R.id.tv_price, "$"+it.price)
                .setText(R.id.tv_vol, it.get24TransAmount())
                .setText(R.id.tv_change,if (it.change.toDouble() >= 0) "+${it.change.abs()}%" else "-${it.change.abs()}%")
                .setTextColorRes(
                    R.id.tv_change,
                    if (it.change.toDouble() >= 0) R.color.kline_color_green else R.color.kline_color_red
                )
            // The icon is loaded from the market's icon field.
            holder.getView<ImageView>(R.id.tokenLogo).loadTokenIcon(it.icon)
            holder.getView<TextView>(R.id.tv_change).run {
                // Only the end (right) drawable is set, and it uses the adapter's context. Using
                // the same >= 0 test keeps the arrow in step with the text colour.
                if (it.change.toDouble() >= 0) this.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this@MarketListAdapter.context, R.mipmap.ic_zhang), null)
                else this.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this@MarketListAdapter.context, R.mipmap.ic_die), null)
            }


        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder =
        QuickViewHolder(R.layout.item_new_market_list,parent)
}
