/*
 * Renders wallet chains as selectable tags, each showing the chain's name and icon. The one whose
 * chainIndex equals the held selected index is drawn with a dark background and white text. The
 * selected index lives in the adapter and is compared on every bind, so the highlight moves only
 * when setSelectChainIndex changes it and triggers a full rebind.
 */
package com.raldetro.web3.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.raldetro.web3.R
import com.raldetro.web3.db.model.WalletChain
import com.raldetro.web3.ext.color
import com.raldetro.web3.ext.loadChainIcon
import com.raldetro.web3.utils.ChainUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.ruffian.library.widget.RLinearLayout

class TagChainAdapter(items: MutableList<WalletChain>, private var selectChainIndex: Int) : BaseQuickAdapter<WalletChain, QuickViewHolder>(items) {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: WalletChain?) {
        item?.apply {
            holder.setText(R.id.tv_chain_name, ChainUtils.getChainName(chainIndex))
            val bg = holder.getView<RLinearLayout>(R.id.rl_item)
            // Selection is matched by chainIndex, not by list position. If two items share a
            // chainIndex both are highlighted, and if none matches, every tag keeps the white
            // style.
            if (chainIndex == selectChainIndex) {
                bg.helper.setBackgroundColorNormal(color(R.color.color_111111))
                holder.setTextColor(R.id.tv_chain_name,color(R.color.white))
            } else {
                bg.helper.setBackgroundColorNormal(color(R.color.white))
                holder.setTextColor(R.id.tv_chain_name,color(R.color.color_111111))
            }
            val chainLogoCi = holder.getView<ImageView>(R.id.ci_chain_logo)
            chainLogoCi.loadChainIcon(chainIndex, ChainUtils.getChainLogo(chainIndex))

        }
    }

    /**
     * Every row is rebound, not just the old and new selections, because the adapter does not
     * record which position held the previous index.
     */
    fun setSelectChainIndex(chainIndex: Int) {
        selectChainIndex = chainIndex
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
    ): QuickViewHolder = QuickViewHolder(R.layout.adapter_dialog_chain2, parent)
}
