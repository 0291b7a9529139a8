/*
 * Binds a list of DappInfo entries into item_discover_popular rows, each showing the name, a logo
 * loaded through loadCircleIcon and an intro text whose language is chosen on every bind.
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

class DiscoverPopularAdapter(items: MutableList<DappInfo>) :
    BaseQuickAdapter<DappInfo, QuickViewHolder>(items) {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_discover_popular, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: DappInfo?) {
        item?.apply {
            holder.setText(R.id.tv_name, name)
            holder.getView<ImageView>(R.id.iv_project_logo).loadCircleIcon(icon)
            // Only the exact value "zh" selects cnSynopsis; any other value, such as "zh-CN" or
            // "en", falls back to enSynopsis. Because the check runs per bind, rows rebound after
            // a language change show the new text.
            if (MMKVUtils.getLanguage() == "zh") {
                holder.setText(R.id.tv_intro, cnSynopsis)
            } else {
                holder.setText(R.id.tv_intro, enSynopsis)
            }
        }

    }

}
