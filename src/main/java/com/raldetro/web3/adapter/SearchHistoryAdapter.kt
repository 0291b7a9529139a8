/*
 * Binds each BrowserHistory into an item_search_history row with its name, link URL and a circular
 * logo loaded from logoUrl. A null item leaves the row as it was.
 */
package com.raldetro.web3.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.raldetro.web3.R
import com.raldetro.web3.db.model.BrowserHistory
import com.raldetro.web3.ext.loadCircleIcon
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class SearchHistoryAdapter(items:MutableList<BrowserHistory>): BaseQuickAdapter<BrowserHistory, QuickViewHolder>(items) {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: BrowserHistory?) {
        item?.apply {
            holder.setText(R.id.tv_name,name)
                  .setText(R.id.tv_link_url,linkUrl)
            // Every row passes false as the second argument of loadCircleIcon.
            holder.getView<ImageView>(R.id.logoIv).loadCircleIcon(logoUrl, false)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_search_history,parent)
    }
}
