/*
 * Binds TokenContract rows into item_hot_token_list views and marks each one as added or not by
 * looking it up in a separate list of Token records. Binding writes that result into item.add as
 * well as into the switch image, so item.add reflects the lookup list as of the last bind.
 * setTokenList swaps the lookup list and resubmits the current items so the rows rebind against
 * it.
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

class TokenHotListAdapter(list: MutableList<TokenContract>,private var tokenList:MutableList<Token>) :
    BaseQuickAdapter<TokenContract, QuickViewHolder>(list) {


    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: TokenContract?) {
        if (null == item) return
        holder.setText(
            R.id.tv_symbol,
            item.currencyShortName
        ).setText(R.id.tv_contract_address,if (item.contractAddress.isNullOrEmpty()){
            item.chainName
        } else {
            StringUtils.getAddress(item.contractAddress)
        })
        holder.getView<ImageView>(R.id.tokenLogo).loadTokenIcon(item.icon)
        holder.getView<ImageView>(R.id.chainLogo).loadChainIcon(
            item.chainIndex,
            item.chainIcon
        )

        // A row counts as added only if some Token has the same contract address, the same chain
        // index and isShow set. A matching Token with isShow false still shows the switch off.
        tokenList?.let { it ->
            val find =
                it.find { token -> token.contractAddress == item.contractAddress &&token.chainIndex==item.chainIndex&&token.isShow }
            if (find == null) {
                item.add = false
                holder.setImageResource(R.id.swithIv, R.mipmap.switch_off)
            } else {
                item.add = true
                holder.setImageResource(R.id.swithIv, R.mipmap.switch_on)
            }
        }

    }


    fun setTokenList(list: MutableList<Token>){
        this.tokenList=list
        submitList(items)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_hot_token_list, parent)
    }


}
