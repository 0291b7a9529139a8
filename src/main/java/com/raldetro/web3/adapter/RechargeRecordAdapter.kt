/*
 * Binds each GasPoolTransaction into an item_recharge_record row with its time, a "+" token amount
 * from txAmount, and a "+$" USD amount from txAmountUsd passed through BigDecimalUtils.setScale
 * with 5. It also shows a status label and token and chain icons. Unlike QuotaRecordAdapter, the
 * type changes only the label, never the sign or the amount fields.
 */
package com.raldetro.web3.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.raldetro.web3.R
import com.raldetro.web3.ext.loadChainIcon
import com.raldetro.web3.ext.loadTokenIcon
import com.raldetro.web3.model.GasPoolTransaction
import com.raldetro.web3.utils.BigDecimalUtils
import com.raldetro.web3.utils.CoinConvertUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class RechargeRecordAdapter(items:MutableList<GasPoolTransaction>): BaseQuickAdapter<GasPoolTransaction, QuickViewHolder>(items) {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: GasPoolTransaction?) {
        item?.apply {
            holder.setText(R.id.tv_time,created)
                  .setText(R.id.tv_symbol_amount,"+"+CoinConvertUtils.getSwapCoinAmount(currencyShotName?:"",txAmount?:"0")+" "+currencyShotName)
                  .setText(R.id.tv_usd_amount,"+$${BigDecimalUtils.setScale(txAmountUsd,5)}" )

            // Status 0 and 1 share the first label. Status 2 shows the give-success string for
            // type 0 and the second label for any other type, and every other status value gets
            // the third label.
            when(status){
                0, 1 ->{
                    holder.setText(R.id.tv_state,context.getString(R.string.gas_pool_recharge_status1))
                }
                2->{
                    if(type == 0){
                        holder.setText(R.id.tv_state,context.getString(R.string.gas_pool_give_success))
                    }else{
                        holder.setText(R.id.tv_state,context.getString(R.string.gas_pool_recharge_status2))
                    }

                }
                else->{
                    holder.setText(R.id.tv_state,context.getString(R.string.gas_pool_recharge_status3))
                }
            }
            holder.getView<ImageView>(R.id.tokenLogo).loadTokenIcon(currencyIcon)
            holder.getView<ImageView>(R.id.chainLogo).loadChainIcon(0,chainIcon)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        // viewType is ignored, so there is a single row layout.
        return QuickViewHolder(R.layout.item_recharge_record,parent)
    }
}
