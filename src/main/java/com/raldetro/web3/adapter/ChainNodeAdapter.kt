/*
 * Lists RPC nodes, each row showing the chain name for the node's chainIndex and the host of its
 * URL.
 */
package com.raldetro.web3.adapter

import android.content.Context
import android.view.ViewGroup
import com.raldetro.web3.R
import com.raldetro.web3.db.model.RpcNode
import com.raldetro.web3.utils.ChainUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import java.net.URL

class ChainNodeAdapter(items: MutableList<RpcNode>) :
    BaseQuickAdapter<RpcNode, QuickViewHolder>(items) {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        QuickViewHolder(R.layout.item_choose_chain, parent)

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: RpcNode?) {
        item?.run {
            // Parsing with java.net.URL lets the subtitle keep just the host, dropping scheme,
            // port and path; a string with no known protocol makes this constructor throw while
            // the row binds.
            val url = URL(item.url)
            holder.setText(R.id.tv_sub_title, url.host)
                .setText(R.id.tv_title, ChainUtils.getChainName(item.chainIndex))
        }
    }

}
