/*
 * Binds question-type strings into rows and shows the check icon only on the row at
 * selectPosition, which is fixed at construction.
 */
package com.raldetro.web3.ui.dialog

import android.content.Context
import android.view.ViewGroup
import com.raldetro.web3.R
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class FeedbackQuestionTypeAdapter(items: MutableList<String>, private var selectPosition: Int = 0) : BaseQuickAdapter<String, QuickViewHolder>(items) {


    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: String?) {
        item?.let {
            // Visibility is set on every bind, not only when true, so a recycled row drops a stale
            // check mark.
            holder.setText(R.id.tv_type, item).setVisible(R.id.selectIv, position == selectPosition)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_feedback_question_type, parent)
    }


}
