package com.raldetro.web3.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.raldetro.web3.R
import com.raldetro.web3.ext.loadChainIcon
import com.raldetro.web3.model.MarketChain
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

/**
 * Shows search results grouped by chain. Each row has the chain's name and icon, and a nested list
 * of its markets drawn by MarketSearchResultChildAdapter.
 */
class MarketSearchResultParentAdapter(list: MutableList<MarketChain>) :
    BaseQuickAdapter<MarketChain, QuickViewHolder>(list) {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: MarketChain?) {
        item?.let {
            val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)
            // A new child adapter and layout manager are created on every bind. A recycled row
            // therefore drops the previous chain's markets instead of reusing them.
            val marketSearchAdapter = MarketSearchResultChildAdapter(it.dataList)
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = marketSearchAdapter
            // With nested scrolling off, the inner list scrolls along with the outer one and does
            // not take the gesture itself.
            recyclerView.isNestedScrollingEnabled = false
            // The chain icon comes from chainIcon. The first argument to loadChainIcon is fixed at
            // 0 here, whereas the wallet adapter passes the token's chainIndex.
            holder.setText(R.id.tv_chain_name, it.chainName)
            //设置链的图片
            holder.getView<ImageView>(R.id.chainLogo).loadChainIcon(0, it.chainIcon)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder =
        QuickViewHolder(R.layout.item_market_search_result_parent,parent)
        
}
