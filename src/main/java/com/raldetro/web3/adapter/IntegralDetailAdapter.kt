/*
 * Drives a grouped list in which every group has a header, some child rows and a footer, each with
 * its own fixed layout. The group and child counts come from the overrides below, not from the
 * items list. An empty view is inflated from layout_empty.
 */
package com.raldetro.web3.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.raldetro.web3.R
import com.raldetro.web3.model.GroupIntegralDetail
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
import com.donkingliang.groupedadapter.holder.BaseViewHolder

class IntegralDetailAdapter(context: Context, private var items: MutableList<GroupIntegralDetail>) :
    GroupedRecyclerViewAdapter(context) {
    /**
     * The library calls this to learn how many groups to lay out.
     */
    override fun getGroupCount() = 10

    /**
     * The same child count is returned for every groupPosition.
     */
    override fun getChildrenCount(groupPosition: Int) =5

    override fun hasHeader(groupPosition: Int) = true

    override fun hasFooter(groupPosition: Int) = true

    override fun getHeaderLayout(viewType: Int): Int = R.layout.adapter_header

    override fun getFooterLayout(viewType: Int): Int =R.layout.adapter_footer

    override fun getChildLayout(viewType: Int): Int =R.layout.item_integral_detail


    override fun onBindHeaderViewHolder(holder: BaseViewHolder?, groupPosition: Int) {

    }

    override fun onBindFooterViewHolder(holder: BaseViewHolder?, groupPosition: Int) {

    }

    override fun onBindChildViewHolder(holder: BaseViewHolder?, groupPosition: Int, childPosition: Int) {

    }

    override fun getEmptyView(parent: ViewGroup?): View {
        // It is inflated with attachToRoot false, so the parent only supplies layout params and
        // the adapter does the attaching.
        return LayoutInflater.from(mContext).inflate(R.layout.layout_empty, parent, false)
    }
}
