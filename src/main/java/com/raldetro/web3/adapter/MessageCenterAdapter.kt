/*
 * Renders each TransferDetail as a message row showing direction, amount, symbol, status,
 * counterpart address, token logo and time. onBindViewHolder matches the transfer's sender and
 * receiver against the adapter's token list on chain and contract, and which of them match decides
 * the wording, address and logo. Call updateTokenList before binding, because rows only use new
 * tokens once they are bound again.
 */
package com.raldetro.web3.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.raldetro.web3.R
import com.raldetro.web3.db.model.Token
import com.raldetro.web3.ext.formatAddress2
import com.raldetro.web3.ext.loadTokenIcon
import com.raldetro.web3.model.TransferDetail
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import java.math.BigDecimal

class MessageCenterAdapter(items: MutableList<TransferDetail>) :
    BaseQuickAdapter<TransferDetail, QuickViewHolder>(items) {

    /**
     * Filled only by updateTokenList. While it is empty nothing matches, so every row takes the
     * final branch.
     */
    private val tokenList = mutableListOf<Token>()

    // 更新 tokenList
    fun updateTokenList(list: List<Token>) {
        // Refills the list in place and does not notify the adapter, so visible rows keep their
        // old text until rebound.
        tokenList.clear()
        tokenList.addAll(list)
    }

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: TransferDetail?
    ) {

        // A token matches when its owner equals the sender ignoring case and its chain index and
        // contract equal the transfer's. A null contract is compared as an empty string, and find
        // takes the first hit.
        val fromToken = tokenList.find { token ->
            token.ownerAddress.equals(item?.fromAddress, ignoreCase = true) &&
                    item != null &&
                    token.chainIndex == item.chainIndex &&
                    (token.contractAddress.equals(item.contractAddress ?: "", ignoreCase = true))
        }
        val toToken = tokenList.find { token ->
            token.ownerAddress.equals(item?.toAddress, ignoreCase = true) &&
                    item != null &&
                    token.chainIndex == item.chainIndex &&
                    (token.contractAddress.equals(item.contractAddress ?: "", ignoreCase = true))
        }
        // Branches are checked in order: both parties matched, then the sender only (outgoing),
        // then anything else, including no match at all, which is shown as incoming.
        if (fromToken != null && toToken != null) {
            // When both match, flag picks incoming wording with the sender address, otherwise
            // outgoing wording with the receiver address. Amount, symbol and logo come from
            // toToken either way.
            if (item != null && item.flag ) {
                holder.setText(
                    R.id.tv_title,
                    context.getString(R.string.transfer_in) + " " + toToken.getAvailableBalance(
                        BigDecimal(
                            item.value!!
                        ).abs().toDouble()
                    ) + toToken.symbol + " " + (if (item == null || item.status != 0) {
                        if (item == null || item.status != 1) {
                            context.getString(R.string.transfer_wait)
                        } else {
                            context.getString(R.string.success)
                        }
                    } else {
                        context.getString(R.string.fail)
                    })
                )
                    .setText(R.id.tv_address, item?.fromAddress.formatAddress2())
                holder.getView<ImageView>(R.id.tokenLogo)
                    .loadTokenIcon(toToken.logo)
            } else {
                holder.setText(
                    R.id.tv_title,
                    context.getString(R.string.transfer_out) + " " + toToken.getAvailableBalance(
                        BigDecimal(
                            item?.value!!
                        ).abs().toDouble()
                    ) + toToken.symbol + " " + (if (item == null || item.status != 0) {
                        if (item == null || item.status != 1) {
                            context.getString(R.string.transfer_wait)
                        } else {
                            context.getString(R.string.success)
                        }
                    } else {
                        context.getString(R.string.fail)
                    })
                )
                    .setText(R.id.tv_address, item?.toAddress.formatAddress2())
                holder.getView<ImageView>(R.id.tokenLogo)
                    .loadTokenIcon(toToken.logo)
            }
        } else if (fromToken != null) {
            // Only the sender owns a known token, so the row is outgoing and shows the receiver
            // address with the sender token's symbol and logo.
            holder.setText(
                R.id.tv_title,
                context.getString(R.string.transfer_out) + " " + fromToken.getAvailableBalance(
                    BigDecimal(
                        item?.value!!
                    ).abs().toDouble()
                ) + fromToken.symbol + " " + (if (item!!.status == 0) {
                    context.getString(R.string.fail)
                } else if (item.status == 1) {
                    context.getString(R.string.success)
                } else {
                    context.getString(R.string.transfer_wait)
                })
            )
                .setText(R.id.tv_address, item.toAddress.formatAddress2())
            holder.getView<ImageView>(R.id.tokenLogo)
                .loadTokenIcon(fromToken.logo)
        } else {
            // With no sender match, amount and symbol come from toToken when it matched and
            // otherwise become empty strings. value is still required.
            holder.setText(
                R.id.tv_title,
                context.getString(R.string.transfer_in) + " " + (toToken?.getAvailableBalance(
                    BigDecimal(
                        item?.value!!
                    ).abs().toDouble()
                ) ?: "") + (toToken?.symbol ?: "") + " " + (if (item == null || item.status != 0) {
                    if (item == null || item.status != 1) {
                        context.getString(R.string.transfer_wait)
                    } else {
                        context.getString(R.string.success)
                    }
                } else {
                    context.getString(R.string.fail)
                })
            )
                .setText(R.id.tv_address, item?.fromAddress.formatAddress2())
            holder.getView<ImageView>(R.id.tokenLogo)
                .loadTokenIcon(toToken?.logo)
        }

        // Turns each "T" into a space, so a date-T-time stamp shows its date and time separated by
        // a space.
        holder.setText(R.id.tv_time, item?.transactionTime?.replace("T", " "))
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_message_center, parent)
    }
}
