/*
 * Shows a chain's hot tokens in a pull-to-refresh list, filters them by a search keyword, and lets
 * the user add or remove each token with a switch icon. Hot tokens arrive through
 * viewModel.hotTokenList into dataList. The adapter shows dataList when no keyword is set, and
 * filterTokenList otherwise. The user's saved tokens arrive separately into tokenList and are
 * handed to the adapter. Adds and deletes go through the view model, and their results trigger a
 * reload of all tokens plus an EventBus add-token broadcast.
 */
package com.raldetro.web3.ui.home.token

import android.content.Context
import android.os.Bundle
import android.os.Message
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldetro.web3.R
import com.raldetro.web3.adapter.TokenHotListAdapter
import com.raldetro.web3.databinding.FragmentHotTokenListBinding
import com.raldetro.web3.db.model.Token
import com.raldetro.web3.ext.toast
import com.raldetro.web3.model.TokenContract
import com.raldetro.web3.ui.base.BaseFragment
import com.raldetro.web3.ui.home.HomeViewModel
import com.raldetro.web3.utils.EventBusUtils
import com.chad.library.adapter4.BaseQuickAdapter

/**
 * 热门币
 */
class TokenHotListFragment :
    BaseFragment<FragmentHotTokenListBinding>(), BaseQuickAdapter.OnItemChildClickListener<TokenContract> {
    /**
     * Holds the full, unfiltered hot list even while a keyword is active, so clearing the keyword
     * restores it without a new fetch.
     */
    private val dataList = mutableListOf<TokenContract>()
    private val tokenList = mutableListOf<Token>()
    /**
     * Rebuilt from the current hot list each time the keyword or the hot list changes.
     */
    private val filterTokenList = mutableListOf<TokenContract>()
    private val viewModel: TokenViewModel by viewModels()
    private val homeViewModel: HomeViewModel by viewModels()
    private var searchContent: String = ""
    /**
     * Stays -1 until onAttach reads the argument, and is passed unchanged to getHotTokenList.
     */
    private var chainIndex = -1
    /**
     * Wraps the same list instances the fragment mutates, and is created on first use in initView.
     */
    private val tokenHotListAdapter: TokenHotListAdapter by lazy {
        TokenHotListAdapter(dataList, tokenList)
    }

    companion object {
        @JvmStatic
        fun newInstance(chainIndex: Int): TokenHotListFragment {
            val fragment = TokenHotListFragment()
            val args = Bundle()
            args.putInt("chainIndex", chainIndex)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Refetches at once; the hotTokenList observer reapplies the current searchContent to the
     * result.
     */
    fun setChainIndex(chainIndex: Int) {
        this.chainIndex = chainIndex
        getHotTokenList()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Expects arguments to be set, as newInstance does; with null arguments the !! throws.
        chainIndex = arguments?.getInt("chainIndex", -1)!!
    }

    fun setSearchContent(keyword: String) {
        this.searchContent = keyword
        filterTokenList.clear()
        // An empty keyword or empty data shows dataList as is. Matching is a case-insensitive
        // substring test on the short name or the contract address, so "et" matches "ETH".
        if (keyword.isNotEmpty() && dataList.isNotEmpty()) {
            filterTokenList.addAll(dataList.filter {
                it.currencyShortName!!.contains(keyword, true) || it.contractAddress.contains(
                    keyword, true
                )
            })
            tokenHotListAdapter.submitList(filterTokenList)
            if (filterTokenList.isEmpty()) {
                binding.includeList.tvNoData.visibility = View.VISIBLE
            } else {
                binding.includeList.tvNoData.visibility = View.GONE
            }

        } else {
            tokenHotListAdapter.submitList(dataList)
            if (dataList.isEmpty()) {
                binding.includeList.tvNoData.visibility = View.VISIBLE
            } else {
                binding.includeList.tvNoData.visibility = View.GONE
            }
        }
    }

    override fun initView() {
        binding.smartRefreshLayout.setEnableLoadMore(false)
        binding.includeList.recyclerview.layoutManager =
            LinearLayoutManager(requireContext())
        binding.includeList.recyclerview.adapter = tokenHotListAdapter
        // Pull-to-refresh refetches only the hot list; finishRefresh is called when the
        // hotTokenList observer fires.
        binding.smartRefreshLayout.setOnRefreshListener {
            getHotTokenList()
        }
    }


    override fun initData() {
        // Each emission replaces dataList and, when a keyword is set, reapplies the same filter
        // used in setSearchContent so both paths stay consistent.
        viewModel.hotTokenList.observe(this) {
            binding.stateLayout.showContent()
            binding.smartRefreshLayout.finishRefresh()
            if (searchContent.isEmpty()) {
                dataList.clear()
                dataList.addAll(it!!)
                tokenHotListAdapter.submitList(dataList)
                if (dataList.isEmpty()) {
                    binding.includeList.tvNoData.visibility = View.VISIBLE
                } else {
                    binding.includeList.tvNoData.visibility = View.GONE
                }
            } else {
                dataList.clear()
                dataList.addAll(it!!)
                filterTokenList.clear()
                filterTokenList.addAll(it.filter { itData ->
                    itData.currencyShortName!!.contains(
                        searchContent, true
                    ) || itData.contractAddress.contains(searchContent, true)
                })
                tokenHotListAdapter.submitList(filterTokenList)
                if (filterTokenList.isEmpty()) {
                    binding.includeList.tvNoData.visibility = View.VISIBLE
                } else {
                    binding.includeList.tvNoData.visibility = View.GONE
                }
            }
        }
        viewModel.tokenList.observe(this) { tokenList1 ->
            tokenList.clear()
            tokenList.addAll(tokenList1!!)
            tokenHotListAdapter.setTokenList(tokenList)
        }
        // Any state emission, whatever its value, reloads the saved tokens and broadcasts an
        // add-token event.
        viewModel.state.observe(this) {
            viewModel.getAllToken()
            EventBusUtils.addToken()
        }
        viewModel.deleteTokenFlag.observe(this) {
            // Only a flag of 1 counts as a successful delete; null or any other value shows the
            // delete tip and skips the reload.
            if (it == null || it != 1) {
                getString(R.string.delete_token_tips).toast()
            } else {
                viewModel.getAllToken()
                EventBusUtils.addToken()
            }
        }
        // Retry reloads both the saved tokens and the hot list. showLoading stays visible until
        // the first hot list emission calls showContent.
        binding.stateLayout.onRefresh {
            viewModel.getAllToken()
            getHotTokenList()
        }.showLoading()

    }

    override fun setListener() {
        tokenHotListAdapter.addOnItemChildClickListener(R.id.swithIv, this)

    }

    private fun getHotTokenList() {
        viewModel.getHotTokenList(chainIndex = chainIndex, hot = "1")
    }

    /**
     * position indexes the adapter's current items, which may be the filtered list. isAdd chooses
     * between deleting and adding that token.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<TokenContract, *>, view: View, position: Int) {
        val list = tokenHotListAdapter.items
        val bean: TokenContract
        bean = list[position]
        if (tokenHotListAdapter.items[position].isAdd) {
            viewModel.deleteToken(bean.contractAddress, bean.chainIndex)
        } else {
            viewModel.addTokenList(arrayListOf(bean))
        }
    }

    override fun getMessage(msg: Message) {
        super.getMessage(msg)
        // Reloads on every add-token message, including the ones this fragment posts itself.
        if (EventBusUtils.isAddToken(msg)) {
            viewModel.getAllToken()
        }
    }

    override fun getRigisterEventBus(): Boolean {
        return true
    }

}
