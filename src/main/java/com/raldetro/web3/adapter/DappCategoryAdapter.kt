/*
 * Shows the dApps of a category with name, circular logo and a synopsis chosen by the stored
 * language: zh gives the Chinese text and any other value gives the English.
 */
package com.raldetro.web3.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.raldetro.web3.R
import com.raldetro.web3.ext.loadCircleIcon
import com.raldetro.web3.model.DappInfo
import com.raldetro.web3.utils.MMKVUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class DappCategoryAdapter(items: MutableList<DappInfo>) :
    BaseQuickAdapter<DappInfo, QuickViewHolder>(items) {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        QuickViewHolder(R.layout.item_discover_popular, parent)

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: DappInfo?) {
        item?.run {
            holder.setText(R.id.tv_name, item.name)
            // The icon is asserted non-null here, so an entry without an icon throws
            // NullPointerException while its row binds; the other loadCircleIcon arguments are
            // left out in this call.
            holder.getView<ImageView>(R.id.iv_project_logo).loadCircleIcon(item.icon!!)
            if (MMKVUtils.getLanguage() == "zh") {
                holder.setText(R.id.tv_intro, item.cnSynopsis)
            } else {
                holder.setText(R.id.tv_intro, item.enSynopsis)
            }
        }
    }

}
