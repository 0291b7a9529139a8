/*
 * Fills each item_swap_token row from a TokenContract with the token symbol, a secondary line,
 * balances, a favourite icon and the token and chain logos. BaseQuickAdapter calls
 * onCreateViewHolder to inflate the row and onBindViewHolder to fill it, and a null item leaves
 * the row as it was.
 */
package com.raldetro.web3.ui.dialog

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.raldetro.web3.R
import com.raldetro.web3.ext.formatAddress
import com.raldetro.web3.ext.loadChainIcon
import com.raldetro.web3.ext.loadTokenIcon
import com.raldetro.web3.model.TokenContract
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class SelectSwapTokenAdapter(items: List<TokenContract>) : BaseQuickAdapter<TokenContract, QuickViewHolder>(items) {
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: TokenContract?) {
        item?.let {
            holder.setText(R.id.tv_token_name, it.currencyShortName)
                .setText(
                    R.id.tv_full_name,
                    if (!it.swapContractAddress.isNullOrEmpty()) {
                        it.chainName
                    } else {
                        it.contractAddress.formatAddress()
                    }
                )
                .setText(R.id.tv_balance, it.availableBalance_2)
                .setText(R.id.tv_balance_usd, "$" + it.usdBalance)
                .setImageResource(
                    R.id.collectIv,
                    if (item.collectd == 0) {
                        R.mipmap.collect_gray_icon
                    } else {
                        R.mipmap.collet_select_icon
                    }
                )
            holder.getView<ImageView>(R.id.tokenLogo).loadTokenIcon(it.icon)
            // The chain logo is resolved from both chainIndex and chainIcon.
            holder.getView<ImageView>(R.id.chainLogo).loadChainIcon(it.chainIndex, it.chainIcon)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_swap_token, parent)
    }

}
