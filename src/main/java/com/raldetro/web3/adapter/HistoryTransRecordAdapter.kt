/*
 * Binds grouped transfer records: each item_history_trans_record row shows a group's time and
 * hosts a nested RecyclerView listing that group's records. The token given to the constructor is
 * passed unchanged to every child adapter, which uses it to format amounts and to tell sends from
 * receipts.
 */
package com.raldetro.web3.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raldetro.web3.R
import com.raldetro.web3.db.model.Token
import com.raldetro.web3.model.GroupTransferRecord
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class HistoryTransRecordAdapter(items: MutableList<GroupTransferRecord>,token: Token) :
    BaseQuickAdapter<GroupTransferRecord, QuickViewHolder>(items) {
    private var token:Token = token
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_history_trans_record, parent)
    }

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: GroupTransferRecord?
    ) {
        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)

        // The item and its records list must be non-null, or the !! throws a NullPointerException
        // before the row is bound. A fresh child adapter and LinearLayoutManager are built on
        // every bind.
        val adapter =
            HistoryTransRecordChildAdapter(
                item?.records!!,
                token
            )
        item?.apply {
            holder.setText(R.id.tv_time, time)
        }
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        //取消itemView嵌套滚动
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = adapter
    }
}
