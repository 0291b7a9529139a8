/*
 * Binds FeedBackDetail records into item_feedback_list rows, with the feedback text as title, the
 * created value as time, and a status label whose text and color depend on the numeric status.
 */
package com.raldetro.web3.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.raldetro.web3.R
import com.raldetro.web3.model.FeedBackDetail
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class FeedbackListAdapter(items: MutableList<FeedBackDetail>) :
    BaseQuickAdapter<FeedBackDetail, QuickViewHolder>(items) {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_feedback_list, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: FeedBackDetail?) {
        item?.apply {
            holder.setText(R.id.tv_title, feedbackContent)
                .setText(R.id.tv_time, created)
            val tv_status = holder.getView<TextView>(R.id.tv_status)
            // Status 0 alone gives the feedback_reply_type0 label in black; every other value,
            // such as 1 or 2, shows the replied label in color_878B99. Both branches set text and
            // color, so a recycled row never keeps the previous item's look.
            if (status == 0) {
                tv_status.text = context.getString(R.string.feedback_reply_type0)
                tv_status.setTextColor(ContextCompat.getColor(context, R.color.black))
            } else {
                tv_status.text = context.getString(R.string.replied)
                tv_status.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_878B99
                    )
                )
            }
        }
    }
}
