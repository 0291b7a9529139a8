/*
 * Binds wallet rows for a selection list. The row whose id equals walletId gets a frame background
 * and the others a plain white one. walletType picks the labels: type 0 prefixes the EVM address
 * with "EVM:" and hides the key flag, type 1 shows the private-key flag, and other types show the
 * observe-wallet label.
 */
package com.raldetro.web3.ui.dialog

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.raldetro.web3.R
import com.raldetro.web3.db.model.Wallet
import com.raldetro.web3.ext.loadWalletLogo
import com.raldetro.web3.utils.CoinConvertUtils
import com.raldetro.web3.utils.StringUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class SelectWalletAdapter(items : List<Wallet>,private var walletId:String) : BaseQuickAdapter<Wallet, QuickViewHolder>(items){

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: Wallet?) {
        item?.apply {
            holder.setText(R.id.tv_wallet_name,getWalletNameStr(context))
                .setGone(R.id.tv_backup_flag,this.isBackUp)
                .setBackgroundResource(R.id.itemView,if (walletId==item.id) R.mipmap.select_wallet_frame else R.drawable.bg_solid_white_10dp)
                .setText(R.id.tv_evm_address,if (walletType != 0 ) StringUtils.getAddress(evmAddress) else "EVM:${StringUtils.getAddress(evmAddress)}")
                .setText(R.id.tv_private_key_flag,if (walletType ==1) context.getString(R.string.private_key_flag) else context.getString(R.string.observe_wallet))
                .setText(R.id.tv_wallet_balance,CoinConvertUtils.currencyUnit +totalBalance_2).setGone(R.id.tv_private_key_flag,walletType==0)

            holder.getView<ImageView>(R.id.walletLogo).loadWalletLogo(walletLogo)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_dialog_select_wallet,parent)
    }
}
