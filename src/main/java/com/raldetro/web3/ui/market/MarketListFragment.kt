/*
 * Shows one tab's market list, which it loads through MarketViewModel. It keeps the data in two
 * lists: originalDataList holds the last list received, and dataList holds the sorted order the
 * adapter displays. Tapping one of three header labels cycles that column's sort mode, and
 * sortMarketList then rebuilds dataList off the main thread from a snapshot of originalDataList.
 * Price messages from the view model are applied in place to matching items in dataList by
 * parseJson, but only when their timestamp is newer. Reloads come from pull-to-refresh, the state
 * layout's refresh action and event-bus messages.
 */
package com.raldetro.web3.ui.market

import android.content.Context
import android.os.Bundle
import android.os.Message
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldetro.web3.R
import com.raldetro.web3.adapter.MarketListAdapter
import com.raldetro.web3.databinding.FragmentMarketListBinding
import com.raldetro.web3.ext.jump
import com.raldetro.web3.model.Market
import com.raldetro.web3.ui.base.BaseFragment
import com.raldetro.web3.ui.base.BaseViewModel
import com.raldetro.web3.utils.BigDecimalUtils
import com.raldetro.web3.utils.EventBusUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class MarketListFragment : BaseFragment<FragmentMarketListBinding>() {

    private val marketViewModel: MarketViewModel by viewModels()
    /**
     * Built in initView around dataList, so the safe calls in setListener and sortMarketList do
     * nothing while it is still null.
     */
    var marketListAdapter: MarketListAdapter? = null
    /**
     * A value of 1 loads through getCollectList, and any other value is passed as-is to
     * getMarketList.
     */
    private var type: Int = 0
    /**
     * volSort, priceSort and changeSort each mean 0 = no column sort, 1 = ascending, 2 =
     * descending; updateSortType sets the other two to 0, so at most one of them is nonzero.
     */
    var volSort = 0
    var priceSort = 0
    var changeSort = 0
    /**
     * Only the latest sort may write dataList, so each new sort cancels the one still running.
     */
    private var sortJob: Job? = null
    /**
     * The displayed order: item clicks read dataList[pos] and parseJson updates items by their
     * index here, so both positions match what the adapter shows.
     */
    var dataList = mutableListOf<Market>()
    /**
     * The list exactly as last delivered, never reordered; every sort starts from it, so a return
     * to mode 0 can restore the default order.
     */
    var originalDataList = mutableListOf<Market>()

    companion object {
        @JvmStatic
        fun newInstance(type: Int): MarketListFragment {
            val fragment = MarketListFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fallback 1 applies only when arguments is null; a bundle without the key gives 0
        // from getInt.
        type = arguments?.getInt("type") ?: 1
    }

    override fun initView() {
        // 禁用上拉加载更多
        binding.smartRefreshLayout.setEnableLoadMore(false)

        // The adapter receives dataList, and later sorts pass the same instance again through
        // submitList.
        marketListAdapter = MarketListAdapter(dataList)
        binding.includeList.recyclerview.layoutManager = LinearLayoutManager(requireContext())
        binding.includeList.recyclerview.adapter = marketListAdapter

        // The refresh spinner is stopped in initData, by the marketList observer on success or by
        // the state observer on FAILURE.
        binding.smartRefreshLayout.setOnRefreshListener {
            getMarketList()
        }
    }

    override fun lazyloadData() {
        // Registers getMarketList as the state layout's refresh action and shows the loading view;
        // showContent in the marketList observer replaces it.
        binding.stateLayout.onRefresh {
            getMarketList()
        }.showLoading()
    }

    override fun initData() {
        // 错误返回
        marketViewModel.state.observe(this) {
            // Only FAILURE is handled here; on success the marketList observer stops the spinner
            // instead.
            if (it == BaseViewModel.LiveDataStatus.FAILURE) {
                binding.smartRefreshLayout.finishRefresh()
            }
        }
        marketViewModel.observeReceivedMessage().observe(this, Observer {
            // Messages are applied only while this page is the visible one; hidden tabs drop them
            // and keep their old values until the next full load.
            if (userVisibleHint) {
                parseJson(it)
            }
        })
        // Each delivered list replaces originalDataList and is re-sorted with the current modes,
        // so the user's chosen order survives a refresh.
        marketViewModel.marketList.observe(this) {
            binding.stateLayout.showContent()
            binding.smartRefreshLayout.finishRefresh()
            originalDataList.clear()
            originalDataList.addAll(it)
            sortMarketList()
            // The empty check uses the incoming list, not dataList, because dataList is filled
            // later, after sorting on another thread.
            if (it.isEmpty()) {
                binding.includeList.tvNoData.visibility = View.VISIBLE
            } else {
                binding.includeList.tvNoData.visibility = View.GONE
            }
        }
    }

    override fun setListener() {
        // The position indexes dataList, which holds the same order the adapter shows.
        marketListAdapter?.setOnItemClickListener { adapter, view, pos ->
            val bundle = Bundle()
            bundle.putParcelable("market",dataList[pos])
            jump(requireActivity(), KlineActivity::class.java,bundle)
        }

        // Index 0 is the volume-value column, 1 is price and 2 is change; these map to the
        // branches of updateSortType and sortMarketList.
        binding.tv24hTvl.setOnClickListener {
            updateSortType(0)
        }
        binding.tvPrice.setOnClickListener {
            updateSortType(1)
        }
        binding.tvCharge.setOnClickListener {
            updateSortType(2)
        }
    }

    /**
     * @param type 0,1,2
     */
    private fun updateSortType(type: Int) {
        // The parameter type shadows the field of the same name. Repeated taps on one header cycle
        // its mode 0→1→2→0 with the matching arrow: three taps on price give ascending, then
        // descending, then back to the default order. The other two columns are zeroed and reset
        // to the neutral arrow.
        when (type) {
            0 -> {
                priceSort = 0
                changeSort = 0
                when (volSort) {
                    0 -> {
                        volSort = 1
                        val drawableRight = DrawableCompat.wrap(
                            ContextCompat.getDrawable(requireContext(), R.mipmap.market_up_arrow)!!
                        )
                        binding.tv24hTvl.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null)
                    }
                    1 -> {
                        volSort = 2
                        val drawableRight = DrawableCompat.wrap(
                            ContextCompat.getDrawable(requireContext(), R.mipmap.market_down_arrow)!!
                        )
                        binding.tv24hTvl.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null)
                    }
                    else -> {
                        volSort = 0
                        val drawableRight = DrawableCompat.wrap(
                            ContextCompat.getDrawable(requireContext(), R.mipmap.market_normal_arrow)!!
                        )
                        binding.tv24hTvl.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null)
                    }
                }
                // 其他两个恢复默认状态
                val drawableRightPrice = DrawableCompat.wrap(
                    ContextCompat.getDrawable(requireContext(), R.mipmap.market_normal_arrow)!!
                )
                binding.tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRightPrice, null)

                val drawableRightCharge = DrawableCompat.wrap(
                    ContextCompat.getDrawable(requireContext(), R.mipmap.market_normal_arrow)!!
                )
                binding.tvCharge.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRightCharge, null)
            }
            1 -> {
                volSort = 0
                changeSort = 0
                when (priceSort) {
                    0 -> {
                        priceSort = 1
                        val drawableRight = DrawableCompat.wrap(
                            ContextCompat.getDrawable(requireContext(), R.mipmap.market_up_arrow)!!
                        )
                        binding.tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null)
                    }
                    1 -> {
                        priceSort = 2
                        val drawableRight = DrawableCompat.wrap(
                            ContextCompat.getDrawable(requireContext(), R.mipmap.market_down_arrow)!!
                        )
                        binding.tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null)
                    }
                    else -> {
                        priceSort = 0
                        val drawableRight = DrawableCompat.wrap(
                            ContextCompat.getDrawable(requireContext(), R.mipmap.market_normal_arrow)!!
                        )
                        binding.tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null)
                    }
                }
                // 其他两个恢复默认状态
                val drawableRightTvl = DrawableCompat.wrap(
                    ContextCompat.getDrawable(requireContext(), R.mipmap.market_normal_arrow)!!
                )
                binding.tv24hTvl.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRightTvl, null)

                val drawableRightCharge = DrawableCompat.wrap(
                    ContextCompat.getDrawable(requireContext(), R.mipmap.market_normal_arrow)!!
                )
                binding.tvCharge.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRightCharge, null)
            }
            2 -> {
                volSort = 0
                priceSort = 0
                when (changeSort) {
                    0 -> {
                        changeSort = 1
                        val drawableRight = DrawableCompat.wrap(
                            ContextCompat.getDrawable(requireContext(), R.mipmap.market_up_arrow)!!
                        )
                        binding.tvCharge.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null)
                    }
                    1 -> {
                        changeSort = 2
                        val drawableRight = DrawableCompat.wrap(
                            ContextCompat.getDrawable(requireContext(), R.mipmap.market_down_arrow)!!
                        )
                        binding.tvCharge.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null)
                    }
                    else -> {
                        changeSort = 0
                        val drawableRight = DrawableCompat.wrap(
                            ContextCompat.getDrawable(requireContext(), R.mipmap.market_normal_arrow)!!
                        )
                        binding.tvCharge.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null)
                    }
                }
                // 其他两个恢复默认状态
                val drawableRightTvl = DrawableCompat.wrap(
                    ContextCompat.getDrawable(requireContext(), R.mipmap.market_normal_arrow)!!
                )
                binding.tv24hTvl.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRightTvl, null)

                val drawableRightPrice = DrawableCompat.wrap(
                    ContextCompat.getDrawable(requireContext(), R.mipmap.market_normal_arrow)!!
                )
                binding.tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRightPrice, null)
            }

        }
        // Re-sorts after every tap, including the tap that returns to mode 0.
        sortMarketList()
    }

    private fun sortMarketList() {
        // Cancelling here stops an older sort from overwriting dataList after a newer one.
        sortJob?.cancel()
        sortJob = lifecycleScope.launch {
            // Takes a copy so the IO thread never reads originalDataList while the main-thread
            // observer clears and refills it.
            val originalDataList = this@MarketListFragment.originalDataList.toList()
            // This local list shadows the field, so the displayed list stays untouched until the
            // finished result is copied in on the main thread.
            val dataList = mutableListOf<Market>()
            withContext<Unit>(Dispatchers.IO) {
                dataList.clear()
                when {
                    // The branches are checked in this order, but since updateSortType leaves at
                    // most one mode nonzero, no two column branches can match at once.
                    volSort == 0 && priceSort == 0 && changeSort == 0 -> {
                        // 默认按 sort 字段降序
                        dataList.addAll(originalDataList.sortedByDescending { it.sort })
                    }

                    // Sorts by the product of usd and usd_24h_vol, computed by BigDecimalUtils and
                    // converted to Double; for example, price 2 with volume 1000 sorts as 2000.
                    volSort > 0 -> {
                        // 对vol进行排序
                        if (volSort == 1) {
                            dataList.addAll(originalDataList.sortedBy { BigDecimalUtils.multiply(it.usd.toString(),it.usd_24h_vol.toString()).toDouble()  })
                        } else {
                            dataList.addAll(originalDataList.sortedByDescending { BigDecimalUtils.multiply(it.usd.toString(),it.usd_24h_vol.toString()).toDouble()  })
                        }
                    }

                    priceSort > 0 -> {
                        if (priceSort == 1) {
                            // Uses the key from Market.sortPrice(); sortedBy is stable, so markets
                            // with equal keys keep their delivered order.
                            dataList.addAll(originalDataList.sortedBy { it.sortPrice() })
                        } else {
                            dataList.addAll(originalDataList.sortedByDescending { it.sortPrice() })
                        }
                    }

                    changeSort > 0 -> {
                        if (changeSort == 1) {
                            dataList.addAll(originalDataList.sortedBy { it.change.toDouble() })
                        } else {
                            dataList.addAll(originalDataList.sortedByDescending { it.change.toDouble() })
                        }
                    }
                }
            }
            // After withContext returns, the coroutine is back on lifecycleScope's main
            // dispatcher, so the shown list is replaced and submitted from the main thread.
            this@MarketListFragment.dataList.clear()
            this@MarketListFragment.dataList.addAll(dataList)
            marketListAdapter?.submitList(this@MarketListFragment.dataList)
        }
    }

    @Synchronized
    fun parseJson(message: String) {
        val jsonObject = JSONObject(message)
        val type = jsonObject.optInt("type")
        // optInt gives 0 when "type" is absent, so messages without it are handled too. The
        // expected shape is a chain id mapping to contract addresses, each mapping to usd,
        // usd_24h_vol, usd_24h_change and last_updated_at.
        if (type == 0) {
            // The first key of the message is taken as the chain id.
            val response = jsonObject.keys().next()
            val param1 = jsonObject.optJSONObject(response)

            val iterator = param1?.keys()
            iterator!!.let {
                while (it.hasNext()) {
                    val key = it.next()
                    val jsonObj = param1?.optJSONObject(key)
                    // Chain id and contract address are matched ignoring case; entries for markets
                    // not in dataList are skipped.
                    val market = dataList.find { it.chainId.equals(response, true) && it.contractAddress.equals(key, true) } ?: continue
                    val index = dataList.indexOf(market)
                    // optDouble returns NaN for a missing field; the 0.0 fallback applies only
                    // when jsonObj itself is null.
                    val priceUsd = jsonObj?.optDouble("usd") ?: 0.0
                    val dayTvl = jsonObj?.optDouble("usd_24h_vol") ?: 0.0
                    val charge = jsonObj?.optDouble("usd_24h_change") ?: 0.0
                    val last_updated_at = jsonObj?.optLong("last_updated_at") ?: 0L
                    // Only a strictly newer timestamp overwrites, so duplicate or older updates
                    // are ignored; a missing last_updated_at reads as 0 and is never newer unless
                    // the stored value is negative.
                    if (last_updated_at > market.last_updated_at) {
                        market.usd = priceUsd
                        market.usd_24h_vol = dayTvl
                        market.usd_24h_change = charge
                        market.last_updated_at = last_updated_at
                        // The item is redrawn in place without re-sorting, so the list may not
                        // match the new values until the next sort.
                        marketListAdapter?.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    private fun getMarketList() {
        // Type 1 reloads the collect list, and any other type requests its market list with an
        // empty second argument.
        if (type == 1) {
            marketViewModel.getCollectList()
        } else {
            marketViewModel.getMarketList(type, "")
        }
    }

    override fun getMessage(msg: Message) {
        super.getMessage(msg)
        // A refresh-market-list message reloads any tab, while a wallet refresh reloads only the
        // type 1 tab.
        if (EventBusUtils.isRefreshMarketList(msg)) {
            getMarketList()
        } else if (EventBusUtils.isRefreshWallet(msg) && type == 1) {
            marketViewModel.getCollectList()
        }
    }

    /**
     * Returning true opts this fragment into the event-bus messages that getMessage handles.
     */
    override fun getRigisterEventBus(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
