/*
 * Lists browser history entries in the collection row layout, showing name, logo and the visited
 * link in the place of the synopsis.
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

class DappHistoryAdapter(items: MutableList<BrowserHistory>) :
    BaseQuickAdapter<BrowserHistory, QuickViewHolder>(items) {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        QuickViewHolder(R.layout.item_collection, parent)

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: BrowserHistory?) {
        item?.run {
            holder.setText(R.id.tv_name, item.name)
                .setVisible(R.id.collectIv, false)
            holder.getView<ImageView>(R.id.iv_Logo).loadCircleIcon(item.logoUrl, false, true)

            holder.setText(R.id.tv_intro, item.linkUrl)

        }
    }

}
