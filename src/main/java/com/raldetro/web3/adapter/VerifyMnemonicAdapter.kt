package com.raldetro.web3.adapter

import android.content.Context
import android.view.ViewGroup
import com.raldetro.web3.R
import com.raldetro.web3.model.Words
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

/**
 * The shuffled mnemonic words offered for picking (item_verify_mnemonic). A picked word stays in
 * place but is dimmed until it is removed from the answer again.
 */
class VerifyMnemonicAdapter(list: MutableList<Words>) :
    BaseQuickAdapter<Words, QuickViewHolder>(list) {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: Words?) {
        if (null == item) return
        holder.setText(R.id.tv_text, item.word)
        holder.itemView.alpha = if (item.isSelect) 0.3f else 1f
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_verify_mnemonic, parent)
    }
}
