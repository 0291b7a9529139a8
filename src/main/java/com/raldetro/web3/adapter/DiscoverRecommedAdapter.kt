/*
 * Binds DappInfo entries into item_discover_recommed cells that show only the project name and its
 * logo, with no intro text as the popular list has.
 */
package com.raldetro.web3.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.raldetro.web3.R
import com.raldetro.web3.ext.loadImg
import com.raldetro.web3.model.DappInfo
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class DiscoverRecommedAdapter(items: MutableList<DappInfo>) :
    BaseQuickAdapter<DappInfo, QuickViewHolder>(items) {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_discover_recommed, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: DappInfo?) {
        item?.apply {
            holder.setText(R.id.tv_project_name, name)
            // The logo goes through loadImg with 20f and true as its extra arguments, rather than
            // the loadCircleIcon used by the popular list.
            holder.getView<ImageView>(R.id.iv_project_logo).loadImg(
                icon,
                20f,
                true
            )
        }
    }
}
