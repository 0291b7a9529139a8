/*
 * Binds each TokenContractGroup into a row. The row shows the summed USD value of its tokens, the
 * formatted second element of its pair as the account, up to four token short names with the total
 * count, the chain icon, and a check icon while isImport is set.
 */
package com.raldetro.web3.ui.dialog

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.raldetro.web3.R
import com.raldetro.web3.ext.formatAddress
import com.raldetro.web3.ext.loadChainIcon
import com.raldetro.web3.model.TokenContractGroup
import com.raldetro.web3.utils.BigDecimalUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class FindNewAssetsAdapter(groupList: MutableList<TokenContractGroup>) : BaseQuickAdapter<TokenContractGroup, QuickViewHolder>(groupList) {


    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: TokenContractGroup?) {
        item?.let {
            val tokenContractList = item.tokenContractList

            // Only the first four names are joined, but the count shown beside them is the full
            // list size, e.g. six tokens show four names and 6.
            val collect = tokenContractList.take(4).joinToString(", ") {
                it.currencyShortName.toString()
            }
            // Adds up valueUsd as a Double, so every token needs a non-null valueUsd; the !!
            // throws otherwise.
            var v = 0.0
            tokenContractList.forEach {
                v += it.valueUsd!!
            }

            holder.setText(R.id.tv_balance, "≈" + BigDecimalUtils.setScale(v.toString()) + " USDT").setText(
                R.id.tv_account_address, context.getString(R.string.account, item.pair.second.formatAddress())
            ).setText(
                R.id.tv_coin_type, context.getString(R.string.find_new_assets_coin_list, collect, tokenContractList.size.toString())
            ).setVisible(R.id.selectIv, item.isImport)

            val chainLogo = holder.getView<ImageView>(R.id.chainLogo)
            // Requires a non-empty tokenContractList.
            chainLogo.loadChainIcon(item.pair.first, tokenContractList[0].chainIcon)


        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_find_new_assets, parent)
    }


}
