/*
 * Binds Token rows into item_account_asset_list, showing the symbol, price, both balances and the
 * icon. While isAssetShow is false, both balances are masked with "****". updateAssetShow changes
 * that flag and redraws every row.
 */
package com.raldetro.web3.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.raldetro.web3.R
import com.raldetro.web3.db.model.Token
import com.raldetro.web3.ext.loadTokenIcon
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class AccountAssetAdapter(items: List<Token>, private var isAssetShow: Boolean = true) :
    BaseQuickAdapter<Token, QuickViewHolder>(items) {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_account_asset_list, parent)
    }

    /**
     * Null items are skipped. The divider is hidden only on the final row; for example, with 5
     * items it is hidden at position 4.
     */
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: Token?) {
        item?.let {
            holder.setText(R.id.tv_symbol, it.symbol)
                .setText(R.id.tv_price, it.tokenPrice)
                .setText(R.id.tv_balance_usd, if (isAssetShow) it.getCurrencyBalance() else "****")
                .setText(R.id.tv_balance, if (isAssetShow) it.getTokenBalance() else "****")
                .setGone(R.id.line, position == items.size - 1)
            holder.getView<ImageView>(R.id.symbolLogo).loadTokenIcon(it.logo)

        }
    }


    /**
     * notifyDataSetChanged rebinds all rows because the text of every row depends on this flag.
     */
    fun updateAssetShow(showFlag: Boolean) {
        this.isAssetShow = showFlag
        notifyDataSetChanged()
    }
}
