/*
 * Binds each Chain into an item_chain_list row with its name and an icon from loadChainIcon. Here
 * loadChainIcon gets the chain's own chainIndex together with chainLogo.
 */
package com.raldetro.web3.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.raldetro.web3.R
import com.raldetro.web3.db.model.Chain
import com.raldetro.web3.ext.loadChainIcon
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class SelectChainAdapter(items:MutableList<Chain>): BaseQuickAdapter<Chain, QuickViewHolder>(items) {


    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: Chain?) {
        item?.apply {
            // setText returns the holder, so the icon lookup chains directly off it inside the
            // same null guard.
            holder.setText(R.id.tv_chain_type,name)
                  .getView<ImageView>(R.id.chainLogo).loadChainIcon(chainIndex,chainLogo)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_chain_list,parent)
    }
}
