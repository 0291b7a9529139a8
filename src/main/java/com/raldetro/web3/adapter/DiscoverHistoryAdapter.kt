/*
 * Shows browser history as logo-and-name tiles, using the same item layout and 60 dp logo sizing
 * as the favourite dApp tiles, with the logo taken from the history entry's logoUrl.
 */
package com.raldetro.web3.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.raldetro.web3.R
import com.raldetro.web3.db.model.BrowserHistory
import com.raldetro.web3.ext.loadCircleIcon
import com.raldetro.web3.utils.DensityUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class DiscoverHistoryAdapter(items: MutableList<BrowserHistory>) :
    BaseQuickAdapter<BrowserHistory, QuickViewHolder>(items) {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        QuickViewHolder(R.layout.item_discover_recommed, parent)

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: BrowserHistory?) {
        item?.run {
            holder.setText(R.id.tv_project_name, item.name)
            holder.getView<ImageView>(R.id.iv_project_logo).loadCircleIcon(item.logoUrl, false, true)
            // Setting fresh LinearLayout params on every bind keeps the logo at 60 dp by 60 dp
            // even when the holder is recycled, and discards any margins or weight from the layout
            // file.
            val layoutParams = LinearLayout.LayoutParams(DensityUtils.dp2px(context, 60f), DensityUtils.dp2px(context, 60f))
            holder.getView<ImageView>(R.id.iv_project_logo).layoutParams = layoutParams
        }
    }

}
