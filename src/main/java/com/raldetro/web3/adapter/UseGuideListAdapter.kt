/*
 * Binds UseGuide rows into item_use_first views, setting only tv_title from name. No other field
 * of the item is read, and a null item returns without touching the row.
 */
package com.raldetro.web3.adapter

import android.content.Context
import android.view.ViewGroup
import com.raldetro.web3.R
import com.raldetro.web3.model.UseGuide
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class UseGuideListAdapter(list: MutableList<UseGuide>) :
    BaseQuickAdapter<UseGuide, QuickViewHolder>(list) {


    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: UseGuide?) {
        if (null == item) return
        holder.setText(R.id.tv_title, item.name)

    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_use_first, parent)
    }


}
