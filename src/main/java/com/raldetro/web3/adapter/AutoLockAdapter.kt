/*
 * Lists lock-time labels and shows a check mark on the row whose matching valueList entry equals
 * selectLockTime.
 */
package com.raldetro.web3.adapter

import android.content.Context
import android.view.ViewGroup
import com.raldetro.web3.R
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class AutoLockAdapter(
    items: MutableList<String>,
    private val valueList: MutableList<Int>,
    private var selectLockTime: Int
) :
    BaseQuickAdapter<String, QuickViewHolder>(items) {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: String?) {
        if (item != null) {
            // items and valueList are read with the same position, so valueList must hold at least
            // as many entries as items.
            holder.setText(R.id.tv_currency, item)
                .setVisible(R.id.selectIv, valueList[position] == selectLockTime)
        }
    }

    fun setSelectLockTime(selectLockTime: Int) {
        this.selectLockTime = selectLockTime
        // A full refresh is used because both the old and the new selected rows must be rebound.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_currency, parent)
    }
}
