/*
 * Renders each TransferDetail in a token's history as one of three kinds, chosen by method:
 * "approve", "deploy", or any other value, which is drawn as a transfer. Each kind sets its own
 * icon, title, address line and amount text, then picks a color and status message from status.
 * The transaction time is set afterwards for every item. The token passed at construction, which
 * updateToken can replace, supplies the symbol, the owner address used to decide direction, and
 * the amount formatting.
 */
package com.raldetro.web3.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.raldetro.web3.R
import com.raldetro.web3.db.model.Token
import com.raldetro.web3.ext.formatAddress
import com.raldetro.web3.model.TransferDetail
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import java.math.BigDecimal
import java.math.BigInteger

/**
 * The token is held in a var so updateToken can replace it without creating a new adapter.
 */
class AccountTransferRecordAdapter(items: List<TransferDetail>, private var token: Token) :
    BaseQuickAdapter<TransferDetail, QuickViewHolder>(items) {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_account_transfer_record, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: TransferDetail?) {
        // A null item returns before anything is set, including the time.
        if (item == null) return
        // Approval rows show the approvals text when value, parsed as a BigInteger, is above zero.
        // They show the cancel-approval text when it is zero or negative. For example, "1000"
        // gives approvals and "0" gives cancel.
        if (item.method == "approve") {
            holder.setImageResource(R.id.typeIv, R.mipmap.approve_gray_icon)
                .setText(R.id.tv_token_name, token.symbol)
                .setText(R.id.tv_token_address, context.getString(R.string.contract, formatAddress(item.contractAddress)))
                .setText(R.id.tv_amount, if (item.value?.let { BigInteger(it).compareTo(BigInteger.ZERO) }!! > 0) context.getString(R.string.approvals) else context.getString(
                    R.string.cancel_approve_type))

            // Each status repeats the same sign test so that an approval and its cancellation get
            // different messages. The colors are color_F13953 for 0, color_00B587 for 1 and
            // color_111111 for 2. Statuses outside 0 to 2 set neither a color nor a status text.
            when (item.status) {
                0 -> {// 0-授权失败
                    holder.setTextColor(R.id.tv_amount, ContextCompat.getColor(context, R.color.color_F13953))
                    if (item.value?.let { BigInteger(it).compareTo(BigInteger.ZERO) }!! > 0) {
                        holder.setText(R.id.tv_status, context.getString(R.string.conversion_auth_fail))
                    } else {
                        holder.setText(R.id.tv_status, context.getString(R.string.cancle_auth_fail))
                    }

                }

                1 -> { // 1-授权成功
                    holder.setTextColor(R.id.tv_amount, ContextCompat.getColor(context, R.color.color_00B587))
                    if (item.value?.let { BigInteger(it).compareTo(BigInteger.ZERO) }!! > 0) {
                        holder.setText(R.id.tv_status, context.getString(R.string.conversion_auth_complete))
                    } else {
                        holder.setText(R.id.tv_status, context.getString(R.string.cancle_auth_success))
                    }
                }

                2 -> { //授权中
                    holder.setTextColor(R.id.tv_amount, ContextCompat.getColor(context, R.color.color_111111))
                    if (item.value?.let { BigInteger(it).compareTo(BigInteger.ZERO) }!! > 0) {
                        holder.setText(R.id.tv_status, context.getString(R.string.conversion_auth_ing))
                    } else {
                        holder.setText(R.id.tv_status, context.getString(R.string.cancle_auth_ing))
                    }
                }
            }
        } else if (item.method == "deploy") {
            holder.setImageResource(R.id.typeIv, R.mipmap.create_contract_gray_icon)
                .setText(R.id.tv_token_name, token.symbol)
                .setText(R.id.tv_token_address, context.getString(R.string.contract, formatAddress(item.contractAddress)))
                .setText(R.id.tv_amount, context.getString(R.string.user_create_contract))

            when (item.status) {
                0 -> {
                    holder.setTextColor(R.id.tv_amount, ContextCompat.getColor(context, R.color.color_F13953))
                        .setText(R.id.tv_status, context.getString(R.string.user_create_contract_failure))
                }

                1 -> {
                    holder.setTextColor(R.id.tv_amount, ContextCompat.getColor(context, R.color.color_00B587))
                        .setText(R.id.tv_status, context.getString(R.string.user_create_contract_success2))
                }

                2 -> {
                    holder.setTextColor(R.id.tv_amount, ContextCompat.getColor(context, R.color.color_111111))
                        .setText(R.id.tv_status, context.getString(R.string.user_create_contracting))
                }
            }
        } else {
            // Direction comes from a case-insensitive comparison of the token's ownerAddress with
            // fromAddress. For example, owner "0xAB" and sender "0xab" count as a send, so the row
            // shows the recipient, a minus sign and the send icon. When they differ, the row shows
            // the sender and a plus sign.
            val isSend = token.ownerAddress.equals(item.fromAddress, true)
            holder.setText(R.id.tv_token_name, token.symbol)
                .setImageResource(R.id.typeIv, if (isSend) R.mipmap.send_gray_icon else R.mipmap.receive_gray_icon)
                .setText(R.id.tv_token_address, formatAddress(if (isSend) item.toAddress else item.fromAddress))
                .setText(R.id.tv_amount, (if (isSend) "-" else "+") + token.getAvailableBalance(BigDecimal(item.value).abs().toDouble()))
            // A failed transfer replaces the direction icon with fail_gray_icon and uses
            // color_878B99 whichever way it went. Successful and pending transfers keep the
            // direction colors.
            when (item.status) {
                0 -> {// 转账失败
                    holder.setTextColor(R.id.tv_amount, ContextCompat.getColor(context, R.color.color_878B99))
                        .setText(R.id.tv_status, if (isSend) context.getString(R.string.tranfer_fail) else context.getString(R.string.receive_fail))
                        .setImageResource(R.id.typeIv, R.mipmap.fail_gray_icon)
                }

                1 -> { // 1-转账成功
                    holder.setTextColor(R.id.tv_amount, ContextCompat.getColor(context, if (isSend) R.color.color_F13953 else R.color.color_00B587))
                        .setText(R.id.tv_status, if (isSend) context.getString(R.string.tranfer_success) else context.getString(R.string.receive_success))
                }

                2 -> { // 2-转账中
                    holder.setTextColor(R.id.tv_amount, ContextCompat.getColor(context, if (isSend) R.color.color_F13953 else R.color.color_00B587))
                        .setText(R.id.tv_status, if (isSend) context.getString(R.string.tranfering) else context.getString(R.string.receiveing))
                }
            }
        }
        // Set after all three branches so that every kind of row shows its transaction time.
        holder.setText(R.id.tv_time, item.transactionTime)
    }

    /**
     * Only the field is replaced; rows already on screen keep the old token's symbol and direction
     * until they are rebound.
     */
    fun updateToken(newToken: Token) {
        this.token = newToken
    }

}
