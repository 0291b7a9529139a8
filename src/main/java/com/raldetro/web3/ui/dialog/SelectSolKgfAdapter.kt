/*
 * Shows a list of SolGasFeeParam fee options, one row each, with base, priority and total fee in
 * chainToken's units and currency, plus the time and speed label. The row whose layout position
 * equals selectPosition is highlighted with a check icon and a darker border. setSelect moves that
 * highlight and redraws every row. The speed dot and speed text colour are chosen by list
 * position, not by the option's type.
 */
package com.raldetro.web3.ui.dialog

import android.content.Context
import android.view.ViewGroup
import com.raldetro.web3.R
import com.raldetro.web3.db.model.Token
import com.raldetro.web3.model.SolGasFeeParam
import com.raldetro.web3.utils.BigDecimalUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class SelectSolKgfAdapter(
    items: List<SolGasFeeParam>,
    private var chainToken: Token?,
    private var token: Token?
) : BaseQuickAdapter<SolGasFeeParam, QuickViewHolder>(items) {

    /**
     * Starts at 1, so the second row shows as selected until setSelect is called. It is compared
     * against holder.layoutPosition, not against the bind position.
     */
    private var selectPosition: Int = 1

    override fun onBindViewHolder(
        holder: QuickViewHolder, position: Int, item: SolGasFeeParam?
    ) {
        item?.apply {

            // chainToken must be non-null for this row. All three amounts come through
            // chainToken?., and the currency calls below unwrap them with !!.
            var baseFeeAmount = chainToken?.getAvailableBalance(baseFee.toDouble(), 6)

            // The priority fee is scaled by 200000 / 1000000 before conversion. For example, a
            // priorityFee of "5000" becomes 5000 × 200000 / 1000000 = 1000.0.
            var priorityFeeAmount = chainToken?.getAvailableBalance(
                priorityFee.toDouble() * 200000 / 1000000, 6
            )

            // The total adds baseFee to that same scaled priority fee as decimal strings. For
            // example, a baseFee of "5000" and a priorityFee of "5000" give the sum of 5000 and
            // 1000.0.
            val fee = BigDecimalUtils.add(baseFee, (priorityFee.toDouble() * 200000 / 1000000).toString())

            var totalFeeAmount = chainToken?.getAvailableBalance(fee.toDouble(), 6)

            holder.setText(R.id.tv_base_fee, "${baseFeeAmount}${chainToken?.symbol}")
                .setText(R.id.tv_base_fee_usd, chainToken?.getCurrencyBalance(baseFeeAmount!!, 5))
                .setText(R.id.tv_priority_fee, "${priorityFeeAmount}${chainToken?.symbol}")
                .setText(R.id.tv_priority_fee_usd, chainToken?.getCurrencyBalance(priorityFeeAmount!!, 5))
                .setText(R.id.tv_total_fee, "${totalFeeAmount}${chainToken?.symbol}")
                .setText(R.id.tv_total_fee_usd, chainToken?.getCurrencyBalance(totalFeeAmount!!, 5))
                .setText(R.id.tv_time, time)
                .setText(R.id.tv_speed, type)
                .setText(R.id.tv_speed_0, type)
                .setVisible(R.id.selectIv, selectPosition == holder.layoutPosition)
                .setBackgroundResource(
                    R.id.itemView,
                    if (selectPosition == holder.layoutPosition) R.drawable.bg_stroke_ecedf3_10dp
                    else R.drawable.bg_stroke_fafafb_10dp
                )

            // Colours follow the bind position. Row 0 gets the fast dot and green text, row 1 gets
            // the middle dot, and every later row gets the slow dot.
            when (position) {
                0 -> {
                    holder.setBackgroundResource(R.id.point, R.drawable.bg_fast_cir)
                    holder.setTextColorRes(R.id.tv_speed, R.color.kline_color_green)
                }

                1 -> {
                    holder.setBackgroundResource(R.id.point, R.drawable.bg_middle_cir)
                    holder.setTextColorRes(R.id.tv_speed, R.color.color_FFC90D)
                }

                else -> {
                    holder.setBackgroundResource(R.id.point, R.drawable.bg_slow_cir)
                    holder.setTextColorRes(R.id.tv_speed, R.color.color_FF3526)
                }
            }

        }
    }

    /**
     * Redraws the whole list so that both the old and the new selected rows update their check
     * icon and border.
     */
    fun setSelect(position: Int) {
        this.selectPosition = position
        notifyDataSetChanged()
    }

    /**
     * Every view type uses the same item layout.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_select_sol_kgf, parent)
    }
}
