/*
 * Binds TokenDataHistory rows into item_token_sub_history views, showing names, a type-dependent
 * info line, a shortened contract address, the creation time and a colored state label. A type of
 * 0 picks one set of strings and any other type picks the other set. A status of 0, 1 or 2 picks
 * the state text and color. Every bind first makes tv_set and copyIv visible and writes the
 * formatted address. Only status 2 with a nonzero type then overrides them, so a reused row does
 * not keep controls hidden by an earlier item.
 */
package com.raldetro.web3.adapter

import android.content.Context
import android.view.ViewGroup
import com.raldetro.web3.R
import com.raldetro.web3.ext.formatAddress
import com.raldetro.web3.model.TokenDataHistory
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class TokenSubHisAdapter(list: MutableList<TokenDataHistory>) :
    BaseQuickAdapter<TokenDataHistory, QuickViewHolder>(list) {


    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: TokenDataHistory?
    ) {
        if (null == item) return
        // The info line is the short name, a colon, then sub_info when type is 0 or
        // user_create_contract otherwise. contractAddress goes through toString, so a null address
        // is formatted as the text null.
        holder.setText(
            R.id.tv_short_name, String.format(
                context.getString(R.string.jiancheng),
                item.contractShortName
            )
        ).setText(
            R.id.tv_info,
            item.contractShortName + ":" + (if (item.type == 0) {
                context.getString(R.string.sub_info)
            } else {
                context.getString(R.string.user_create_contract)
            })
        ).setText(
            R.id.tv_full_name,
            String.format(context.getString(R.string.all_name), item.contractFullName)
        ).setText(
            R.id.tv_contract_address,
            String.format(
                context.getString(R.string.constract_no),
                formatAddress(item.contractAddress.toString())
            )
        ).setText(R.id.tv_date_time, item.created)
            .setGone(R.id.tv_set, false)
            .setGone(R.id.copyIv, false)


        // A status other than 0, 1 and 2 sets neither the state text nor the state color.
        if (item.status == 0) {
            holder.setText(
                R.id.tv_state,
                context.getString(if (item.type == 0) R.string.token_state1 else R.string.user_create_contract_state1)
            )
            holder.setTextColorRes(R.id.tv_state, R.color.color_6e27)

        } else if (item.status == 1) {
            holder.setText(
                R.id.tv_state,
                context.getString(if (item.type == 0) R.string.token_state2 else R.string.user_create_contract_state2)
            )
            holder.setTextColorRes(R.id.tv_state, R.color.color_17bb73)

        } else if (item.status == 2) {
            holder.setText(
                R.id.tv_state,
                context.getString(if (item.type == 0) R.string.token_state3 else R.string.user_create_contract_state3)
            )
            holder.setTextColorRes(R.id.tv_state, R.color.color_ff3526)

            if (item.type == 0) {
                holder.setGone(R.id.tv_set, false)
                    .setGone(R.id.copyIv, false)
                    .setText(
                        R.id.tv_contract_address,
                        String.format(
                            context.getString(R.string.constract_no),
                            formatAddress(item.contractAddress.toString())
                        )
                    )


            } else {
                // A failed user-created contract (status 2, type not 0) hides tv_set and copyIv
                // and shows -- in place of the address.
                holder.setGone(R.id.tv_set, true)
                    .setGone(R.id.copyIv,true)
                    .setText(
                        R.id.tv_contract_address,
                        String.format(
                            context.getString(R.string.constract_no),
                            "--"
                        )
                    )

            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_token_sub_history, parent)
    }


}
