package com.raldetro.web3.adapter

import android.content.Context
import android.view.ViewGroup
import com.raldetro.web3.R
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

/**
 * Task rows of the points task centre (item_integral_task_center). An empty entry keeps the
 * layout's own task text.
 */
class IntegralTaskCenterAdapter(list: MutableList<String>) :
    BaseQuickAdapter<String, QuickViewHolder>(list) {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: String?) {
        if (!item.isNullOrEmpty()) {
            holder.setText(R.id.tv_task_name, item)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_integral_task_center, parent)
    }
}
