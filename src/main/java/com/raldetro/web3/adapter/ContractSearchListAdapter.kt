/*
 * Shows token contracts found by a search, each with short name, chain name, contract address,
 * decimals and a selection mark driven by the item's isSelect flag.
 */
package com.raldetro.web3.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.raldetro.web3.R
import com.raldetro.web3.ext.loadTokenIcon
import com.raldetro.web3.model.TokenContract
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class ContractSearchListAdapter(items: MutableList<TokenContract>) :
    BaseQuickAdapter<TokenContract, QuickViewHolder>(items) {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        QuickViewHolder(R.layout.item_contract_search_list, parent)

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: TokenContract?) {
        item?.run {
            holder.setText(R.id.tv_token_name, item.currencyShortName)
                .setText(R.id.tv_chain_name, item.chainName)
                .setText(R.id.tv_contract_address, item.contractAddress)
                .setText(
                    R.id.tv_decimals, context.getString(
                        R.string.accuracy, item.currencyPrecision.toString()
                    )
                )
                .setVisible(R.id.selectIv,item.isSelect)
            // 代币icon
            holder.getView<ImageView>(R.id.tokenLogo).loadTokenIcon(item.icon)
        }
    }

}
