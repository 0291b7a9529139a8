/*
 * Binds saved dApp entries to collection rows: name, circular logo, a collected or not-collected
 * icon, and a synopsis picked by the stored app language.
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

class CollectionAdapter(items: MutableList<DappInfo>) :
    BaseQuickAdapter<DappInfo, QuickViewHolder>(items) {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        QuickViewHolder(R.layout.item_collection, parent)

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: DappInfo?) {
        item?.run {
            holder.setText(R.id.tv_name, item.name)
                .setImageResource(R.id.collectIv,if(item.collectd==0) R.mipmap.ic_no_collection else R.mipmap.ic_collection)
            holder.getView<ImageView>(R.id.iv_Logo).loadCircleIcon(item.icon, false, true)
            // The language must equal zh exactly to show the Chinese synopsis; every other value
            // falls back to the English one.
            if (MMKVUtils.getLanguage() == "zh") {
                holder.setText(R.id.tv_intro, item.cnSynopsis)
            } else {
                holder.setText(R.id.tv_intro, item.enSynopsis)
            }
        }
    }

}
