/*
 * Shows one token's market statistics: price, 24-hour change and volume, 24-hour and all-time
 * highs and lows, market cap, rank and supply figures. The argument bundle carries the chain id,
 * contract address and token name, and onAttach copies them into fields. lazyloadData asks the
 * fragment's view model to load data for that chain and contract. initData observes the view
 * model's dataInfo and redraws every row on each emission. An optional row is hidden when its raw
 * field is null or empty, and shown with formatted text otherwise.
 */
package com.raldetro.web3.ui.market

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.raldetro.web3.R
import com.raldetro.web3.databinding.FragmentDataInfoBinding
import com.raldetro.web3.ext.formatNumber
import com.raldetro.web3.model.MarketDataInfo
import com.raldetro.web3.ui.base.BaseFragment

class DataInfoFragment : BaseFragment<FragmentDataInfoBinding>() {
    /**
     * The view model is scoped to this fragment, so its dataInfo is not shared with other screens.
     */
    private val marketViewModel by viewModels<MarketViewModel>()
    private var chainId = ""
    private var contractAddress = ""
    /**
     * Holds the latest emitted value; only the price-change branch reads it.
     */
    private var marketDataInfo: MarketDataInfo? = null
    private var tokenName = ""


    companion object{
        /**
         * The bundle keys must match the ones onAttach reads back.
         */
        @JvmStatic
        fun newInstance(chainId:String, contractAddress:String,tokenName:String):DataInfoFragment{
            return DataInfoFragment().apply {
                arguments = Bundle().apply {
                    putString("chainId", chainId)
                    putString("contractAddress", contractAddress)
                    putString("tokenName", tokenName)
                }

            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The !! throws if the fragment was built without these arguments, so it must be created
        // through newInstance.
        chainId = arguments?.getString("chainId")!!
        contractAddress = arguments?.getString("contractAddress")!!
        tokenName = arguments?.getString("tokenName")!!
    }

    override fun initView() {

    }

    override fun initData() {
        // Every emission sets each row to either visible or gone, so a field that later turns
        // empty hides its row again.
        marketViewModel.dataInfo.observe(this) {
            marketDataInfo = it

            // Visibility depends on usd, but the text shown comes from price.
            if (it.usd.isNullOrEmpty()) {
                binding.rlPrice.visibility = View.GONE
            } else {
                binding.rlPrice.visibility = View.VISIBLE
                binding.tvPrice.text = it.price
            }

            // Zero counts as a rise. The sign is added by hand and the absolute value is printed,
            // so -2.5 becomes "-2.5%" in red and 1.2 becomes "+1.2%" in green. change must be
            // non-null, or the !! throws.
            if (marketDataInfo?.change!!.toDouble() >= 0) {
                binding.tvPriceChange.text = "+" + (marketDataInfo?.change!!.abs()) + "%"
                binding.tvPriceChange.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.kline_color_green
                    )
                )
            } else {
                binding.tvPriceChange.text = "-" + (marketDataInfo?.change!!.abs()) + "%"
                binding.tvPriceChange.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.kline_color_red
                    )
                )
            }

            if (it.usd_24h_vol.isNullOrEmpty()) {
                binding.rlTransfer.visibility = View.GONE
            } else {
                binding.rlTransfer.visibility = View.VISIBLE
                binding.tvTransVolum.text = it.get24Vol()
            }

            if (it.low_24h.isNullOrEmpty()) {
                binding.rl24low.visibility = View.GONE
            } else {
                binding.rl24low.visibility = View.VISIBLE
                binding.tvLowPrice24hour.text = it.get24LowPrice()
            }

            if (it.high_24h.isNullOrEmpty()) {
                binding.rl24high.visibility = View.GONE
            } else {
                binding.rl24high.visibility = View.VISIBLE
                binding.tvHightPrice24hour.text = it.get24HighPrice()
            }

            if (it.low_history.isNullOrEmpty()) {
                binding.rlHistoryLow.visibility = View.GONE
            } else {
                binding.rlHistoryLow.visibility = View.VISIBLE
                binding.tvLowHistory.text = it.getLowPrice()
            }

            // The date text is set even when its row is hidden.
            binding.tvLowHistoryDate.text = it.low_history_date

            if (it.high_history.isNullOrEmpty()) {
                binding.rlHistoryHight.visibility = View.GONE
            } else {
                binding.rlHistoryHight.visibility = View.VISIBLE
                binding.tvHightHistory.text = it.getHighPrice()
            }

            binding.tvHightHistoryDate.text = it.high_history_date

            // Visibility depends on market_cap, but the text comes from marketCap.
            if (it.market_cap.isNullOrEmpty()) {
                binding.rlMarketCap.visibility = View.GONE
            } else {
                binding.rlMarketCap.visibility = View.VISIBLE
                binding.tvMarketCap.text = it.marketCap
            }

            if (it.market_cap_rank.isNullOrEmpty()) {
                binding.rlMarketCapRank.visibility = View.GONE
            } else {
                binding.rlMarketCapRank.visibility = View.VISIBLE
                binding.tvMarketCapRank.text = it.market_cap_rank
            }

            if (it.circulation_supply.isNullOrEmpty()) {
                binding.rlSupply1.visibility = View.GONE
            } else {
                binding.rlSupply1.visibility = View.VISIBLE
                // Supply values arrive as raw strings and are passed through formatNumber before
                // display.
                binding.tvCurrentSupply.text = it.circulation_supply.formatNumber()
            }

            if (it.total_supply.isNullOrEmpty()) {
                binding.rlSupply2.visibility = View.GONE
            } else {
                binding.rlSupply2.visibility = View.VISIBLE
                binding.tvTotalSupply.text = it.total_supply.formatNumber()
            }

            if (it.whole_supply.isNullOrEmpty()) {
                binding.rlSupply3.visibility = View.GONE
            } else {
                binding.rlSupply3.visibility = View.VISIBLE
                binding.tvMaxSupply.text = it.whole_supply.formatNumber()
            }
        }
    }

    /**
     * Uses the ids captured in onAttach. The result comes back through the dataInfo observer set
     * up in initData.
     */
    override fun lazyloadData() {
        marketViewModel.getDataInfo(chainId, contractAddress)
    }

    override fun setListener() {

    }


}
