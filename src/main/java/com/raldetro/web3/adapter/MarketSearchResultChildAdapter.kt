/*
 * Binds one market row inside a chain group of search results: names, dollar price, coloured
 * signed change and a favourite icon. Tapping the favourite icon hands the Market to the hosting
 * MarketSearchActivity. Tapping the row opens KlineActivity with the Market in a "market" extra.
 * This adapter therefore needs a MarketSearchActivity context, and it is created by
 * MarketSearchResultParentAdapter for each group.
 */
package com.raldetro.web3.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.raldetro.web3.R
import com.raldetro.web3.ext.loadTokenIcon
import com.raldetro.web3.model.Market
import com.raldetro.web3.ui.market.KlineActivity
import com.raldetro.web3.ui.market.MarketSearchActivity
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class MarketSearchResultChildAdapter(list: List<Market>) :
    BaseQuickAdapter<Market, QuickViewHolder>(list) {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: Market?) {
        item?.let {
            holder.setText(R.id.tv_token_name, it.currencyShortName)
                .setText(R.id.tv_full_name, it.currencyFullName)
                .setText(R.id.tv_price, "$" + it.price)
                .setText(
                    R.id.tv_change, if (it.change.toDouble() >= 0) {
                        "+${it.change.abs()}%"
                    } else {
                        "-${it.change.abs()}%"
                    }
                )
                .setTextColor(
                    R.id.tv_change, if (it.change.toDouble() >= 0) {
                        // Colours are resolved here into ints, whereas MarketListAdapter passes
                        // resource ids instead.
                        ContextCompat.getColor(context, R.color.kline_color_green)
                    } else {
                        ContextCompat.getColor(context, R.color.kline_color_red)
                    }
                )
                .setImageResource(R.id.collectIv, if (it.collectd == 0) {
                    // Only collectd == 0 shows the grey icon. Any other value shows the selected
                    // icon.
                    R.mipmap.collect_gray_icon
                } else {
                    R.mipmap.collet_select_icon
                })
            //设置图片
            holder.getView<ImageView>(R.id.tokenLogo).loadTokenIcon(it.icon)
            // The listener is replaced on each bind, so a recycled holder acts on the Market it
            // currently shows.
            holder.getView<ImageView>(R.id.collectIv).setOnClickListener { view ->
                (context as MarketSearchActivity).marketCollect(it)
            }
            holder.getView<RelativeLayout>(R.id.itemView).setOnClickListener { _ ->
                context.startActivity(Intent(context, KlineActivity::class.java).apply {
                    putExtras(Bundle().apply {
                        putParcelable(
                            "market",
                            it
                        )
                    })
                })
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder =
        QuickViewHolder(R.layout.item_market_search_result_child,parent)
}
