/*
 * Shows a list of image path strings, one per item_feedback_detail_img cell, each loaded into
 * imgView through loadUploadImg with 1f as its second argument.
 */
package com.raldetro.web3.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.raldetro.web3.R
import com.raldetro.web3.ext.loadUploadImg
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class FeedbackDetailImgAdapter(items: MutableList<String>) :
    BaseQuickAdapter<String, QuickViewHolder>(items) {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder = QuickViewHolder(R.layout.item_feedback_detail_img, parent)

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: String?
    ) {
        // A null entry loads nothing, so the recycled cell keeps whatever image it showed before.
        item?.apply {
            holder.getView<ImageView>(R.id.imgView).loadUploadImg(this, 1f)

        }

    }
}
