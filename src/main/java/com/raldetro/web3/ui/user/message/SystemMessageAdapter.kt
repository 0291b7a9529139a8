/*
 * Binds each SysNotice from the given list into an item_sys_notice_center row, setting its title,
 * content and created text.
 */
package com.raldetro.web3.ui.user.message

import android.content.Context
import android.view.ViewGroup
import com.raldetro.web3.R
import com.raldetro.web3.model.SysNotice
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class SystemMessageAdapter(items: List<SysNotice>) :
    BaseQuickAdapter<SysNotice, QuickViewHolder>(items) {


    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: SysNotice?) {
        // The safe calls let a null item through without dereferencing it; each field then becomes
        // null.
        holder.setText(R.id.tv_title, item?.title)
            .setText(R.id.tv_content, item?.content)
            .setText(R.id.tv_time, item?.created)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int):
            QuickViewHolder {
        return QuickViewHolder(R.layout.item_sys_notice_center, parent)
    }
}
