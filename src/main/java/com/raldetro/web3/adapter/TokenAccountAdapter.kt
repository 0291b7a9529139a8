/*
 * Binds AccountSum rows into item_token_account views for a BaseQuickAdapter list. Each row shows
 * the account name, the address, a balance built by getAccountBalance from availableBalance, and a
 * currency value from getCurrencyBalance. A null item returns before any view is touched.
 */
package com.raldetro.web3.adapter

import android.content.Context
import android.view.ViewGroup
import com.raldetro.web3.R
import com.raldetro.web3.db.model.AccountSum
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class TokenAccountAdapter(list: MutableList<AccountSum>) :
    BaseQuickAdapter<AccountSum, QuickViewHolder>(list) {


    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: AccountSum?) {
        if (null == item) return
        // The separator line is hidden only on the final position: with 3 items, position 2 hides
        // it, and positions 0 and 1 keep it visible.
        holder.setText(R.id.tv_account_name, item.account.accountName)
            .setText(R.id.tv_address, item.account.accountAddress)
            .setText(R.id.tv_balance, item.getAccountBalance(item.availableBalance))
            .setText(R.id.tv_balance_usd, item.getCurrencyBalance())
            .setGone(
                R.id.line,
                position == items.size - 1
            )

    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_token_account, parent)
    }


}
