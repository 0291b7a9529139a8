/*
 * Renders one row per EVM gas fee option, showing the total fee in the chain token, its currency
 * value, the gas price in Gwei and an estimated time. The highlighted row is held in
 * selectPosition and changed only through setSelect, which rebinds every row.
 */
package com.raldetro.web3.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup

import com.raldetro.web3.R
import com.raldetro.web3.db.model.Token
import com.raldetro.web3.model.EvmGasFeeParam
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

import java.math.BigDecimal
import java.math.RoundingMode

import org.web3j.utils.Convert

class SelectKgfAdapter(
    items: List<EvmGasFeeParam>,
    private var chainToken: Token?,
    private var token: Token?
) : BaseQuickAdapter<EvmGasFeeParam, QuickViewHolder>(items) {

    /**
     * Starts at 1, so the second option is highlighted until the caller selects another.
     */
    private var selectPosition: Int = 1

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: EvmGasFeeParam?
    ) {
        item?.apply {
            // Wei to Gwei, e.g. 20000000000 wei becomes 20 Gwei.
            val gasPriceE9 =
                Convert.fromWei(gasPrice.toString(), Convert.Unit.GWEI)
            // Total fee in wei: the Gwei price times gasLimit, scaled back to wei, plus l1GaseFee
            // added unchanged; 20 Gwei × 21000 gives 420000 Gwei, i.e. 420000000000000 wei before
            // the L1 part.
            val gasPriceE18 = Convert.toWei(
                gasPriceE9.multiply(BigDecimal(gasLimit)),
                Convert.Unit.GWEI
            ).add(BigDecimal(l1GaseFee))
            val feeValue = chainToken?.getAvailableBalance(gasPriceE18.toDouble())
            holder.setText(R.id.tv_type, type)
            holder.setVisible(R.id.selectIv, selectPosition == holder.layoutPosition)
            holder.setBackgroundResource(
                R.id.itemView,
                if (selectPosition == holder.layoutPosition) R.drawable.bg_stroke_ecedf3_10dp
                else R.drawable.bg_stroke_fafafb_10dp
            )
            holder.setText(
                R.id.tv_kgf,
                "${feeValue} ${chainToken?.symbol}"
            )
            holder.setText(
                R.id.tv_kgf_usd,
                chainToken?.getCurrencyBalance(gasPriceE18.toDouble(), 0.0)
            )
            holder.setText(R.id.tv_time, "${type}(${time}${context.getString(R.string.mins)})")
            holder.setText(
                R.id.tv_kgf_unit,
                "${gasPriceE9.setScale(2, RoundingMode.DOWN).toPlainString()}Gwei"
            )
            // The dot depends only on row order: the first row gets the fast drawable, the second
            // the middle one, and all later rows the slow one.
            when (position) {
                0 -> {
                    holder.setBackgroundResource(R.id.point, R.drawable.bg_fast_cir);
                }

                1 -> {
                    holder.setBackgroundResource(R.id.point, R.drawable.bg_middle_cir);
                }

                else -> {
                    holder.setBackgroundResource(R.id.point, R.drawable.bg_slow_cir);
                }
            }
        }
    }

    /**
     * notifyDataSetChanged rebinds all rows, so the old highlight is cleared as well as the new
     * one drawn.
     */
    fun setSelect(selectPosition: Int) {
        this.selectPosition = selectPosition
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_select_kgf, parent)
    }
}
