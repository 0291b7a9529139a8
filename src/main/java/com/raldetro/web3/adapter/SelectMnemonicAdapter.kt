/*
 * Shows a list of strings numbered from 1, checking each against the entry at the same position in
 * keys. A match gets a white background and a hidden delete icon, and a mismatch gets a red
 * background and a visible delete icon.
 */
package com.raldetro.web3.adapter

import android.content.Context
import android.view.ViewGroup
import com.raldetro.web3.R
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class SelectMnemonicAdapter(items:MutableList<String>,keys: MutableList<String>): BaseQuickAdapter<String, QuickViewHolder>(items) {
    private var keys = keys
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: String?) {
        holder.setText(R.id.tv_text,item)
            .setText(R.id.tv_number,(position+1).toString())
            .setVisible(R.id.deleteIv,keys[position] != item)
            .setBackgroundResource(R.id.itemView, if (keys[position] != item)  R.drawable.bg_solid_red_7dp else R.drawable.bg_solid_white_7dp)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_select_mnemonic,parent)
    }
}
