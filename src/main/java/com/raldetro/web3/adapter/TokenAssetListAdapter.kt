/*
 * Binds TokenSum rows into item_token_asset_list views. Each row shows the token symbol, a balance
 * and a currency value, both computed from the summed available and frozen balances, a
 * contract-or-chain label, a switch image and the token and chain icons. All values are read from
 * the item and from ChainUtils at bind time, so a changed item shows its new state only after it
 * is rebound. The switch image is switch_on when token.isShow is true and switch_off otherwise.
 */
package com.raldetro.web3.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.raldetro.web3.R
import com.raldetro.web3.db.model.TokenSum
import com.raldetro.web3.ext.formatAddress
import com.raldetro.web3.ext.loadChainIcon
import com.raldetro.web3.ext.loadTokenIcon
import com.raldetro.web3.utils.ChainUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class TokenAssetListAdapter(list: MutableList<TokenSum>) :
    BaseQuickAdapter<TokenSum, QuickViewHolder>(list) {


    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: TokenSum?) {
        if (null == item) return
        holder.setText(R.id.tv_symbol, item.token.symbol)
            .setText(R.id.tv_balance, item.token.getTokenBalance(item.sumAvailableBalance,item.sumFreezeBalance))
            .setText(R.id.tv_balance_usd, item.token.getCurrencyBalance(item.sumAvailableBalance,item.sumFreezeBalance))
            .setText(R.id.tv_contract_address,if (item.token.contractAddress?.isNotEmpty() == true){
                formatAddress(item.token.contractAddress)
            }else{
                ChainUtils.getChainName(item.token.chainIndex)
            })            .setImageResource(R.id.swithIv,
                if (item.token.isShow) R.mipmap.switch_on else R.mipmap.switch_off
            )
        holder.getView<ImageView>(R.id.tokenLogo).loadTokenIcon(item.token.logo)
        holder.getView<ImageView>(R.id.chainLogo).loadChainIcon(
            item.token.chainIndex,
            ChainUtils.getChainLogo(item.token.chainIndex)
        )
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_token_asset_list, parent)
    }


}
