package com.raldetro.web3.ui.dialog

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.raldetro.web3.R
import com.raldetro.web3.ext.loadImg
import com.raldetro.web3.model.FromOrToToken
import com.raldetro.web3.model.QuoteCompareList
import com.raldetro.web3.utils.BigDecimalUtils
import com.raldetro.web3.utils.CoinConvertUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import java.math.BigDecimal

/**
 * Shows one row per swap quote. Each row has the output amount in toToken's symbol, its USD value
 * from rate, the DEX name and logo, and how far it falls below row 0 in percent. The adapter
 * assumes row 0 holds the largest amountOut, which SelectSwapChannelDialog arranges by sorting
 * before building it. selectIndex picks which row gets the dark border, and setSelectIndex moves
 * it.
 */
class SelectSwapChannelAdapter(
    items: List<QuoteCompareList>,
    private var toToken: FromOrToToken,
    private val rate: String
) : BaseQuickAdapter<QuoteCompareList, QuickViewHolder>(items) {

    /**
     * Defaults to row 0, the top quote after the dialog's sort.
     */
    private var selectIndex: Int = 0

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: QuoteCompareList?) {
        // amountOut, toToken.tokenSymbol and dexLogo are unwrapped with !!, so each quote must
        // carry them. The USD value is amountOut × rate scaled to two decimals. For example, "190"
        // × "1.5" gives 285.0, shown as 285.00.
        item?.apply {
            // 计算USD数值
            val usdAmt = "≈ $ ${BigDecimalUtils.setScale((amountOut!!.toDouble() * rate.toDouble()).toString(),2)}"

            // Row 0 gets the label; the selected row gets the dark border. Every other row shows
            // its shortfall against row 0 instead.
            holder.setText(
                R.id.tv_to_amt,
                "${
                    CoinConvertUtils.getSwapCoinAmount(
                        toToken.tokenSymbol!!,
                        amountOut!!,
                    )
                } ${toToken.tokenSymbol}"
            ).setVisible(R.id.rt_label, position == 0)
                .setVisible(R.id.tv_change, position != 0)
                .setBackgroundResource(
                    R.id.itemView,
                    if (position == selectIndex) R.drawable.bg_stroke_111111_15dp else R.drawable.bg_stroke_e9e9e9_15dp
                )
                .setText(R.id.tv_channel_name, dexName)
                .setText(R.id.tv_to_usd_amt, usdAmt)
                .setText(
                    R.id.tv_change,
                    "-${
                        BigDecimalUtils.divide(
                            BigDecimalUtils.subtract(items[0].amountOut!!, amountOut!!).multiply(BigDecimal(100))
                                .toPlainString(), items[0].amountOut!!
                        )
                    }%"
                )
            // The percentage above is (row0 − this) × 100 / row0. For example, a best of 200 and
            // this row's 190 give 10 × 100 / 200 = 5, shown as "-5%". Row 0 computes it against
            // itself but hides the view.
            holder.getView<ImageView>(R.id.channelLogo).loadImg(dexLogo!!)
        }
    }

    /**
     * Redraws every row so the previous and the new selection both refresh their border.
     */
    fun setSelectIndex(position: Int) {
        this.selectIndex = position
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_swap_channel, parent)
    }
}
