/*
 * Lists wallets for a picker dialog, showing each wallet's name, logo and total balance prefixed
 * by the current currency unit. The wallet whose id equals walletId is drawn with a green outline.
 */
package com.raldetro.web3.ui.dialog

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.raldetro.web3.R
import com.raldetro.web3.db.model.Wallet
import com.raldetro.web3.ext.loadWalletLogo
import com.raldetro.web3.utils.CoinConvertUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class WalletListAdapter(items: MutableList<Wallet>, private var walletId: String) :
    BaseQuickAdapter<Wallet, QuickViewHolder>(items) {
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: Wallet?) {
        item?.apply {
            holder.setText(R.id.tv_wallet_name, item.getWalletNameStr(context))
                .setBackgroundResource(R.id.itemView, if (walletId == item.id) R.drawable.bg_stroke_custom_green_10dp else R.drawable.bg_solid_white_10dp)
                .setText(R.id.tv_wallet_balance, CoinConvertUtils.getCurrencyUnit() + item.totalBalance_2)
            holder.getView<ImageView>(R.id.walletLogo).loadWalletLogo(item.walletLogo)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder =
        QuickViewHolder(R.layout.item_dialog_edit_wallet, parent)
}
