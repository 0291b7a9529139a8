/*
 * Lists AccountSum entries, one row per account. Each row shows the symbol, the account address
 * formatted through R.string.account, and the balance and currency balance that AccountSum
 * computes. Both icons come from the single tokenContract given to the constructor, so every row
 * shows the same token and chain logo.
 */
package com.raldetro.web3.ui.dialog

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.raldetro.web3.R
import com.raldetro.web3.db.model.AccountSum
import com.raldetro.web3.ext.loadChainIcon
import com.raldetro.web3.ext.loadTokenIcon
import com.raldetro.web3.model.TokenContract
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class SelectSwapAccountAdapter(
    items: List<AccountSum>,
    private var tokenContract: TokenContract
) : BaseQuickAdapter<AccountSum, QuickViewHolder>(items) {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: AccountSum?) {
        // Inside apply, symbol, getAccountBalance and getCurrencyBalance resolve on the
        // AccountSum. A null item leaves the row unbound.
        item?.apply {
            holder.setText(R.id.tv_token_name, symbol)
                .setText(
                    R.id.tv_address, context.getString(
                        R.string.account,
                        item.account.accountAddress
                    )
                )
                .setText(R.id.tv_balance, getAccountBalance())
                .setText(R.id.tv_balance_usd, getCurrencyBalance())

            // The icons read from tokenContract, not from the item, so they are identical on every
            // row.
            holder.getView<ImageView>(R.id.tokenLogo).loadTokenIcon(tokenContract.icon)
            holder.getView<ImageView>(R.id.chainLogo)
                .loadChainIcon(tokenContract.chainIndex, tokenContract.chainIcon)

        }
    }

    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_select_account, parent)
    }
}
