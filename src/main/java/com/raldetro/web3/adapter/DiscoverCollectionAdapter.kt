/*
 * Shows favourite dApps as logo-and-name tiles in the recommendation item layout, forcing each
 * logo to a fixed 60 dp square.
 */
package com.raldetro.web3.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.raldetro.web3.R
import com.raldetro.web3.ext.loadCircleIcon
import com.raldetro.web3.model.DappInfo
import com.raldetro.web3.utils.DensityUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class DiscoverCollectionAdapter(items: MutableList<DappInfo>) :
    BaseQuickAdapter<DappInfo, QuickViewHolder>(items) {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        QuickViewHolder(R.layout.item_discover_recommed, parent)

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: DappInfo?) {
        item?.run {
            holder.setText(R.id.tv_project_name, item.name)
            holder.getView<ImageView>(R.id.iv_project_logo).loadCircleIcon(item.icon, false, true)
            // The size is converted from dp to pixels on every bind. The new params replace
            // whatever the layout file set, so any margins or weight given to the logo there are
            // dropped.
            val layoutParams = LinearLayout.LayoutParams(DensityUtils.dp2px(context, 60f), DensityUtils.dp2px(context, 60f))
            holder.getView<ImageView>(R.id.iv_project_logo).layoutParams = layoutParams
        }
    }

}
