/*
 * Renders the individual transfers of one history group, choosing one of four row layouts by the
 * method field and the sender address: approval, contract deployment, outgoing send or incoming
 * receipt. Each branch sets the icon, counterpart address, amount text and a status label and
 * color picked from status values 2, 1 and 0. The token supplied by the parent adapter provides
 * the owner address, symbol and balance formatting, and its values also fill the extras passed to
 * a detail screen when a row is tapped.
 */
package com.raldetro.web3.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.raldetro.web3.R
import com.raldetro.web3.db.model.Token
import com.raldetro.web3.ext.formatAddress
import com.raldetro.web3.model.TransferDetail
import com.raldetro.web3.ui.exchange.ExchangeAuthDetailActivity
import com.raldetro.web3.ui.home.transfer.TransferDetailActivity
import com.raldetro.web3.utils.StringUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import java.math.BigDecimal
import java.math.BigInteger

class HistoryTransRecordChildAdapter(items: List<TransferDetail>,token: Token) :
    BaseQuickAdapter<TransferDetail, QuickViewHolder>(items) {
    /**
     * Shared by every row; its ownerAddress decides send versus receive, and its symbol,
     * chainIndex and contractAddress go into the detail screen's extras.
     */
    private var token:Token = token
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_history_trans_record_child, parent)
    }

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: TransferDetail?
    ) {
        item?.apply {
            // Approval rows show the contract address and label the amount by the sign of value:
            // value parsed as a BigInteger above zero gives approvals, and zero or below gives
            // cancel_approve_type. value must be a non-null integer string here, since
            // toBigInteger throws on a decimal such as "1.5" and the !! throws on null.
            if(method == "approve"){//授权
                holder.setImageResource(R.id.typeIv, R.mipmap.approve_gray_icon)
                    .setText(R.id.tv_token_address, formatAddress(contractAddress))
                    .setText(R.id.tv_amount,context.getString(if((value?.toBigInteger()?.compareTo(
                            BigInteger.ZERO))!! > 0) R.string.approvals else R.string.cancel_approve_type))
                // Status 2, 1 and 0 each pick a color and one of two labels, again split by
                // whether value is above zero; for example, status 1 with value "0" shows
                // cancle_auth_success in color_00B587. Any other status sets neither, so the
                // recycled holder keeps its earlier color and label.
                when(status){
                    2 -> {
                        holder.setTextColor(R.id.tv_amount, ContextCompat.getColor(context, R.color.color_111111))
                        if((value?.toBigInteger()?.compareTo(BigInteger.ZERO))!! > 0){
                            holder.setText(R.id.tv_status, context.getString(R.string.conversion_auth_ing))
                        }else{
                            holder.setText(R.id.tv_status, context.getString(R.string.cancle_auth_ing))
                        }
                    }
                    1 -> {
                        holder.setTextColor(R.id.tv_amount, ContextCompat.getColor(context, R.color.color_00B587))
                        if((value?.toBigInteger()?.compareTo(BigInteger.ZERO))!! > 0){
                            holder.setText(R.id.tv_status, context.getString(R.string.conversion_auth_complete))
                        }else{
                            holder.setText(R.id.tv_status, context.getString(R.string.cancle_auth_success))
                        }
                    }
                    0 -> {
                        holder.setTextColor(R.id.tv_amount, ContextCompat.getColor(context, R.color.color_F13953))
                        if((value?.toBigInteger()?.compareTo(BigInteger.ZERO))!! > 0){
                            holder.setText(R.id.tv_status, context.getString(R.string.conversion_auth_fail))
                        }else{
                            holder.setText(R.id.tv_status, context.getString(R.string.cancle_auth_fail))
                        }
                    }
                }
            }else if(method == "deploy") {//合约创建
                // Deployment rows always use the contract-creation icon and fixed amount text,
                // ignoring value; only the amount color and status label vary with status.
                holder.setImageResource(R.id.typeIv, R.mipmap.create_contract_gray_icon)
                    .setText(R.id.tv_token_address, formatAddress(contractAddress))
                    .setText(R.id.tv_amount, context.getString(R.string.user_create_contract))
                when (status) {
                    2 -> {
                        holder.setTextColor(R.id.tv_amount, ContextCompat.getColor(context, R.color.color_111111))
                            .setText(R.id.tv_status, context.getString(R.string.user_create_contracting))
                    }
                    1 -> {
                        holder.setTextColor(R.id.tv_amount, ContextCompat.getColor(context, R.color.color_00B587))
                            .setText(R.id.tv_status, context.getString(R.string.user_create_contract_success2))
                    }
                    0 -> {
                        holder.setTextColor(R.id.tv_amount, ContextCompat.getColor(context, R.color.color_F13953))
                            .setText(R.id.tv_status, context.getString(R.string.user_create_contract_failure))
                    }
                }
            } else if (fromAddress.contains(
                    token.ownerAddress, true
                )
            ) {//发送
                // Sends show the receiving address and a minus-prefixed amount. value becomes a
                // BigDecimal, is made positive and is converted to a Double before
                // getAvailableBalance formats it, so "-2500" and "2500" both render as "-" plus
                // the result for 2500.0, then the symbol. A non-numeric value makes the BigDecimal
                // constructor throw NumberFormatException.
                holder.setText(R.id.tv_token_address, StringUtils.getAddress(toAddress))
                    .setText(
                        R.id.tv_amount,
                        "-${token.getAvailableBalance(
                            BigDecimal(value).abs().toDouble()
                        )} ${token.symbol}"
                    )
                // Unlike the approval and deploy branches, the icon here changes with status;
                // pending and successful sends share color_F13953, while failures use
                // color_878B99.
                when (status) {
                    2 -> {//待处理
                        holder.setImageResource(R.id.typeIv, R.mipmap.pending_gray_icon)
                            .setTextColor(
                                R.id.tv_amount,
                                ContextCompat.getColor(context, R.color.color_F13953)
                        ).setText(R.id.tv_status, context.getString(R.string.tranfering))
                    }
                    1 -> {//成功
                        holder.setImageResource(R.id.typeIv, R.mipmap.send_gray_icon).setTextColor(
                            R.id.tv_amount,
                            ContextCompat.getColor(context, R.color.color_F13953)
                        ).setText(R.id.tv_status, context.getString(R.string.tranfer_success))
                    }
                    0 -> {//失败
                        holder.setImageResource(R.id.typeIv, R.mipmap.fail_gray_icon).setTextColor(
                            R.id.tv_amount,
                            ContextCompat.getColor(context, R.color.color_878B99)
                        ).setText(R.id.tv_status, context.getString(R.string.tranfer_fail))
                    }
                }
            } else { //接收
                // Receipts mirror the send branch, using the sender's address, a plus prefix and
                // the same absolute-value amount path.
                holder.setText(R.id.tv_token_address, StringUtils.getAddress(fromAddress))
                    .setText(
                        R.id.tv_amount,
                        "+${token.getAvailableBalance(
                            BigDecimal(value).abs().toDouble()
                        )} ${token.symbol}"
                    )
                // Pending and successful receipts both use color_00B587, and failures use
                // color_878B99; other status values leave the previous binding in place.
                when (status) {
                    2 -> {//待处理
                        holder.setImageResource(R.id.typeIv, R.mipmap.pending_gray_icon)
                            .setTextColor(
                                R.id.tv_amount,
                                ContextCompat.getColor(context, R.color.color_00B587)
                        ).setText(R.id.tv_status, context.getString(R.string.receiveing))
                    }
                    1 -> {//成功
                        holder.setImageResource(R.id.typeIv, R.mipmap.receive_gray_icon)
                            .setTextColor(
                                R.id.tv_amount,
                                ContextCompat.getColor(context, R.color.color_00B587)
                        ).setText(R.id.tv_status, context.getString(R.string.receive_success))
                    }
                    0 -> {//失败
                        holder.setImageResource(R.id.typeIv, R.mipmap.fail_gray_icon).setTextColor(
                            R.id.tv_amount,
                            ContextCompat.getColor(context, R.color.color_878B99)
                        ).setText(R.id.tv_status, context.getString(R.string.receive_fail))
                    }
                }
            }
            // transactionTime must be non-null. The divider is hidden only on the last row, for
            // example position 2 of a 3-item list.
            holder.setText(R.id.tv_time, transactionTime!!)
                .setGone(R.id.line, position == items.size - 1)
            val linearLayoutItem = holder.getView<LinearLayout>(R.id.itemView)
            // The listener captures this item, so the extras come from the record bound when the
            // row was last bound; its type goes out as indexType.
            linearLayoutItem.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("hash", txHash)
                bundle.putString("symbol", token.symbol)
                bundle.putInt("chainIndex", token.chainIndex)
                bundle.putString("address", token.ownerAddress)
                bundle.putString("contractAddress", token.contractAddress)
                bundle.putInt("indexType", type)
                // Approvals open ExchangeAuthDetailActivity and also receive the hash under the
                // extra key "hex"; every other method, including deploy, opens
                // TransferDetailActivity with the shared extras.
                if(method == "approve"){
                    bundle.putString("hex", txHash)
                    val intent =
                        Intent(context, ExchangeAuthDetailActivity::class.java)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }else{
                    val intent =
                        Intent(context, TransferDetailActivity::class.java)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }
            }
        }
    }
}
