/*
 * Binds TradeRecord rows into item_trade views as buy or sell entries showing the amount, symbol,
 * value, price, address and a trade time. transactionType alone decides the label, text color,
 * sign and icon. Exactly "buy" gives the buy set, and any other value, null included, gives the
 * sell set. Value and price are shown as a dollar sign prefixed to the record's fields as they
 * stand, with no reformatting.
 */
package com.raldetro.web3.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.raldetro.web3.R
import com.raldetro.web3.model.TradeRecord
import com.raldetro.web3.utils.DateUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class TradeAdapter(list: MutableList<TradeRecord>) : BaseQuickAdapter<TradeRecord, QuickViewHolder>(list) {

    /**
     * Reference time passed with transactionTime to build the displayed trade time. It stays 0
     * until set. Setting it does not refresh rows already bound, so set it before the list is
     * submitted.
     */
    var sysTime: Long = 0

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: TradeRecord?) {

        if (item == null) return

        // The sign is concatenated onto symbolAmount as given. For example, a buy of 2.5 reads
        // +2.5 and a sell of 2.5 reads -2.5. The time text comes from DateUtils.getTradeTime with
        // sysTime and transactionTime.
        holder.setText(
            R.id.tv_type,
            if (item.transactionType == "buy")
                context.getString(R.string.market_buy)
            else
                context.getString(R.string.market_sell)
        ).setTextColor(
            R.id.tv_type,
            if (item.transactionType == "buy")
                ContextCompat.getColor(context, R.color.kline_color_green)
            else
                ContextCompat.getColor(context, R.color.kline_color_red)
        ).setText(
            R.id.tv_amount,
            (if (item.transactionType == "buy")
                "+"
            else
                "-")+item.symbolAmount
        ).setText(
            R.id.tv_symbol,
            item.symbol
        ).setText(
            R.id.tv_price,
            "$"+item.symbolValue
        ).setText(
            R.id.tv_symbol_price,
            "$"+item.symbolPrice
        ).setText(
            R.id.tv_address,
            item.symbolAddress
        ).setImageResource(
            R.id.typeIv,
            if (item.transactionType == "buy")
            R.mipmap.market_buy_icon
        else
            R.mipmap.market_sell_icon
        ).setText(
            R.id.tv_time,
            DateUtils.getTradeTime(sysTime,item.transactionTime)
        )

    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_trade,parent)
    }

}
