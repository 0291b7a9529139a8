/*
 * A list adapter for choosing a chain, which marks exactly the rows whose chain index equals the
 * stored selection. Each row gets its name and logo from ChainUtils by chain index, plus a check
 * or normal icon. setSelectChainIndex replaces the stored index and rebinds every row, so the old
 * and new selections both update.
 */
package com.raldetro.web3.ui.dialog

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.raldetro.web3.R
import com.raldetro.web3.db.model.WalletChain
import com.raldetro.web3.ext.loadChainIcon
import com.raldetro.web3.utils.ChainUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class SelectChainAdapter(items: List<WalletChain>, private var selectChainIndex: Int) :
    BaseQuickAdapter<WalletChain, QuickViewHolder>(items) {

    /**
     * A null item leaves the row's views untouched.
     */
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: WalletChain?) {
        item?.let {
            holder.setText(R.id.tv_chain_type, ChainUtils.getChainName(it.chainIndex))
                .setImageResource(
                    R.id.selectIv,
                    if (item.chainIndex == selectChainIndex) R.mipmap.select_check_icon else R.mipmap.select_normal_icon
                )
            holder.getView<ImageView>(R.id.chainLogo).loadChainIcon(it.chainIndex, ChainUtils.getChainLogo(it.chainIndex))
        }
    }

    fun setSelectChainIndex(chainIndex: Int) {
        this.selectChainIndex = chainIndex
        // A full refresh is used because both the previously selected row and the new one need
        // their icons changed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        // Every view type inflates the same row layout.
        return QuickViewHolder(R.layout.item_v_select_chain, parent)
    }
}
