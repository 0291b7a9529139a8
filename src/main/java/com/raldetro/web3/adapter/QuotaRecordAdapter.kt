/*
 * Binds each GasPoolTransaction into an item_quota_record row with its time, address, a status
 * label, signed token and USD amounts, and token and chain icons. The status picks the label, and
 * the type picks the sign and the source fields. Types 0, 1 and 4 show txAmount and txAmountUsd
 * with a plus, while types 2 and 5 show gasPoolAmount and gasPoolAmountUsd with a minus. Once the
 * status is 2 or higher, a type 0 row shows the give-success string in place of the address.
 */
package com.raldetro.web3.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.raldetro.web3.R
import com.raldetro.web3.ext.formatAddress
import com.raldetro.web3.ext.loadChainIcon
import com.raldetro.web3.ext.loadTokenIcon
import com.raldetro.web3.model.GasPoolTransaction
import com.raldetro.web3.utils.BigDecimalUtils
import com.raldetro.web3.utils.CoinConvertUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

//赠送记录
class QuotaRecordAdapter(items:MutableList<GasPoolTransaction>): BaseQuickAdapter<GasPoolTransaction, QuickViewHolder>(items) {

    /**
     * A null item binds nothing, so the recycled row keeps whatever it showed last.
     */
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: GasPoolTransaction?) {
        item?.apply {
            // The address is written here for every status, and the status 2 and later type 0
            // branches overwrite it afterwards. The copy icon still follows only whether the
            // address is null or empty.
            holder.setText(R.id.tv_time,created)
                  .setText(R.id.tv_address,formatAddress(address))
                  .setGone(R.id.copyIv,address.isNullOrEmpty())
            // Status 0 and 1 share one label and 2 has its own. Every other value, negative ones
            // included, falls into the else branch with a third label.
            when(status){
                0, 1->{
                    holder.setText(R.id.tv_state,context.getString(R.string.gas_pool_quota_status1))
                    when(type){
                            // Under status 0 and 1, type 0 shares a branch with 1 and 4, so it
                            // keeps the formatted address. The amount text is "+", then
                            // getSwapCoinAmount for the short name and txAmount, a space and the
                            // short name. A null amount is passed as "0" and a null name as an
                            // empty string. The USD text is "+$" followed by txAmountUsd passed
                            // through BigDecimalUtils.setScale with 5.
                            0, 1, 4->{
                                //根据三个状态显示
                                holder.setText(R.id.tv_symbol_amount,"+"+CoinConvertUtils.getSwapCoinAmount(currencyShotName?:"",txAmount?:"0")+" "+currencyShotName)
                                    .setText(R.id.tv_usd_amount,"+$${BigDecimalUtils.setScale(txAmountUsd,5)}")
                            }
                            // Outgoing types read the gas pool fields instead of the transaction
                            // fields and put "-" in front of both texts, e.g. "-$" followed by the
                            // scaled gasPoolAmountUsd.
                            2, 5-> {
                                holder.setText(
                                    R.id.tv_symbol_amount,
                                    "-" + CoinConvertUtils.getSwapCoinAmount(
                                        currencyShotName ?: "",
                                        gasPoolAmount ?: "0"
                                    ) + " " + currencyShotName
                                )
                                    .setText(
                                        R.id.tv_usd_amount,
                                        "-$${BigDecimalUtils.setScale(gasPoolAmountUsd, 5)}"
                                    )
                            }
                    }
                }
                2->{
                    holder.setText(R.id.tv_state,context.getString(R.string.gas_pool_quota_status2))
                    when(type){
                        // Under status 2, a type 0 row shows the give-success string where the
                        // formatted address was.
                        0->{
                            holder.setText(R.id.tv_symbol_amount,"+"+CoinConvertUtils.getSwapCoinAmount(currencyShotName?:"",txAmount?:"0")+" "+currencyShotName)
                                  .setText(R.id.tv_usd_amount,"+$${BigDecimalUtils.setScale(txAmountUsd,5)}")
                                  .setText(R.id.tv_address,context.getString(R.string.gas_pool_give_success))
                        }
                        1, 4->{
                            //根据三个状态显示
                            holder.setText(R.id.tv_symbol_amount,"+"+CoinConvertUtils.getSwapCoinAmount(currencyShotName?:"",txAmount?:"0")+" "+currencyShotName)
                                .setText(R.id.tv_usd_amount,"+$${BigDecimalUtils.setScale(txAmountUsd,5)}")
                                .setText(R.id.tv_address,formatAddress(address) )
                        }
                        2, 5 -> {
                            holder.setText(
                                R.id.tv_symbol_amount,
                                "-" + CoinConvertUtils.getSwapCoinAmount(
                                    currencyShotName ?: "",
                                    gasPoolAmount ?: "0"
                                ) + " " + currencyShotName
                            )
                                .setText(
                                    R.id.tv_usd_amount,
                                    "-$${BigDecimalUtils.setScale(gasPoolAmountUsd, 5)}"
                                )
                                .setText(R.id.tv_address,formatAddress(address) )
                        }
                    }
                }
                else->{
                    // Every status above 2 uses the third label, and its type branches match those
                    // of status 2.
                    holder.setText(R.id.tv_state,context.getString(R.string.gas_pool_quota_status3))
                    when(type){
                        0->{
                            holder.setText(R.id.tv_symbol_amount,"+"+CoinConvertUtils.getSwapCoinAmount(currencyShotName?:"",txAmount?:"0")+" "+currencyShotName)
                                  .setText(R.id.tv_usd_amount,"+$${BigDecimalUtils.setScale(txAmountUsd,5)}")
                                  .setText(R.id.tv_address,context.getString(R.string.gas_pool_give_success))
                        }
                        1, 4->{
                            //根据三个状态显示
                            holder.setText(R.id.tv_symbol_amount,"+"+CoinConvertUtils.getSwapCoinAmount(currencyShotName?:"",txAmount?:"0")+" "+currencyShotName)
                                  .setText(R.id.tv_usd_amount,"+$${BigDecimalUtils.setScale(txAmountUsd,5)}")
                                  .setText(R.id.tv_address,formatAddress(address) )
                        }
                        2, 5-> {
                            holder.setText(
                                    R.id.tv_symbol_amount,
                                    "-" + CoinConvertUtils.getSwapCoinAmount(
                                        currencyShotName ?: "",
                                        gasPoolAmount ?: "0"
                                    ) + " " + currencyShotName
                                )
                                .setText(
                                    R.id.tv_usd_amount,
                                    "-$${BigDecimalUtils.setScale(gasPoolAmountUsd, 5)}"
                                )
                                .setText(R.id.tv_address,formatAddress(address) )

                        }
                    }
                }
            }
            // Icons load for every status and type. loadChainIcon gets a fixed 0 as its first
            // argument, where SelectChainAdapter passes the chain's own chainIndex.
            holder.getView<ImageView>(R.id.tokenLogo).loadTokenIcon(currencyIcon)
            holder.getView<ImageView>(R.id.chainLogo).loadChainIcon(0,chainIcon)

        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        // The viewType is ignored, so every row uses the one layout.
        return QuickViewHolder(R.layout.item_quota_record,parent)
    }
}
