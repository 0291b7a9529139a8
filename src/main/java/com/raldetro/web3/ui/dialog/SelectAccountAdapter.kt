/*
 * Binds account rows for a list of AccountSum in a selection dialog. Each row shows the account
 * name, address and summed balance, and it marks the account whose owner address matches the
 * token's. Every row also shows the wallet's logo, which is the same for all of them.
 */
package com.raldetro.web3.ui.dialog

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView

import com.raldetro.web3.R
import com.raldetro.web3.db.model.AccountSum
import com.raldetro.web3.db.model.Token
import com.raldetro.web3.db.model.Wallet
import com.raldetro.web3.ext.loadWalletLogo
import com.raldetro.web3.utils.CoinConvertUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class SelectAccountAdapter(
    items: List<AccountSum>,
    private var token: Token,
    private var wallet: Wallet,
) :
    BaseQuickAdapter<AccountSum, QuickViewHolder>(items) {

    /**
     * A null item skips binding and leaves the recycled row showing whatever it held before.
     */
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: AccountSum?) {
        item?.let {
            // The selection mark compares owner addresses ignoring case, so "0xAb" and "0xab" both
            // count as the token's account.
            holder.setText(R.id.tv_account_name, item.account.accountName)
                .setText(R.id.tv_account_address, item.account.accountAddress)
                .setText(
                    R.id.tv_balance_usd,
                    CoinConvertUtils.sumAccountBalance(item.availableBalance)
                )
                .setVisible(
                    R.id.selectIv,
                    item.account.ownerAddress.equals(token.ownerAddress, true)
                )

            holder.getView<ImageView>(R.id.walletLogo).loadWalletLogo(wallet.walletLogo)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_dialog_wallet_list, parent)
    }

}
