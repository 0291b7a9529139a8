/*
 * Runs a market search screen: a keyword from the search field or a history tag hides the history
 * panel and asks MarketViewModel for matching markets. Each list the view model publishes is
 * grouped by chain name into MarketChain rows, which go to the parent adapter. Search history
 * lives in searchList, loaded once from a comma-joined MMKV string and shown in a flow layout;
 * every search moves or inserts its keyword at the front and writes the whole list back. A SUCCESS
 * state calls EventBusUtils.refreshMarketList, and getMessage reruns the current search when a
 * matching refresh message arrives.
 */
package com.raldetro.web3.ui.market

import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldetro.web3.R
import com.raldetro.web3.adapter.MarketSearchResultParentAdapter
import com.raldetro.web3.databinding.ActivityMarketSearchBinding
import com.raldetro.web3.databinding.ItemMarketExpandBinding
import com.raldetro.web3.databinding.ItemMarketSearchHistoryBinding
import com.raldetro.web3.ext.dismissLoading
import com.raldetro.web3.ext.showLoading
import com.raldetro.web3.model.Market
import com.raldetro.web3.model.MarketChain
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.ui.base.BaseViewModel
import com.raldetro.web3.utils.DensityUtils
import com.raldetro.web3.utils.EventBusUtils
import com.raldetro.web3.utils.MMKVUtils
import com.raldetro.web3.utils.StringUtils
import com.raldetro.web3.view.FastFlowAdapter
import com.raldetro.web3.view.ItemVDecoration

class MarketSearchActivity : BaseActivity<ActivityMarketSearchBinding>() {
    private val marketViewModel by viewModels<MarketViewModel>()
    /**
     * Built on first access only; an empty stored string needs its own branch because
     * "".split(",") yields [""], which would show one blank tag, while "eth,0xab" gives ["eth",
     * "0xab"].
     */
    private val searchList by lazy {
        if (MMKVUtils.getMarketSearchRecord()!!.isEmpty()) {
            mutableListOf()
        } else {
            MMKVUtils.getMarketSearchRecord()?.split(",")!!.toMutableList()
        }
    }
    /**
     * The adapter holds this same instance, and groupList clears and refills it in place instead
     * of replacing it.
     */
    private var dataList: MutableList<MarketChain> = mutableListOf()
    private val marketSearchResultParentAdapter by lazy { MarketSearchResultParentAdapter(dataList) }
    override fun initView() {
        binding.toolbar.etSearch.hint = getString(R.string.market_search_hint)
        binding.toolbar.tvCancel.text = getString(R.string.search)
        if (searchList.isEmpty()) {
            binding.llHistory.visibility = View.GONE
        }
        initHistoryTag()
        with(binding.includeList.recyclerview) {
            layoutManager = LinearLayoutManager(this@MarketSearchActivity)
            adapter = marketSearchResultParentAdapter
            this.addItemDecoration(ItemVDecoration(DensityUtils.dp2px(this@MarketSearchActivity, 15f)))
        }
    }

    /**
     * 历史
     */
    fun initHistoryTag() {
        // Fills the flow layout from searchList; tapping a tag puts its trimmed text in the field,
        // runs the search and moves the tag to the front, and onExpand only swaps the arrow icon
        // in the expand view.
        binding.flowLayout.setAdapter(
            FastFlowAdapter(searchList, { inflater, parent, item, position ->
                val binding = ItemMarketSearchHistoryBinding.inflate(
                    inflater, null, false
                )
                // Address-like tags are shortened: "0x1234567890ab" (14 chars, over 10) goes
                // through StringUtils.getAddress(item, 5, 5), while "0xabc" is shown unchanged.
                if (item.startsWith("0x", true) && item.length > 10) {
                    binding.tvTokenName.text = StringUtils.getAddress(item, 5, 5)
                } else {
                    binding.tvTokenName.text = item
                }
                binding.root
            }, { view, item, p ->
                binding.toolbar.etSearch.setText(searchList[p].trim())
                getMarketList(searchList[p].trim())
                addSearchContent(searchList[p].trim())
            },
                expandView = { inflater, parent ->
                    val binding = ItemMarketExpandBinding.inflate(
                        inflater, null, false
                    )
                    binding.root
                }, onExpand = { view, isExpand ->

                    if (isExpand) {
                        ((view as LinearLayout).getChildAt(0) as ImageView).setImageResource(R.mipmap.icon_skrin)
                    } else {
                        ((view as LinearLayout).getChildAt(0) as ImageView).setImageResource(R.mipmap.icon_expand)
                    }

                    false
                })
        )

    }

    override fun onResume() {
        super.onResume()
    }

    override fun initData() {
        // Any published list, even an empty one, reveals the results container; the no-data text
        // shows only for an empty list.
        marketViewModel.marketList.observe(this) {
            binding.llContainer.visibility = View.VISIBLE
            if (it.isEmpty()) {
                binding.includeList.tvNoData.visibility = View.VISIBLE
            } else {
                binding.includeList.tvNoData.visibility = View.GONE
            }
            groupList(it)
        }
        marketViewModel.isLoading.observe(this) {
            if (it) {
                showLoading()
            } else {
                dismissLoading()
            }
        }
        marketViewModel.state.observe(this) { state ->
            if (state == BaseViewModel.LiveDataStatus.SUCCESS){
                EventBusUtils.refreshMarketList()
            }

        }
    }

    /**
     * groupBy keeps chain names in first-seen order, so [A(eth), B(bsc), C(eth)] becomes eth:[A,
     * C] then bsc:[B]; every group has at least one market, so value[0] supplies the chain icon.
     */
    private fun groupList(marketList: List<Market>) {
        dataList.clear()
        val launch = marketList.groupBy { it.chainName}
        launch.forEach {
            dataList.add(MarketChain(it.value[0].chainIcon,it.key,it.value))
        }
        marketSearchResultParentAdapter.submitList(dataList)
    }

    override fun setListener() {
        binding.toolbar.ivBack.setOnClickListener {
            finish()
        }
        // This view is labelled with the search string in initView, so it acts as the search
        // button; blank input is ignored.
        binding.toolbar.tvCancel.setOnClickListener {
            val key = binding.toolbar.etSearch.text.toString().trim()
            if (key.isEmpty()) {
                return@setOnClickListener
            }
            getMarketList(key)
            addSearchContent(key)
        }
        // Clears both the stored record and the in-memory list, then refreshes the flow adapter,
        // which reads the same list.
        binding.ivClean.setOnClickListener {
            MMKVUtils.removeMarketSearchRecord()
            searchList.clear()
            val adapter = binding.flowLayout.adapter
            adapter?.notifyDataSetChanged()
            binding.llHistory.visibility = View.GONE
        }
        // Emptying the field returns to the history view and hides the results.
        binding.toolbar.deleteIv.setOnClickListener {
            binding.toolbar.etSearch.setText("")
            binding.llHistory.visibility = View.VISIBLE
            binding.llContainer.visibility = View.GONE
        }
        // Only the IME search action is consumed (true); other actions return false. Blank input
        // here also goes back to the history view.
        binding.toolbar.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val key = binding.toolbar.etSearch.text.toString().trim()
                if (key.isEmpty()) {
                    binding.llHistory.visibility = View.VISIBLE
                    binding.llContainer.visibility = View.GONE
                    return@setOnEditorActionListener true
                }
                getMarketList(key)
                addSearchContent(key)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false

        }
        binding.toolbar.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // The clear icon shows only while the trimmed text is non-blank.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().trim().isEmpty()) {
                    binding.toolbar.deleteIv.visibility = View.GONE
                } else {
                    binding.toolbar.deleteIv.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    /**
     * Matching ignores case and keeps the stored spelling: ["bsc", "ETH"] with "eth" becomes
     * ["ETH", "bsc"], while a new keyword is prepended; the list has no size limit and is
     * persisted comma-joined after each call.
     */
    private fun addSearchContent(content: String) {
        searchList.find { it.equals(content, true) }?.let {
            searchList.remove(it)
            searchList.add(0, it)
        } ?: run {
            searchList.add(0, content)
        }
        val adapter = binding.flowLayout.adapter
        adapter?.notifyDataSetChanged()
        MMKVUtils.putMarketSearchRecord(searchList.joinToString(","))
    }


    /**
     * collectd 0 means collect, anything else uncollect; contractAddress must be non-null or !!
     * throws NullPointerException.
     */
    fun marketCollect(market: Market) {
        if (market.collectd == 0) {
            marketViewModel.marketCollect(market.chainIndex, market.contractAddress!!)
        } else {
            marketViewModel.marketUnCollect(market.chainIndex, market.contractAddress!!)
        }
    }

    /**
     * Results arrive later through the marketList observer set in initData; the request passes 0
     * along with the keyword.
     */
    fun getMarketList(content: String) {
        binding.llHistory.visibility = View.GONE
        marketViewModel.getMarketList(0, content)
    }

    /**
     * Reruns the search with the field's current text on a refresh message, doing nothing when the
     * field is blank.
     */
    override fun getMessage(msg: Message) {
        super.getMessage(msg)
        if (EventBusUtils.isRefreshMarketList(msg)){
            val key = binding.toolbar.etSearch.text.toString().trim()
            if (key.isEmpty()) {
               return
            }
            getMarketList(key)
        }
    }

    override fun getRigisterEventBus(): Boolean = true
}
