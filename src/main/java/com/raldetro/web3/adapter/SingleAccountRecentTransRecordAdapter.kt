/*
 * Shows transfer records in groups: each group row prints its time label and hosts a nested list
 * whose rows are bound by SingleAccountChildRecentTransRecordAdapter, sharing this adapter's token
 * list.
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

class SingleAccountRecentTransRecordAdapter(
    items: MutableList<GroupTransferRecord>,
    private var tokenList: MutableList<Token>
) : BaseQuickAdapter<GroupTransferRecord, QuickViewHolder>(items) {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_single_accounts_recent_trans_record, parent)
    }

    /**
     * A new child adapter and layout manager are built on every bind, so each group's inner list
     * is rebuilt when it scrolls back into view; nested scrolling is off so the inner list moves
     * with the outer one.
     */
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: GroupTransferRecord?) {
        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)
        val adapter = SingleAccountChildRecentTransRecordAdapter(item?.records!!, tokenList)
        holder.setText(R.id.tv_time, item!!.time)
        val linearLayoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = adapter
    }

    /**
     * Swapping the token list triggers a full rebind, which hands the new list to freshly created
     * child adapters.
     */
    fun setTokenList(tokenList: MutableList<Token>) {
        this.tokenList = tokenList
        notifyDataSetChanged()
    }
}
