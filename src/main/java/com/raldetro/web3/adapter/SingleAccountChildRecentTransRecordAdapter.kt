/*
 * Binds each transfer record of one account into a row showing an icon, token symbol, an address
 * line, amount text and a status line with time, and opens a detail screen when the row is tapped.
 * For each item it first looks up a sending-side and a receiving-side Token in the shared
 * tokenList by owner address and contract address. It then branches on the method: "approve" and
 * "deploy" rows describe the contract, and every other method is shown as incoming or outgoing
 * depending on whether a sending-side token was found. The same lookups feed the click handler,
 * which packs hash, symbol, chain index, address and contract address into a Bundle.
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
import com.raldetro.web3.utils.DateUtils
import com.raldetro.web3.utils.StringUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import java.math.BigDecimal
import java.math.BigInteger

/**
 * Row adapter over a list of TransferDetail; tokenList is only read here, to map addresses and
 * contract addresses to Token entries for symbols, amounts and navigation extras.
 */
class SingleAccountChildRecentTransRecordAdapter(
    items: List<TransferDetail>,
    private var tokenList: MutableList<Token>
) : BaseQuickAdapter<TransferDetail, QuickViewHolder>(items) {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_single_accounts_child_recent_trans_record, parent)
    }

    /**
     * A null item binds nothing, so a recycled view keeps its earlier content; otherwise text,
     * icon and colors are set on each bind from the tokens found, the method string and the status
     * code.
     */
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: TransferDetail?) {
        item?.let {
            // The sending-side token is the first entry whose owner address appears anywhere in
            // fromAddress and whose contract address equals the item's, both ignoring case; a null
            // contractAddress is compared as an empty string, so it matches only entries whose
            // contract address is empty.
            val fromToken = tokenList.find {
                item.fromAddress.contains(it.ownerAddress, true) && it.contractAddress.equals(
                    item.contractAddress ?: "", true
                )
            }
            // The receiving-side token is found the same way, except toAddress must equal the
            // owner address (ignoring case) instead of merely containing it.
            val toToken = tokenList.find {
                item.toAddress.equals(it.ownerAddress, true) && it.contractAddress.equals(
                    item.contractAddress ?: "", true
                )
            }
            when (item.method) {
                "approve" -> {
                    // The symbol prefers the sending-side token, then the receiving-side one, then
                    // the entry with an empty contract address. The amount line parses value as a
                    // decimal BigInteger: positive values label the row with approvals and zero or
                    // negative with cancel_approve_type, e.g. "1000" gives approvals and "0" gives
                    // cancel_approve_type.
                    holder.setImageResource(
                        R.id.typeIv,
                        R.mipmap.approve_gray_icon
                    ).setText(
                        R.id.tv_token_name,
                        fromToken?.symbol ?: (if (toToken != null) toToken.symbol else tokenList.find {
                            it.contractAddress.equals(
                                "", true
                            )
                        }?.symbol)
                    )
                        .setText(
                            R.id.tv_token_address,
                            context.getString(R.string.contract,item.contractAddress.formatAddress())
                        )
                        .setText(
                            R.id.tv_amount,
                            context.getString(if (BigInteger(item.value!!) > BigInteger.ZERO) R.string.approvals else R.string.cancel_approve_type) // 授权/取消授权
                        )
                    // Status picks both the amount color and the time line: 0 uses the *_fail
                    // strings, 1 the complete/success strings and 2 the *_ing strings, each chosen
                    // again by the sign of value and followed by a space and DateUtils.getHHMM of
                    // transactionTime, with a null time passed as an empty string. Any other
                    // status sets neither color nor time text in this bind.
                    when (item.status) {
                        0 -> {
                            holder.setTextColor(
                                R.id.tv_amount,
                                ContextCompat.getColor(context, R.color.color_F13953)
                            )
                                .setText(
                                    R.id.tv_time,
                                    if (BigInteger(item.value!!) > BigInteger.ZERO) context.getString(
                                        R.string.conversion_auth_fail
                                    ) + " " + DateUtils.getHHMM(item.transactionTime.orEmpty())
                                    else context.getString(R.string.cancle_auth_fail) + " " + DateUtils.getHHMM(item.transactionTime.orEmpty())
                                )
                        }

                        1 -> {
                            holder.setTextColor(
                                R.id.tv_amount,
                                ContextCompat.getColor(context, R.color.color_00B587)
                            )
                                .setText(
                                    R.id.tv_time,
                                    if (BigInteger(item.value!!) > BigInteger.ZERO) context.getString(
                                        R.string.conversion_auth_complete
                                    ) + " " + DateUtils.getHHMM(item.transactionTime.orEmpty())
                                    else context.getString(R.string.cancle_auth_success) + " " + DateUtils.getHHMM(item.transactionTime.orEmpty())
                                )
                        }

                        2 -> {
                            holder.setTextColor(
                                R.id.tv_amount,
                                ContextCompat.getColor(context, R.color.color_111111)
                            )
                                .setText(
                                    R.id.tv_time,
                                    if (BigInteger(item.value!!) > BigInteger.ZERO) context.getString(
                                        R.string.conversion_auth_ing
                                    ) + " " + DateUtils.getHHMM(item.transactionTime.orEmpty())
                                    else context.getString(R.string.cancle_auth_ing) + " " + DateUtils.getHHMM(item.transactionTime.orEmpty())
                                )
                        }
                    }
                }

                "deploy" -> {
                    // Deploy rows take their symbol from the entry with an empty contract address,
                    // whatever the item's addresses are, and show the fixed user_create_contract
                    // label in place of an amount.
                    holder.setImageResource(
                        R.id.typeIv, R.mipmap.create_contract_gray_icon
                    ).setText(
                        R.id.tv_token_name, tokenList.find {
                            it.contractAddress.equals(
                                "", true
                            )
                        }?.symbol
                    )
                        .setText(
                            R.id.tv_token_address,
                            context.getString(R.string.contract,item.contractAddress.formatAddress())
                        )
                        .setText(R.id.tv_amount, context.getString(R.string.user_create_contract))
                    // Same status mapping as for approvals but without the sign split: 0 gives the
                    // failure string, 1 success2 and 2 the in-progress string, each with the HH:MM
                    // time appended.
                    when (item.status) {
                        0 -> {
                            holder.setTextColor(
                                R.id.tv_amount,
                                ContextCompat.getColor(context, R.color.color_F13953)
                            )
                                .setText(
                                    R.id.tv_time,
                                    context.getString(R.string.user_create_contract_failure) + " " + DateUtils.getHHMM(item.transactionTime.orEmpty())
                                )
                        }

                        1 -> {
                            holder.setTextColor(
                                R.id.tv_amount,
                                ContextCompat.getColor(context, R.color.color_00B587)
                            )
                                .setText(
                                    R.id.tv_time,
                                    context.getString(R.string.user_create_contract_success2) + " " + DateUtils.getHHMM(item.transactionTime.orEmpty())
                                )
                        }

                        2 -> {
                            holder.setTextColor(
                                R.id.tv_amount,
                                ContextCompat.getColor(context, R.color.color_111111)
                            )
                                .setText(
                                    R.id.tv_time,
                                    context.getString(R.string.user_create_contracting) + " " + DateUtils.getHHMM(item.transactionTime.orEmpty())
                                )
                        }
                    }
                }

                else -> {
                    // When no sending-side token was found, the record is shown as received: the
                    // address line shows fromAddress and the amount gets a "+" prefix. The value
                    // is parsed as a BigDecimal, made non-negative and converted to Double before
                    // Token.getTokenBalance receives it, e.g. "-250" is passed as 250.0, and the
                    // symbol follows after a space.
                    if (fromToken == null) { // 接收到的交易
                        holder.setText(R.id.tv_token_name, toToken?.symbol)
                            .setText(
                                R.id.tv_token_address,
                                StringUtils.getAddress(item.fromAddress)
                            )
                            .setText(
                                R.id.tv_amount,
                                "+" + toToken?.getTokenBalance(
                                    BigDecimal(item.value).abs().toDouble()
                                ) + " " + toToken?.symbol
                            )
                        // Incoming rows choose the icon per status as well: 0 the fail icon, 1 the
                        // receive icon, 2 the pending icon; in this branch transactionTime is
                        // asserted non-null instead of defaulted to an empty string.
                        when (item.status) {
                            0 -> {
                                holder.setImageResource(R.id.typeIv, R.mipmap.fail_gray_icon)
                                    .setTextColor(
                                        R.id.tv_amount,
                                        ContextCompat.getColor(context, R.color.color_878B99)
                                    )
                                    .setText(
                                        R.id.tv_time,
                                        context.getString(R.string.receive_fail) + " " + DateUtils.getHHMM(item.transactionTime!!)
                                    )
                            }

                            1 -> {
                                holder.setImageResource(R.id.typeIv, R.mipmap.receive_gray_icon)
                                    .setTextColor(
                                        R.id.tv_amount,
                                        ContextCompat.getColor(context, R.color.color_00B587)
                                    )
                                    .setText(
                                        R.id.tv_time,
                                        context.getString(R.string.receive_success) + " " + DateUtils.getHHMM(item.transactionTime!!)
                                    )
                            }

                            2 -> {
                                holder.setImageResource(R.id.typeIv, R.mipmap.pending_gray_icon)
                                    .setTextColor(
                                        R.id.tv_amount,
                                        ContextCompat.getColor(context, R.color.color_00B587)
                                    )
                                    .setText(
                                        R.id.tv_time,
                                        context.getString(R.string.receiveing) + " " + DateUtils.getHHMM(item.transactionTime!!)
                                    )
                            }
                        }
                    } else {
                        // Outgoing rows show toAddress as the address line and prefix the amount
                        // with "-"; the amount is derived as for incoming rows, so the absolute
                        // value is used and any sign stored in value never appears in the text.
                        holder.setText(R.id.tv_token_name, fromToken.symbol)
                            .setText(R.id.tv_token_address, StringUtils.getAddress(item.toAddress))
                            .setText(
                                R.id.tv_amount,
                                "-" + fromToken.getTokenBalance(
                                    BigDecimal(item.value).abs().toDouble()
                                ) + " " + fromToken.symbol
                            )
                        // Status 0 uses the fail icon, 1 the send icon and 2 the pending icon;
                        // statuses 1 and 2 share one amount color, which differs from the one
                        // incoming rows use for those statuses.
                        when (item.status) {
                            0 -> {
                                holder.setImageResource(R.id.typeIv, R.mipmap.fail_gray_icon)
                                    .setTextColor(
                                        R.id.tv_amount,
                                        ContextCompat.getColor(context, R.color.color_878B99)
                                    )
                                    .setText(
                                        R.id.tv_time,
                                        context.getString(R.string.tranfer_fail) + " " + DateUtils.getHHMM(item.transactionTime!!)
                                    )
                            }

                            1 -> {
                                holder.setImageResource(R.id.typeIv, R.mipmap.send_gray_icon)
                                    .setTextColor(
                                        R.id.tv_amount,
                                        ContextCompat.getColor(context, R.color.color_F13953)
                                    )
                                    .setText(
                                        R.id.tv_time,
                                        context.getString(R.string.tranfer_success) + " " + DateUtils.getHHMM(item.transactionTime!!)
                                    )
                            }

                            2 -> {
                                holder.setImageResource(R.id.typeIv, R.mipmap.pending_gray_icon)
                                    .setTextColor(
                                        R.id.tv_amount,
                                        ContextCompat.getColor(context, R.color.color_F13953)
                                    )
                                    .setText(
                                        R.id.tv_time,
                                        context.getString(R.string.tranfering) + " " + DateUtils.getHHMM(item.transactionTime!!)
                                    )
                            }
                        }
                    }
                }
            }

            // The divider view is hidden only for the final position, judged against this
            // adapter's own item count.
            holder.setGone(R.id.line, position == items.size - 1)

            // The listener captures the item and the tokens resolved above, so the extras reflect
            // tokenList as it was at bind time, not at click time.
            val rowLl = holder.getView<LinearLayout>(R.id.itemView)
            rowLl.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("hash", item.txHash)
                // Symbol, chain index and address come from the first available source in order:
                // sending-side token, receiving-side token, then a fallback lookup.
                if (fromToken != null) {
                    bundle.putString("symbol", fromToken.symbol)
                    bundle.putInt("chainIndex", fromToken.chainIndex)
                    bundle.putString("address", fromToken.ownerAddress)
                } else if (toToken != null) {
                    bundle.putString("symbol", toToken.symbol)
                    bundle.putInt("chainIndex", toToken.chainIndex)
                    bundle.putString("address", toToken.ownerAddress)
                } else {
                    // The fallback ignores the item's contract address and looks only at entries
                    // with an empty contract address, owned by the sender (owner address contained
                    // in fromAddress) or the recipient (owner address equal to toAddress).
                    val fromMainToken = tokenList.find {
                        item.fromAddress.contains(it.ownerAddress, true) && it.contractAddress.equals(
                            "", false
                        )
                    }
                    val toMainToken = tokenList.find {
                        item.toAddress.equals(it.ownerAddress, true) && it.contractAddress.equals(
                            "", false
                        )
                    }
                    if (fromMainToken != null) {
                        bundle.putString("symbol", fromMainToken.symbol)
                        bundle.putInt("chainIndex", fromMainToken.chainIndex)
                        bundle.putString("address", fromMainToken.ownerAddress)
                    } else {
                        // When the sender has no such entry, the recipient's entry supplies all
                        // three extras.
                        bundle.putString("symbol", toMainToken?.symbol)
                        bundle.putInt("chainIndex", toMainToken?.chainIndex!!)
                        bundle.putString("address", toMainToken.ownerAddress)
                    }
                }
                // Deploy rows send an empty contract address; every other method passes the item's
                // contractAddress, which may be null.
                bundle.putString(
                    "contractAddress",
                    if (item.method == "deploy") "" else item.contractAddress
                )
                // The item's type is forwarded unchanged under the key "indexType".
                bundle.putInt("indexType", item.type)
                // Approval rows open ExchangeAuthDetailActivity and additionally carry the
                // transaction hash under "hex"; every other method opens TransferDetailActivity
                // with the same bundle, started from the adapter's context.
                if (item.method == "approve") {
                    bundle.putString("hex", item.txHash)
                    val intent2 = Intent(context, ExchangeAuthDetailActivity::class.java)
                    intent2.putExtras(bundle)
                    context.startActivity(intent2)
                } else {
                    val intent2 = Intent(context, TransferDetailActivity::class.java)
                    intent2.putExtras(bundle)
                    context.startActivity(intent2)
                }
            }
        }
    }
}
