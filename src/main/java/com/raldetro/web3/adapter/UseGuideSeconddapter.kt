/*
 * Binds UseGuide rows into item_use_second views, filling tv_title from title and tv_content from
 * synopsis, whereas UseGuideListAdapter reads name instead. A null item returns before any view is
 * touched, leaving the row as it was.
 */
package com.raldetro.web3.adapter

import android.content.Context
import android.view.ViewGroup
import com.raldetro.web3.R
import com.raldetro.web3.model.UseGuide
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class UseGuideSeconddapter(list: MutableList<UseGuide>) :
    BaseQuickAdapter<UseGuide, QuickViewHolder>(list) {


    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: UseGuide?) {
        if (null == item) return
        holder.setText(R.id.tv_title, item.title)
            .setText(R.id.tv_content, item.synopsis)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_use_second, parent)
    }


}
