/*
 * Shows feedback image strings in item_feedback_grid_img cells, loading each through loadUploadImg
 * with 8f and toggling a delete icon per entry.
 */
package com.raldetro.web3.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.raldetro.web3.R
import com.raldetro.web3.ext.loadUploadImg
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class FeedbackGridImgAdapter(items: MutableList<String>) :
    BaseQuickAdapter<String, QuickViewHolder>(items) {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder = QuickViewHolder(R.layout.item_feedback_grid_img, parent)

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: String?
    ) {
        item?.apply {
            holder.getView<ImageView>(R.id.imgView).loadUploadImg(this, 8f)
            // An empty string entry still reaches loadUploadImg but hides deleteIv, so a list of
            // ["a.jpg", ""] shows the delete icon only on the first cell.
            holder.setGone(
                R.id.deleteIv,
                item.length == 0
            )
        }

    }
}
