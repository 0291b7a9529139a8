/*
 * Shows transfer records grouped under a time heading. Each group row hosts a nested RecyclerView
 * whose child adapter receives that group's records plus the shared account list. setAccountList
 * swaps the list and rebinds every row, which builds fresh child adapters that use the new
 * accounts.
 */
package com.raldetro.web3.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raldetro.web3.R
import com.raldetro.web3.db.model.AccountSum
import com.raldetro.web3.model.GroupTransferRecord
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class MultipleAccountRecentTransRecordAdapter(items: MutableList<GroupTransferRecord>,accountList:MutableList<AccountSum>) :
    BaseQuickAdapter<GroupTransferRecord, QuickViewHolder>(items) {

    private var accountList: MutableList<AccountSum> = accountList // 外部数据

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: GroupTransferRecord?) {
        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)
        // item and its records must be non-null. A new child adapter is created on every bind.
        val adapter = MultipleAccountChildRecentTransRecordAdapter(item?.records!!,accountList)
        holder.setText(R.id.tv_time, item.time)
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // Keeps the inner list from scrolling on its own inside the outer list.
            isNestedScrollingEnabled = false
            this.adapter = adapter
        }
    }

    // 当 accountList 更新时调用
    fun setAccountList(accountList: MutableList<AccountSum>) {
        this.accountList = accountList
        notifyDataSetChanged() // 更新本地数据并刷新所有项
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_multiple_accounts_recent_trans_record, parent)
    }
}
