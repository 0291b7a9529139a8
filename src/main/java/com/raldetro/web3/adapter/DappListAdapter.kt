/*
 * Shows dApps with name, logo, collected icon, a synopsis chosen by the stored language, and a row
 * of tag chips built from a comma-separated tag string. The tag views are rebuilt on every bind,
 * because recycled holders still carry the chips of the item they showed before.
 */
package com.raldetro.web3.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.raldetro.web3.R
import com.raldetro.web3.ext.loadCircleIcon
import com.raldetro.web3.model.DappInfo
import com.raldetro.web3.utils.MMKVUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class DappListAdapter(items: MutableList<DappInfo>) :
    BaseQuickAdapter<DappInfo, QuickViewHolder>(items) {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        QuickViewHolder(R.layout.item_dapp_list, parent)

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: DappInfo?) {
        item?.run {
            holder.setText(R.id.tv_name, item.name)
                .setImageResource(R.id.collectIv,if(item.collectd==0) R.mipmap.ic_no_collection else R.mipmap.ic_collection)
            holder.getView<ImageView>(R.id.iv_Logo).loadCircleIcon(item.icon, false, true)
            if (MMKVUtils.getLanguage() == "zh") {
                holder.setText(R.id.tv_intro, item.cnSynopsis)
            } else {
                holder.setText(R.id.tv_intro, item.enSynopsis)
            }
            if (item.tag.isNullOrEmpty()) {
                holder.getView<LinearLayout>(R.id.ll_tags).visibility = View.GONE
            } else {
                holder.getView<LinearLayout>(R.id.ll_tags).visibility = View.VISIBLE
                // Splits on bare commas without trimming, so DeFi,NFT gives two chips, a, b gives
                // a second chip with a leading space, and a trailing comma adds an empty chip.
                val list: List<String> = item.tag?.split(",")!!
                holder.getView<LinearLayout>(R.id.ll_tags).removeAllViews()
                list.forEach {
                    // Inflating with a null parent ignores the root layout attributes of the tag
                    // layout, so addView gives each chip default layout parameters.
                    val tagView: View = View.inflate(context, R.layout.item_dapp_tag, null)
                    tagView.findViewById<TextView>(R.id.tv_tag).text = it
                    holder.getView<LinearLayout>(R.id.ll_tags).addView(tagView)
                }
            }
        }
    }

}
