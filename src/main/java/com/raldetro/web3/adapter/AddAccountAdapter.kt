/*
 * Binds AccountSum entries to item_add_account rows with the name, address, balance followed by
 * the symbol, the currency balance, and an icon loaded from the account's ownerAddress.
 */
package com.raldetro.web3.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.raldetro.web3.R
import com.raldetro.web3.db.model.AccountSum
import com.raldetro.web3.ext.loadAccountIcon
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class AddAccountAdapter(items: List<AccountSum>) :
    BaseQuickAdapter<AccountSum, QuickViewHolder>(items) {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_add_account, parent)
    }

    /**
     * Null items are skipped. The balance text joins getAccountBalance and symbol with one space,
     * so a balance of "1.5" with symbol "ABC" reads "1.5 ABC".
     */
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: AccountSum?) {
        item?.let {
            holder.setText(R.id.tv_account_name, it.account.accountName)
                .setText(R.id.tv_account_address, it.account.accountAddress)
                .setText(R.id.tv_balance, it.getAccountBalance() + " " + it.symbol)
                .setText(R.id.tv_balance_usd, it.getCurrencyBalance())
            holder.getView<ImageView>(R.id.accountLogo).loadAccountIcon(it.account.ownerAddress)
        }
    }

}
