/*
 * Shows a list of expandable title and content entries, where each item's isExpand flag decides
 * both whether the content is shown and which arrow is drawn.
 */
package com.raldetro.web3.adapter

import android.content.Context
import android.view.ViewGroup
import com.raldetro.web3.R
import com.raldetro.web3.model.CustomDesc
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class CustomDescAdapter(items: MutableList<CustomDesc>) :
    BaseQuickAdapter<CustomDesc, QuickViewHolder>(items) {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        QuickViewHolder(R.layout.item_custom_desc, parent)

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: CustomDesc?) {
        item?.run {
            holder.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_content, item.content)
                .setGone(R.id.tv_content, !item.isExpand)
                .setImageResource(
                    R.id.expandIv,
                    if (item.isExpand) R.mipmap.up_gray_arrow else R.mipmap.down_gray_arrow
                )
        }
    }

}
