/*
 * Binds banner pages from three parallel resource arrays. The banner library calls onCreateHolder
 * to inflate a page and onBindView to fill it. The page slot comes from the position, and the
 * title and description strings are resolved through the Context kept from construction.
 */
package com.raldetro.web3.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raldetro.web3.R
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

/**
 * Intro pages of the wallet home banner (item_wallet_home). Page i shows the i-th icon, title and
 * description; the list only sets how many pages there are.
 */
class WalletHomeAdapter(private val context: Context, list: ArrayList<String>) :
    BannerAdapter<String, WalletHomeAdapter.WalletHomeHolder>(list) {

    private val icons = intArrayOf(
        R.mipmap.wallet_home_page_icon1, R.mipmap.wallet_home_page_icon2, R.mipmap.wallet_home_page_icon3
    )
    private val titles = intArrayOf(
        R.string.wallet_home_page_title1, R.string.wallet_home_page_title2, R.string.wallet_home_page_title3
    )
    private val descs = intArrayOf(
        R.string.wallet_home_page_desc1, R.string.wallet_home_page_desc2, R.string.wallet_home_page_desc3
    )

    class WalletHomeHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.image)
        val tvTitle: TextView = view.findViewById(R.id.tv_title)
        val tvDesc: TextView = view.findViewById(R.id.tv_desc)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): WalletHomeHolder {
        return WalletHomeHolder(BannerUtils.getView(parent, R.layout.item_wallet_home))
    }

    override fun onBindView(holder: WalletHomeHolder, data: String, position: Int, size: Int) {
        // The modulo keeps the index inside the arrays when the list has more entries than icons:
        // with five entries, position 4 shows slot 1 (4 % 3 = 1). titles and descs are indexed
        // with the same value, so they must be at least as long as icons.
        val page = position % icons.size
        holder.image.setImageResource(icons[page])
        holder.tvTitle.text = context.getString(titles[page])
        holder.tvDesc.text = context.getString(descs[page])
    }
}
