/*
 * Binds each TokenContract row of a deposit-token picker to item_select_token, with a nested list
 * of that token's accounts under it. Binding fills the row from the contract data and rebuilds the
 * nested adapter every time, so whether the nested list shows depends only on item.isExpand.
 * Tapping an account in the nested list builds a Token from the row and that account, then opens
 * GasPoolActivity on top with the deposit address and minimum amount.
 */
package com.raldetro.web3.adapter

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raldetro.web3.R
import com.raldetro.web3.db.model.AccountSum
import com.raldetro.web3.db.model.Token
import com.raldetro.web3.ext.formatAddress
import com.raldetro.web3.ext.jumpTop
import com.raldetro.web3.ext.loadChainIcon
import com.raldetro.web3.ext.loadTokenIcon
import com.raldetro.web3.model.TokenContract
import com.raldetro.web3.ui.user.gaspool.GasPoolActivity
import com.raldetro.web3.utils.CoinConvertUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class SelectRechargeTokenAdapter(
    data: List<TokenContract>
) : BaseQuickAdapter<TokenContract, QuickViewHolder>(data) {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: TokenContract?) {
        if (item == null) return
        // currencyShortName must be non-null or the !! throws. With an empty contractAddress the
        // row shows chainName. The count badge is hidden when accounts is null or empty, so its
        // "+null" text never appears. The arrow is hidden for exactly one account.
        holder.setText(R.id.tv_symbol, item.currencyShortName)
            .setText(
                R.id.tv_contract_address,
                if (item.contractAddress.isEmpty()) item.chainName else formatAddress(item.contractAddress)
            )
            .setText(
                R.id.tv_balance,
                CoinConvertUtils.getTokenBalance(item.currencyShortName!!,item.currencyPrecision,item.availableBalance)
            )
            .setText(
                R.id.tv_balance_usd,
                CoinConvertUtils.getCurrencyBalance(
                    item.currencyShortName,
                    item.currencyPrecision,
                    item.availableBalance,
                    chainIndex = item.chainIndex,
                    contractAddress = item.contractAddress
                )
            )
            .setText(R.id.tv_account_num, "+${item.accounts?.size}")
            .setGone(R.id.tv_account_num, item.accounts.isNullOrEmpty())
            .setGone(R.id.recyclerView, !item.isExpand)
            .setImageResource(R.id.downIv, if (item.isExpand) R.mipmap.small_up_cir_arrow else R.mipmap.small_down_cir_arrow)
            .setGone(R.id.downIv, item.accounts?.size == 1 )

        holder.getView<ImageView>(R.id.tokenLogo).loadTokenIcon(item.icon)
        holder.getView<ImageView>(R.id.chainLogo).loadChainIcon(item.chainIndex, item.chainIcon)
        val recyclerView: RecyclerView = holder.getView(R.id.recyclerView)
        // Tokens without any account get an empty child list
        val dataList: MutableList<AccountSum> = item.accounts?.toMutableList() ?: mutableListOf()
        // The child list is a copy of item.accounts in the same order, so a child position indexes
        // item.accounts directly.
        val childAdapter = TokenAccountAdapter(dataList)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // The inner list does not scroll on its own; it scrolls with the outer picker.
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = childAdapter
        // The !! on account id and ownerAddress throw if the tapped entry lacks them. The balance
        // passed is the token-level availableBalance, not a per-account figure.
        childAdapter.setOnItemClickListener { adapter, view, position ->

            val token = Token(
                chainIndex = item.chainIndex,
                symbol = item.currencyShortName!!,
                accountId = item.accounts?.get(position)?.account?.id!!,
                availableBalance = item.availableBalance,
                decimals = item.currencyPrecision,
                ownerAddress = item.accounts?.get(position)?.account?.ownerAddress!!,
                contractAddress = item.contractAddress,
                logo = item.icon
            )
            // These keys must match the ones the target screen reads. The cast of context to
            // Activity throws ClassCastException if the adapter is not hosted by an Activity.
            val bundle = Bundle()
            bundle.putParcelable("token", token)
            bundle.putString("receiveAddress", item.depositAddress)
            bundle.putString("minRechargeAmount",item.minDepositAmount)
            (context as Activity).jumpTop(
                GasPoolActivity::class.java,
                bundle
            )

        }

    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        // SelectTokenAdapter inflates this same row layout.
        return QuickViewHolder(R.layout.item_select_token, parent)
    }
}
