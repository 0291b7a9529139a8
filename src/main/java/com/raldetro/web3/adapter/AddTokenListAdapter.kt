/*
 * Binds TokenContract rows showing the symbol, an address or chain name, the token and chain
 * icons, and an on/off switch image. On each bind, the switch state is worked out by searching
 * tokenList, and the result is written back into the item's isAdd flag. setTokenList swaps that
 * reference list and resubmits the current items, so later binds check against the new list.
 */
package com.raldetro.web3.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.raldetro.web3.R
import com.raldetro.web3.db.model.Token
import com.raldetro.web3.ext.loadChainIcon
import com.raldetro.web3.ext.loadTokenIcon
import com.raldetro.web3.model.TokenContract
import com.raldetro.web3.utils.StringUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class AddTokenListAdapter(items: MutableList<TokenContract>, private var tokenList: MutableList<Token>) :
    BaseQuickAdapter<TokenContract, QuickViewHolder>(items) {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: TokenContract?) {
        item?.let {
            // Entries with a null or empty contractAddress, such as a chain's native coin, show
            // the chain name instead of a shortened address.
            holder.setText(R.id.tv_symbol, it.currencyShortName)
                .setText(
                    R.id.tv_contract_address, if (item.contractAddress.isNullOrEmpty()) item.chainName
                    else StringUtils.getAddress(item.contractAddress)
                )
            holder.getView<ImageView>(R.id.tokenLogo).loadTokenIcon(item.icon)
            holder.getView<ImageView>(R.id.chainLogo).loadChainIcon(item.chainIndex, item.chainIcon)

            // The token counts as added when a visible token with the same contract on the same chain exists
            val selceted = tokenList.find { token -> token.contractAddress == item.contractAddress && token.chainIndex == item.chainIndex && token.isShow }
            // isAdd is set here during binding, so it only matches tokenList for items that have
            // been bound since the list last changed. Both branches set the flag and the image, so
            // a recycled holder never keeps the previous row's state.
            if (selceted != null) {
                item.isAdd = true
                holder.setImageResource(R.id.swithIv, R.mipmap.switch_on)
            } else {
                item.isAdd = false
                holder.setImageResource(R.id.swithIv, R.mipmap.switch_off)
            }
        }
    }


    /**
     * Replaces the list used for the added/not-added lookup and hands the adapter's existing items
     * back to submitList.
     */
    fun setTokenList(list: MutableList<Token>) {
        this.tokenList = list
        submitList(items)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_hot_token_list, parent)
    }

}
