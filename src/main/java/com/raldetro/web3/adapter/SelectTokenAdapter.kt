/*
 * Binds TokenSumWithAccounts rows to the shared item_select_token layout. Each row shows one token
 * with its summed balance and, while isShow is true, a nested list of its accounts. Tapping an
 * account acts according to the type string given at construction. Each branch copies the
 * account's details onto the row's own Token object, then opens a screen or hands the token back.
 * SelectToken, SelectAccount, both native-token types and feedback_select_account finish the
 * current activity after navigating; Send, Receive and None do not. A type matching no branch only
 * sets ownerAddress.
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
import com.raldetro.web3.db.model.TokenSumWithAccounts
import com.raldetro.web3.ext.jump
import com.raldetro.web3.ext.jumpTop
import com.raldetro.web3.ext.loadChainIcon
import com.raldetro.web3.ext.loadTokenIcon
import com.raldetro.web3.ui.home.account.AccountTransferRecordActivity
import com.raldetro.web3.ui.home.transfer.PaymentSetAmountCodeActivity
import com.raldetro.web3.ui.home.transfer.TransferActivity
import com.raldetro.web3.ui.user.feedback.FeedBackActivity
import com.raldetro.web3.ui.user.token.PublishTokenActivity
import com.raldetro.web3.ui.user.token.SubmitTokenActivity
import com.raldetro.web3.utils.ChainUtils
import com.raldetro.web3.utils.EventBusUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class SelectTokenAdapter(
    data: List<TokenSumWithAccounts> ,
    private var type:String
) : BaseQuickAdapter<TokenSumWithAccounts, QuickViewHolder>(data) {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: TokenSumWithAccounts?) {

        if (item == null) return
        // contractAddress must be non-null or the !! throws. When it is empty, the row shows the
        // chain name from ChainUtils. Unlike SelectRechargeTokenAdapter, the count badge is never
        // hidden here. The arrow is hidden only when there is exactly one account.
        holder.setText(R.id.tv_symbol, item.tokenSum.token.symbol)
            .setText(
                R.id.tv_contract_address,
                if (item.tokenSum.token.contractAddress!!.isEmpty()) ChainUtils.getChainName(item.tokenSum.token.chainIndex) else item.tokenSum.token.getTokenAddress(
                    item.tokenSum.token.contractAddress!!
                )
            )
            .setText(
                R.id.tv_balance,
                item.tokenSum.token.getTokenBalance(item.tokenSum.sumAvailableBalance)
            )
            .setText(
                R.id.tv_balance_usd,
                item.tokenSum.token.getCurrencyBalance(item.tokenSum.sumAvailableBalance)
            )
            .setText(R.id.tv_account_num, "+${item.accountList.size}")
            .setGone(R.id.recyclerView, !item.isShow)
            .setImageResource(R.id.downIv, if (item.isShow) R.mipmap.small_up_cir_arrow else R.mipmap.small_down_cir_arrow)
            .setGone(R.id.downIv, item.accountList.size == 1 )

        holder.getView<ImageView>(R.id.tokenLogo).loadTokenIcon(item.tokenSum.token.logo)
        holder.getView<ImageView>(R.id.chainLogo).loadChainIcon(item.tokenSum.token.chainIndex, ChainUtils.getChainLogo(item.tokenSum.token.chainIndex))
        val recyclerView: RecyclerView = holder.getView(R.id.recyclerView)
        // The copy keeps accountList order, so a click position is a valid index into
        // item.accountList.
        val childAdapter = TokenAccountAdapter(item.accountList.toMutableList())
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = childAdapter
        childAdapter.setOnItemClickListener { _, _, position ->

            val bundle = Bundle()
            // This mutates the Token held in the adapter's data. Values from an earlier tap stay
            // on it until overwritten: tapping account 0, then account 1, leaves account 1's
            // ownerAddress.
            item.tokenSum.token.ownerAddress = item.accountList[position].account.ownerAddress
            // "None" casts context to SubmitTokenActivity, so that type only works when the picker
            // is hosted there.
            when(type){
                "None" -> {
                    (context as SubmitTokenActivity).onRecive(item.tokenSum.token)
                    EventBusUtils.closeDialog()
                }
                "Send","SelectToken" -> {
                    // This overwrites the token's balance with the tapped account's own balance.
                    // The row text still shows the total, since it is bound from
                    // sumAvailableBalance.
                    item.tokenSum.token.availableBalance = item.accountList[position].availableBalance
                    item.tokenSum.token.accountId = item.accountList[position].account.id
                    // This reads the hosting activity's intent. The value is "" when the key is
                    // absent and null when the intent has no extras; either is forwarded as is.
                    val toAddress = (context as Activity).run { intent.extras?.getString("toAddress","") }
                    bundle.putString("toAddress", toAddress)
                    bundle.putParcelable("token", item.tokenSum.token)
                    (context as Activity).jumpTop(
                        TransferActivity::class.java,
                        bundle
                    )
                    // Only SelectToken closes the picker after opening TransferActivity; Send
                    // leaves it on the back stack.
                    if(type == "SelectToken"){
                        (context as Activity).finish()
                    }

                }

                "SelectAccount" -> {
                    // The account is passed whole, and the token's balance and accountId are left
                    // as they were from any earlier tap.
                    bundle.putParcelable("token", item.tokenSum.token)
                    bundle.putParcelable("account", item.accountList[position].account)
                    (context as Activity).jumpTop(
                        AccountTransferRecordActivity::class.java,
                        bundle
                    )
                    (context as Activity).finish()

                }

                "SelectNativeToken_TWO" -> {

                    // This sets up the token the same way as Send, but the target is
                    // SubmitTokenActivity.
                    item.tokenSum.token.availableBalance = item.accountList[position].availableBalance
                    item.tokenSum.token.accountId = item.accountList[position].account.id
                    bundle.putParcelable("token", item.tokenSum.token)
                    (context as Activity).jumpTop(
                        SubmitTokenActivity::class.java,
                        bundle
                    )
                    (context as Activity).finish()
                }

                "SelectNativeToken" -> {
                    // This sets up the token the same way as Send, but the target is
                    // PublishTokenActivity.
                    item.tokenSum.token.availableBalance = item.accountList[position].availableBalance
                    item.tokenSum.token.accountId = item.accountList[position].account.id
                    bundle.putParcelable("token", item.tokenSum.token)
                    (context as Activity).jumpTop(
                        PublishTokenActivity::class.java,
                        bundle
                    )
                    (context as Activity).finish()

                }

                "Receive" -> {
                    // Receive opens its screen with jump instead of jumpTop and keeps the picker
                    // open. The token carries only the copied ownerAddress, with no per-account
                    // balance or id.
                    bundle.putParcelable("token", item.tokenSum.token)
                    (context as Activity).jump(
                        PaymentSetAmountCodeActivity::class.java,
                        bundle
                    )
                }

                "feedback_select_account" -> {
                    // Feedback gets the token with the tapped account's ownerAddress, and then the
                    // picker is closed.
                    bundle.putParcelable("token", item.tokenSum.token)
                    (context as Activity).jumpTop(
                        FeedBackActivity::class.java,
                        bundle
                    )
                    (context as Activity).finish()
                }
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        // This inflates the same row layout that SelectRechargeTokenAdapter uses.
        return QuickViewHolder(R.layout.item_select_token, parent)
    }
}
