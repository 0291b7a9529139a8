/*
 * Fills item_account_list rows from AccountSum entries with the account name, address, balance,
 * currency balance and derivation name.
 */
package com.raldetro.web3.adapter

import android.content.Context
import android.view.ViewGroup
import com.raldetro.web3.R
import com.raldetro.web3.db.model.AccountSum
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class AccountListAdapter(items: List<AccountSum>) :
    BaseQuickAdapter<AccountSum, QuickViewHolder>(items) {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_account_list, parent)
    }

    /**
     * The derivation name is shown only when account.chainIndex is 0 and is hidden for any other
     * index. The divider is hidden on the last row, so with 3 items the row at position 2 has
     * none.
     */
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: AccountSum?) {
        holder.setText(R.id.tv_account_name, item?.account?.accountName)
            .setText(R.id.tv_account_address, item?.account?.accountAddress)
            .setText(R.id.tv_balance, item?.getAccountBalance())
            .setText(R.id.tv_balance_usd, item?.getCurrencyBalance())
            .setText(R.id.tv_derivationName, item?.account?.derivationName)
            .setGone(R.id.tv_derivationName, item!!.account.chainIndex != 0)
            .setGone(R.id.line, position == items.size - 1)
    }
}
