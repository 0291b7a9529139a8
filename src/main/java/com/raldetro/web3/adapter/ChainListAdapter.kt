/*
 * Shows a list of chains, each with its name, logo and a check mark that is on only when the chain
 * also appears in the wallet's selected-chain list. The selected list is held apart from the
 * adapter's items and is replaced through its setter, which redraws every row. Each bind then
 * looks up the row's chain in that list by chainIndex.
 */
package com.raldetro.web3.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.raldetro.web3.R
import com.raldetro.web3.db.model.Chain
import com.raldetro.web3.db.model.WalletChain
import com.raldetro.web3.ext.loadChainIcon
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class ChainListAdapter(items: List<Chain>) :
    BaseQuickAdapter<Chain, QuickViewHolder>(items) {

    /**
     * Starts empty, so until the setter is called every row shows the unchecked icon.
     */
    private var walletSelectChainList = mutableListOf<WalletChain>()

    fun setWalletSelectChainList(walletSelectChainList: MutableList<WalletChain>) {
        this.walletSelectChainList = walletSelectChainList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        QuickViewHolder(R.layout.item_chain_list, parent)

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: Chain?) {
        item?.run {
            val existChain  = walletSelectChainList.find {
                it.chainIndex == item.chainIndex
            }
            holder.setText(R.id.tv_chain_type, item.name)
                .setImageResource(R.id.selectIv,if( existChain!=null) R.mipmap.select_check_icon else R.mipmap.select_normal_icon)
            holder.getView<ImageView>(R.id.chainLogo).loadChainIcon(this.chainIndex,this.chainLogo)
        }
    }

    override fun onItemChildClick(v: View, position: Int) {
        super.onItemChildClick(v, position)
    }

}
