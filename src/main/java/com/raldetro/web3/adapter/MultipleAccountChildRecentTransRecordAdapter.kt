/*
 * Binds a list of recent transfer records for several accounts, turning each TransferDetail into
 * one row and opening a detail screen on tap. Each bind first matches the record's sender and
 * recipient addresses against the AccountSum list given to the constructor. Those two matches
 * drive the rest: the account name, counterpart address, sign, amount and symbol the row shows,
 * and which account's symbol, chain index and address go into the click bundle. The record's
 * method picks approve, deploy or transfer rendering, and its status picks the icon, amount color
 * and time label. All rows come from one layout, whatever the view type.
 */
package com.raldetro.web3.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.raldetro.web3.R
import com.raldetro.web3.db.model.Account
import com.raldetro.web3.db.model.AccountSum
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
 * Holds the records through BaseQuickAdapter and uses accountList only to match addresses; the
 * list is read on every bind, so each row reflects what the list held when that row was bound.
 */
class MultipleAccountChildRecentTransRecordAdapter(items: List<TransferDetail>, private var accountList:List<AccountSum>):
BaseQuickAdapter<TransferDetail, QuickViewHolder>(items){
    /**
     * A null item binds nothing, so a recycled row keeps the texts, images and click listener from
     * its earlier bind.
     */
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: TransferDetail?) {
        item?.let {

            //与此交易相关的from账户
            val fromAccount = accountList.firstOrNull {
                    // The sender match is a case-insensitive substring test: an owner address
                    // found anywhere inside fromAddress counts. The first such account in list
                    // order wins, so when two accounts both match, the earlier one is used.
                    account -> it.fromAddress.contains(account.account.ownerAddress,true)
            }
            //与此交易相关的toAccount
            val toAccount = accountList.firstOrNull {
                    // Unlike the sender match, the recipient match needs the whole toAddress to
                    // equal the owner address, ignoring case. For example "0xAB12" matches an
                    // owner of "0xab12" but not "0xab1", while the sender test above would accept
                    // both.
                    fromAccountSum ->it.toAddress.equals(fromAccountSum.account.ownerAddress,true)
            }
            // Only the exact method strings "approve" and "deploy" get their own rendering; every
            // other method is shown as a transfer between the matched accounts.
            when(it.method){
                "approve"->{
                    // Approval rows show the contract, not a counterparty, and the amount slot
                    // holds a label instead of a number. The label depends on whether value,
                    // parsed as a BigInteger, is above zero: "1000" gives the approvals label and
                    // "0" the cancel label. value must be a decimal integer string here, as
                    // BigInteger(String) throws NumberFormatException otherwise.
                    holder.setImageResource(R.id.typeIv, R.mipmap.approve_gray_icon)
                        .setText(R.id.tv_amount, context.getString(if (BigInteger(it.value).compareTo(BigInteger.ZERO) > 0) R.string.approvals else R.string.cancel_approve_type))
                        .setText(R.id.tv_account_name, fromAccount?.account?.accountName)
                        .setText(R.id.tv_account_address, context.getString(R.string.contract,it.contractAddress.formatAddress()))
                        .setGone(R.id.tv_derivationName,true)
                    // Statuses 0, 1 and 2 select the failure, completed and in-progress strings,
                    // each again split by the same value > 0 test, with color_F13953, color_00B587
                    // and color_111111 on the amount. The label is joined with a space to
                    // DateUtils.getHHMM's text, which is given an empty string when
                    // transactionTime is null.
                    when(it.status){
                        0 -> {
                            holder.setTextColor(R.id.tv_amount, ContextCompat.getColor(context,R.color.color_F13953))
                                .setText(R.id.tv_time, context.getString(if (BigInteger(it.value).compareTo(BigInteger.ZERO) > 0) R.string.conversion_auth_fail else R.string.cancle_auth_fail).plus(" ")
                                    .plus(DateUtils.getHHMM(it.transactionTime ?: "")))
                        }
                        1 -> {
                            holder.setTextColor(R.id.tv_amount,ContextCompat.getColor(context,R.color.color_00B587))
                                .setText(R.id.tv_time, context.getString(if (BigInteger(it.value).compareTo(BigInteger.ZERO) > 0) R.string.conversion_auth_complete else R.string.cancle_auth_success).plus(" ")
                                    .plus(DateUtils.getHHMM(it.transactionTime ?: "")))
                        }
                        2 -> {
                            holder.setTextColor(R.id.tv_amount,ContextCompat.getColor(context,R.color.color_111111))
                                .setText(R.id.tv_time, context.getString(if (BigInteger(it.value).compareTo(BigInteger.ZERO) > 0) R.string.conversion_auth_ing else R.string.cancle_auth_ing).plus(" ")
                                    .plus(DateUtils.getHHMM(it.transactionTime ?: "")))
                        }
                    }
                }
                "deploy"->{
                    // Deploy rows name the sender's account if it matched and fall back to the
                    // recipient's, since either side may be the listed account. The address line
                    // shows the contract, and the derivation name stays hidden.
                    holder.setImageResource(R.id.typeIv, R.mipmap.create_contract_gray_icon)
                        .setText(R.id.tv_amount, context.getString(R.string.user_create_contract))
                        .setText(R.id.tv_account_name, fromAccount?.account?.accountName?: toAccount?.account?.accountName)
                        .setText(R.id.tv_account_address, context.getString(R.string.contract,it.contractAddress.formatAddress()))
                        .setGone(R.id.tv_derivationName,true)
                    // Same three-status pattern as approvals, but the create-contract labels do
                    // not depend on value.
                    when(it.status){
                        0 -> {
                            holder.setTextColor(R.id.tv_amount,ContextCompat.getColor(context,R.color.color_F13953))
                                .setText(R.id.tv_time,context.getString(R.string.user_create_contract_failure).plus(" ").plus(DateUtils.getHHMM(it.transactionTime?:"")))
                        }
                        1 -> {
                            holder.setTextColor(R.id.tv_amount,ContextCompat.getColor(context,R.color.color_00B587))
                                .setText(R.id.tv_time,context.getString(R.string.user_create_contract_success2).plus(" ").plus(DateUtils.getHHMM(it.transactionTime?:"")))
                        }
                        2 -> {
                            holder.setTextColor(R.id.tv_amount,ContextCompat.getColor(context,R.color.color_111111))
                                .setText(R.id.tv_time,context.getString(R.string.user_create_contracting).plus(" ").plus(DateUtils.getHHMM(it.transactionTime?:"")))
                        }
                    }
                }
                else->{
                    // A transfer gets the paired view only when both ends are listed accounts and
                    // the two addresses differ, ignoring case. A transfer to one's own address, or
                    // one with just one listed end, goes to the single-sided rendering further
                    // down.
                    if (fromAccount!=null&&toAccount!=null&&!it.toAddress.equals(it.fromAddress,true)){
                        // flag decides which side of the pair this row speaks for. True renders it
                        // as received by the recipient's account, with a plus sign and the
                        // sender's address as the counterpart.
                        if (it.flag){
                            // Even on the receiving side, the amount and symbol come from
                            // fromAccount, and the derivation name shows only when that symbol is
                            // BTC, ignoring case. value must be non-null because of the !!. For
                            // example, "-250" becomes 250.0 via abs() before getAccountBalance
                            // formats it, so the sign shown is always the prefix added here, never
                            // the one in value.
                            holder.setText(R.id.tv_account_name, toAccount.account.accountName)
                                .setText(R.id.tv_account_address, StringUtils.getAddress(it.fromAddress))
                                .setText(R.id.tv_amount, "+".plus(
                                    fromAccount.getAccountBalance(
                                        it.value!!.toBigDecimal().abs().toDouble()
                                    )
                                ).plus(" ").plus(fromAccount.symbol))
                                .setGone(R.id.tv_derivationName, !(fromAccount.symbol).equals("BTC", true))
                                .setText(R.id.tv_derivationName, fromAccount.account.derivationName)
                            // Incoming status 0 shows the fail icon with color_878B99, while 1 and
                            // 2 both use color_00B587 and differ only in icon and label.
                            when(it.status){
                                0 -> {
                                    holder.setImageResource(R.id.typeIv, R.mipmap.fail_gray_icon)
                                        .setTextColor(R.id.tv_amount,ContextCompat.getColor(context,R.color.color_878B99))
                                        .setText(R.id.tv_time,context.getString(R.string.receive_fail).plus(" ").plus(DateUtils.getHHMM(it.transactionTime?:"")))
                                }
                                1 -> {
                                    holder.setImageResource(R.id.typeIv, R.mipmap.receive_gray_icon)
                                        .setTextColor(R.id.tv_amount,ContextCompat.getColor(context,R.color.color_00B587))
                                        .setText(R.id.tv_time,context.getString(R.string.receive_success).plus(" ").plus(DateUtils.getHHMM(it.transactionTime?:"")))
                                }
                                2 -> {
                                    holder.setImageResource(R.id.typeIv, R.mipmap.pending_gray_icon)
                                        .setTextColor(R.id.tv_amount,ContextCompat.getColor(context,R.color.color_00B587))
                                        .setText(R.id.tv_time,context.getString(R.string.receiveing).plus(" ").plus(DateUtils.getHHMM(it.transactionTime?:"")))
                                }
                            }
                        }else{
                            // This is the outgoing view of the same transfer. The name comes from
                            // the sender and the counterpart is toAddress, and the amount and
                            // symbol also come from fromAccount.
                            holder.setText(R.id.tv_account_name, fromAccount.account.accountName)
                                .setText(R.id.tv_account_address, StringUtils.getAddress(it.toAddress))
                                .setText(R.id.tv_amount, "-".plus(
                                    fromAccount.getAccountBalance(
                                        it.value!!.toBigDecimal().abs().toDouble()
                                    )
                                ).plus(" ").plus(fromAccount.symbol))
                                .setGone(R.id.tv_derivationName, !(fromAccount.symbol).equals("BTC", true))
                                .setText(R.id.tv_derivationName, fromAccount.account.derivationName)
                            // Outgoing rows mirror the incoming ones: status 0 keeps color_878B99,
                            // and statuses 1 and 2 use color_F13953 with the send or pending icon.
                            when(it.status){
                                0 -> {
                                    holder.setImageResource(R.id.typeIv, R.mipmap.fail_gray_icon)
                                        .setTextColor(R.id.tv_amount,ContextCompat.getColor(context,R.color.color_878B99))
                                        .setText(R.id.tv_time,context.getString(R.string.tranfer_fail).plus(" ").plus(DateUtils.getHHMM(it.transactionTime?:"")))
                                }
                                1 -> {
                                    holder.setImageResource(R.id.typeIv, R.mipmap.send_gray_icon)
                                        .setTextColor(R.id.tv_amount,ContextCompat.getColor(context,R.color.color_F13953))
                                        .setText(R.id.tv_time,context.getString(R.string.tranfer_success).plus(" ").plus(DateUtils.getHHMM(it.transactionTime?:"")))
                                }
                                2 -> {
                                    holder.setImageResource(R.id.typeIv, R.mipmap.pending_gray_icon)
                                        .setTextColor(R.id.tv_amount,ContextCompat.getColor(context,R.color.color_F13953))
                                        .setText(R.id.tv_time,context.getString(R.string.tranfering).plus(" ").plus(DateUtils.getHHMM(it.transactionTime?:"")))
                                }
                            }
                        }

                    }else{
                        if (fromAccount!=null&&toAccount!=null&&!it.toAddress.equals(it.fromAddress,true)){
                            if (it.flag){
                                holder.setText(R.id.tv_account_name, toAccount.account.accountName)
                                    .setText(R.id.tv_account_address, StringUtils.getAddress(it.fromAddress))
                                    .setText(R.id.tv_amount, "+".plus(
                                        fromAccount.getAccountBalance(
                                            it.value!!.toBigDecimal().abs().toDouble()
                                        )
                                    ).plus(" ").plus(fromAccount.symbol))
                                    .setGone(R.id.tv_derivationName, !(fromAccount.symbol).equals("BTC", true))
                                    .setText(R.id.tv_derivationName, fromAccount.account.derivationName)
                                when(it.status){
                                    0 -> {
                                        holder.setImageResource(R.id.typeIv, R.mipmap.fail_gray_icon)
                                            .setTextColor(R.id.tv_amount,ContextCompat.getColor(context,R.color.color_878B99))
                                            .setText(R.id.tv_time,context.getString(R.string.receive_fail).plus(" ").plus(DateUtils.getHHMM(it.transactionTime?:"")))
                                    }
                                    1 -> {
                                        holder.setImageResource(R.id.typeIv, R.mipmap.receive_gray_icon)
                                            .setTextColor(R.id.tv_amount,ContextCompat.getColor(context,R.color.color_00B587))
                                            .setText(R.id.tv_time,context.getString(R.string.receive_success).plus(" ").plus(DateUtils.getHHMM(it.transactionTime?:"")))
                                    }
                                    2 -> {
                                        holder.setImageResource(R.id.typeIv, R.mipmap.pending_gray_icon)
                                            .setTextColor(R.id.tv_amount,ContextCompat.getColor(context,R.color.color_00B587))
                                            .setText(R.id.tv_time,context.getString(R.string.receiveing).plus(" ").plus(DateUtils.getHHMM(it.transactionTime?:"")))
                                    }
                                }
                            }else{
                                holder.setText(R.id.tv_account_name, fromAccount.account.accountName)
                                    .setText(R.id.tv_account_address, StringUtils.getAddress(it.toAddress))
                                    .setText(R.id.tv_amount, "-".plus(
                                        toAccount.getAccountBalance(
                                            it.value!!.toBigDecimal().abs().toDouble()
                                        )
                                    ).plus(" ").plus(toAccount.symbol))
                                    .setGone(R.id.tv_derivationName, !(toAccount.symbol).equals("BTC", true))
                                    .setText(R.id.tv_derivationName, toAccount.account.derivationName)
                                when(it.status){
                                    0 -> {
                                        holder.setImageResource(R.id.typeIv, R.mipmap.fail_gray_icon)
                                            .setTextColor(R.id.tv_amount,ContextCompat.getColor(context,R.color.color_878B99))
                                            .setText(R.id.tv_time,context.getString(R.string.tranfer_fail).plus(" ").plus(DateUtils.getHHMM(it.transactionTime?:"")))
                                    }
                                    1 -> {
                                        holder.setImageResource(R.id.typeIv, R.mipmap.send_gray_icon)
                                            .setTextColor(R.id.tv_amount,ContextCompat.getColor(context,R.color.color_F13953))
                                            .setText(R.id.tv_time,context.getString(R.string.tranfer_success).plus(" ").plus(DateUtils.getHHMM(it.transactionTime?:"")))
                                    }
                                    2 -> {
                                        holder.setImageResource(R.id.typeIv, R.mipmap.pending_gray_icon)
                                            .setTextColor(R.id.tv_amount,ContextCompat.getColor(context,R.color.color_F13953))
                                            .setText(R.id.tv_time,context.getString(R.string.tranfering).plus(" ").plus(DateUtils.getHHMM(it.transactionTime?:"")))
                                    }
                                }
                            }

                        }else{
                            // Reached when the sender matched but the pair check failed, such as a
                            // transfer from a listed account to its own address or to an outside
                            // address. The row is rendered as outgoing from fromAccount, with a
                            // minus sign and toAddress as the counterpart.
                            if (fromAccount!=null){
                                holder.setText(R.id.tv_account_name, fromAccount.account.accountName)
                                    .setText(R.id.tv_account_address, StringUtils.getAddress(it.toAddress))
                                    .setText(R.id.tv_amount, "-".plus(
                                        fromAccount.getAccountBalance(
                                            it.value!!.toBigDecimal().abs().toDouble()
                                        )
                                    ).plus(" ").plus(fromAccount.symbol))
                                    .setGone(R.id.tv_derivationName, !(fromAccount.symbol).equals("BTC", true))
                                    .setText(R.id.tv_derivationName, fromAccount.account.derivationName)
                                // Status handling matches the paired outgoing view: same icons,
                                // colors and transfer labels.
                                when(it.status){
                                    0 -> {
                                        holder.setImageResource(R.id.typeIv, R.mipmap.fail_gray_icon)
                                            .setTextColor(R.id.tv_amount,ContextCompat.getColor(context,R.color.color_878B99))
                                            .setText(R.id.tv_time,context.getString(R.string.tranfer_fail).plus(" ").plus(DateUtils.getHHMM(it.transactionTime?:"")))
                                    }
                                    1 -> {
                                        holder.setImageResource(R.id.typeIv, R.mipmap.send_gray_icon)
                                            .setTextColor(R.id.tv_amount,ContextCompat.getColor(context,R.color.color_F13953))
                                            .setText(R.id.tv_time,context.getString(R.string.tranfer_success).plus(" ").plus(DateUtils.getHHMM(it.transactionTime?:"")))
                                    }
                                    2 -> {
                                        holder.setImageResource(R.id.typeIv, R.mipmap.pending_gray_icon)
                                            .setTextColor(R.id.tv_amount,ContextCompat.getColor(context,R.color.color_F13953))
                                            .setText(R.id.tv_time,context.getString(R.string.tranfering).plus(" ").plus(DateUtils.getHHMM(it.transactionTime?:"")))
                                    }
                                }
                            }else{
                                // The sender did not match, so the row shows an incoming amount
                                // through toAccount with safe calls. If toAccount is also null,
                                // the amount reads "+ " with no number or symbol. The derivation
                                // name is hidden too, because null.equals("BTC", true) is false,
                                // which makes the setGone argument true.
                                holder.setText(R.id.tv_account_name, toAccount?.account?.accountName)
                                    .setText(R.id.tv_account_address, StringUtils.getAddress(it.fromAddress))
                                    .setText(R.id.tv_amount, "+".plus(
                                        toAccount?.getAccountBalance(
                                            it.value!!.toBigDecimal().abs().toDouble()
                                        ) ?: ""
                                    ).plus(" ").plus(toAccount?.symbol ?: ""))
                                    .setGone(R.id.tv_derivationName, !(toAccount?.symbol).equals("BTC", true))
                                    .setText(R.id.tv_derivationName, toAccount?.account?.derivationName)
                                // Uses the receive icons, colors and labels, matching the incoming
                                // paired view.
                                when(it.status){
                                    0 -> {
                                        holder.setImageResource(R.id.typeIv, R.mipmap.fail_gray_icon)
                                            .setTextColor(R.id.tv_amount,ContextCompat.getColor(context,R.color.color_878B99))
                                            .setText(R.id.tv_time,context.getString(R.string.receive_fail).plus(" ").plus(DateUtils.getHHMM(it.transactionTime?:"")))
                                    }
                                    1 -> {
                                        holder.setImageResource(R.id.typeIv, R.mipmap.receive_gray_icon)
                                            .setTextColor(R.id.tv_amount,ContextCompat.getColor(context,R.color.color_00B587))
                                            .setText(R.id.tv_time,context.getString(R.string.receive_success).plus(" ").plus(DateUtils.getHHMM(it.transactionTime?:"")))
                                    }
                                    2 -> {
                                        holder.setImageResource(R.id.typeIv, R.mipmap.pending_gray_icon)
                                            .setTextColor(R.id.tv_amount,ContextCompat.getColor(context,R.color.color_00B587))
                                            .setText(R.id.tv_time,context.getString(R.string.receiveing).plus(" ").plus(DateUtils.getHHMM(it.transactionTime?:"")))
                                    }
                                }
                            }

                        }
                    }

                }
            }
            // Hides the divider under the last row only; with 5 items, position 4 gets no line.
            holder.setGone(R.id.line,position==items.size-1)
            // The listener is set again on each bind and captures this record and its two matched
            // accounts, so a tap opens details for the record last bound to the row.
            holder.getView<LinearLayout>(R.id.itemView).setOnClickListener { _ ->
                val bundle = Bundle()
                // The transaction hash is always sent under "hash"; the remaining keys depend on
                // which accounts matched.
                bundle.putString("hash",it.txHash)
                var account: Account
                // With both ends listed, symbol and chainIndex always come from the sender's
                // account, while address follows flag: the recipient's owner address for a
                // received view, the sender's for a sent one. Unlike the row rendering, this test
                // does not check whether the two addresses are equal.
                if (fromAccount!=null&&toAccount!=null){
                    account = fromAccount.account
                    bundle.putString("symbol",fromAccount.symbol)
                    bundle.putInt("chainIndex", account.chainIndex)
                    if (it.flag){
                        bundle.putString("address", toAccount.account.ownerAddress)
                    }else{
                        bundle.putString("address", account.ownerAddress)
                    }
                }else{
                    // Only the sender matched, so symbol, chainIndex and address all come from the
                    // sender's account.
                    if (fromAccount!=null){
                        account = fromAccount.account
                        bundle.putString("symbol",fromAccount.symbol)
                        bundle.putInt("chainIndex", account.chainIndex)
                        bundle.putString("address", account.ownerAddress)
                    }else{
                        bundle.putString("symbol",toAccount?.symbol)
                        // This branch relies on toAccount, because the sender did not match. The
                        // !! throws NullPointerException when neither address matched. Once it
                        // passes, toAccount is smart-cast to non-null, so the next lines need no
                        // safe calls.
                        account = toAccount?.account!!
                        bundle.putInt("chainIndex", account.chainIndex)
                        bundle.putString("address", toAccount.account.ownerAddress)
                    }

                }
                // Deploy records send an empty string under contractAddress; every other method
                // sends the record's own contractAddress.
                bundle.putString("contractAddress",if (it.method=="deploy")"" else it.contractAddress)
                // indexType carries the record's type field unchanged.
                bundle.putInt("indexType",it.type)
                // Approval records open ExchangeAuthDetailActivity and get the hash a second time
                // under "hex". Every other method, deploy included, opens TransferDetailActivity
                // with the same bundle minus that key.
                if (it.method=="approve"){
                    bundle.putString("hex",it.txHash)
                    val intent = Intent(context, ExchangeAuthDetailActivity::class.java)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }else{
                    val intent = Intent(context, TransferDetailActivity::class.java)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }
            }

        }
    }

    /**
     * Every row inflates the same layout and viewType is ignored, because onBindViewHolder handles
     * all record kinds in one method.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_multiple_accounts_child_recent_trans_record, parent)
    }

}
