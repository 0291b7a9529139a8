/*
 * Lists mnemonic words next to their one-based number, so position 0 shows "1" and position 11
 * shows "12", each in the item_mnemonic layout.
 */
package com.raldetro.web3.adapter

import android.content.Context
import android.view.ViewGroup
import com.raldetro.web3.R
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class MnemonicAdapter(items: MutableList<String>) :
    BaseQuickAdapter<String, QuickViewHolder>(items) {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: String?) {
        // A null word is passed straight to setText.
        holder.setText(R.id.tv_text, item)
            .setText(R.id.tv_number, (position + 1).toString())
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_mnemonic, parent)
    }
}
