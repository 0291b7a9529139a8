/*
 * Bottom popup comparing swap quotes from a SwapPrice. onCreate copies the quotes into its own
 * list sorted by output amount, largest first, and gives that same list to
 * SelectSwapChannelAdapter. Because both share it, an adapter position indexes the quote that was
 * tapped. A tap updates the highlight and passes the quote to the listener. The popup's height is
 * capped at 60% of the screen.
 */
package com.raldetro.web3.ui.dialog

import android.content.Context
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raldetro.web3.R
import com.raldetro.web3.model.QuoteCompareList
import com.raldetro.web3.model.SwapPrice
import com.raldetro.web3.utils.DensityUtils
import com.raldetro.web3.view.ItemVDecoration
import com.lxj.xpopup.core.BottomPopupView

class SelectSwapChannelDialog(context: Context, private val swapPrice: SwapPrice) : BottomPopupView(context) {

    private lateinit var recyclerview: RecyclerView

    private lateinit var selectSwapChannelAdapter: SelectSwapChannelAdapter

    /**
     * The same instance is passed to the adapter. Tap positions therefore map straight into it.
     */
    private val quoteCompareList = mutableListOf<QuoteCompareList>()

    private var onItemClickListener: OnItemClickListener? = null

    override fun onCreate() {
        super.onCreate()

        recyclerview = findViewById(R.id.recyclerview)

        findViewById<ImageView>(R.id.closeIv).setOnClickListener { dismiss() }

        // Best quote (largest output amount) first, compared numerically
        quoteCompareList.addAll(swapPrice.quoteCompareList.sortedByDescending { it.amountOut?.toBigDecimalOrNull() })

        // Null compares lowest in sortedByDescending, so quotes whose amountOut is null or not
        // numeric sink to the bottom. toToken must be non-null, and toUsd becomes the adapter's
        // rate.
        selectSwapChannelAdapter =
            SelectSwapChannelAdapter(quoteCompareList, toToken = swapPrice.toToken!!, rate = swapPrice.toUsd)

        recyclerview.layoutManager = LinearLayoutManager(recyclerview.context)
        recyclerview.adapter = selectSwapChannelAdapter
        recyclerview.addItemDecoration(
            ItemVDecoration(
                DensityUtils.dp2px(recyclerview.context, 15f)
            )
        )

        // A tap moves the selection and hands the chosen quote to the listener. The popup stays
        // open until the close icon is pressed.
        selectSwapChannelAdapter.setOnItemClickListener { _, _, position ->
            selectSwapChannelAdapter.setSelectIndex(position)
            // This lookup relies on quoteCompareList being the list the adapter displays.
            onItemClickListener?.onSelect(quoteCompareList[position])
        }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_swap_channel
    }

    interface OnItemClickListener {
        fun onSelect(quoteCompare: QuoteCompareList)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.onItemClickListener = listener
    }

    /**
     * For example, on a 2400 px screen the popup grows to at most 2400 × 0.6 = 1440 px.
     */
    override fun getMaxHeight(): Int {
        return (DensityUtils.getScreenHeight(context) * 0.6).toInt()
    }
}
