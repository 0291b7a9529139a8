/*
 * Binds each wallet token row: its symbol, balances, price, token and chain icons, and a small
 * trend line chart from TokenSumWithTrend. A shared isAssetShow flag decides whether the balance
 * texts show real values or a mask. Calling updateAssetShow changes that flag and rebinds every
 * row.
 */
package com.raldetro.web3.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView

import com.raldetro.web3.R
import com.raldetro.web3.db.model.TokenSumWithTrend
import com.raldetro.web3.ext.loadChainIcon
import com.raldetro.web3.ext.loadTokenIcon
import com.raldetro.web3.utils.ChainUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.github.mikephil.charting.charts.LineChart

class HomeWalletAdapter(
    list: MutableList<TokenSumWithTrend>,
    private var isAssetShow: Boolean = true
) : BaseQuickAdapter<TokenSumWithTrend, QuickViewHolder>(list) {

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        trendWithSum: TokenSumWithTrend?
    ) {
        // Null items bind nothing, so a recycled holder keeps whatever the previous bind left in
        // it.
        trendWithSum?.let {
            // Both balance lines are worked out from the summed available and freeze balances.
            // When hidden they become "****", but the price line is always shown.
            holder.setText(R.id.tv_symbol, it.tokenSum.token.symbol)
                .setText(
                    R.id.tv_balance,
                    if (isAssetShow) it.tokenSum.token.getTokenBalance(it.tokenSum.sumAvailableBalance,it.tokenSum.sumFreezeBalance) else "****"
                )
                .setText(
                    R.id.tv_balance_usd,
                    if (isAssetShow) it.tokenSum.token.getCurrencyBalance(it.tokenSum.sumAvailableBalance, it.tokenSum.sumFreezeBalance) else "****"
                )
                .setText(R.id.tv_price, it.tokenSum.token.tokenPrice)

            holder.getView<ImageView>(R.id.tokenLogo).loadTokenIcon(it.tokenSum.token.logo)
            // The chain logo receives both the chain index and a logo taken from ChainUtils for
            // that same index.
            holder.getView<ImageView>(R.id.chainLogo)
                .loadChainIcon(
                    it.tokenSum.token.chainIndex,
                    ChainUtils.getChainLogo(it.tokenSum.token.chainIndex)
                )
            val lineChart = holder.getView<LineChart>(R.id.sl_line)
            // The chart is filled with this row's trend data again on every bind, so a recycled
            // chart never shows another token's line.
            BindAdapter.chartReTimeData(lineChart, it.trend)

            // Touch is turned off so the sparkline cannot intercept taps or scrolls meant for the
            // list.
            lineChart.setTouchEnabled(false)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder =
        QuickViewHolder(R.layout.item_wallet_list,parent)

    fun updateAssetShow(showFlag: Boolean) {
        this.isAssetShow = showFlag
        // Every visible row must be rebound because each row reads the flag only while it is
        // binding.
        notifyDataSetChanged()
    }
}
