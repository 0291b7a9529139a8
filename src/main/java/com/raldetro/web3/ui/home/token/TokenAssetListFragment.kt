/*
 * Shows the token assets of one chain index, fed by the shared home view model and narrowed by a
 * search keyword. initData observes the view model's token list, keeps tokens with a positive
 * available balance, sorts them into tokenList and submits either that list or its
 * keyword-filtered copy to the adapter, toggling the no-data label. Pull-to-refresh,
 * balance-change notices and add-token bus messages all re-request the list for the current
 * chainIndex. Tapping a row's switch icon adds or deletes the token through the token view model
 * and flips its shown flag in place.
 */
package com.raldetro.web3.ui.home.token

import android.content.Context
import android.os.Bundle
import android.os.Message
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldetro.web3.R
import com.raldetro.web3.adapter.TokenAssetListAdapter
import com.raldetro.web3.databinding.FragmentTokenListBinding
import com.raldetro.web3.db.model.TokenSum
import com.raldetro.web3.db.model.TokenSumWithTrend
import com.raldetro.web3.ext.jump
import com.raldetro.web3.ext.toast
import com.raldetro.web3.ui.base.BaseFragment
import com.raldetro.web3.ui.home.HomeViewModel
import com.raldetro.web3.utils.EventBusUtils
import com.chad.library.adapter4.BaseQuickAdapter

/**
 * Acts as the adapter's child-click listener; setListener registers it only for the swithIv view.
 */
class TokenAssetListFragment : BaseFragment<FragmentTokenListBinding>(),
    BaseQuickAdapter.OnItemChildClickListener<TokenSum> {
    private val homeViewModel: HomeViewModel by viewModels()

    private val tokenViewModel: TokenViewModel by viewModels()
    private var isNeedRefresh: Boolean = false
    /**
     * Stays -1 until onAttach reads the arguments; every list request passes this value.
     */
    private var chainIndex: Int = -1
    private var searchContent: String = ""
    /**
     * tokenList holds the full sorted list and backs the adapter; filterTokenList holds only the
     * entries matching searchContent.
     */
    private val tokenList: MutableList<TokenSum> = arrayListOf()
    private val filterTokenList: MutableList<TokenSum> = arrayListOf()
    private val tokenAssetListAdapter: TokenAssetListAdapter by lazy {
        TokenAssetListAdapter(tokenList)
    }
    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment TokenAssetListFragment.
         */
        @JvmStatic
        fun newInstance(chainIndex: Int) =
            TokenAssetListFragment().apply {
                arguments = Bundle().apply {
                    putInt("chainIndex", chainIndex)
                }
            }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Falls back to -1 when the key is absent, but the !! throws if the fragment has no
        // arguments bundle at all, so it must be built through newInstance or given arguments.
        chainIndex = arguments?.getInt("chainIndex", -1)!!
    }


    /**
     * Uses binding, so it relies on the view having been created. An empty keyword or an empty
     * tokenList shows the full list instead of a filtered one.
     */
    fun setSearchContent(keyword: String) {
        searchContent = keyword
        filterTokenList.clear()
        if (keyword.isNotEmpty() && tokenList.isNotEmpty()) {
            filterTokenList.addAll(tokenList.filter {
                // Matches the symbol or the contract address ignoring case, e.g. "usd" matches
                // "USDT"; a token whose contractAddress is null makes the !! throw.
                it.token.symbol.contains(
                    keyword,
                    true
                ) || it.token.contractAddress!!.contains(keyword, true)
            })
            tokenAssetListAdapter.submitList(filterTokenList)

            if (filterTokenList.isEmpty()) {
                binding.includeList.tvNoData.visibility = View.VISIBLE
            } else {
                binding.includeList.tvNoData.visibility = View.GONE
            }
        } else {
            tokenAssetListAdapter.submitList(tokenList)
            binding.includeList.tvNoData.visibility = if (tokenList.isEmpty()) View.VISIBLE else View.GONE
        }

    }

    /**
     * Stores the new index and immediately requests that chain's tokens.
     */
    fun setChainIndex(chainIndex: Int) {
        this.chainIndex = chainIndex
        getTokenList()
    }

    override fun initView() {
        binding.includeList.tvNoData.text = getString(R.string.no_asset)
        binding.smartRefreshLayout.setEnableLoadMore(false)
        binding.includeList.recyclerview.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = tokenAssetListAdapter
        }
    }

    override fun initData() {
        homeViewModel._tokenList.observe(this, {
            binding.stateLayout.showContent()

            // Drops tokens whose available balance is zero. It then sorts by currency value,
            // highest first, breaks ties by the larger availableBalance, and lists tokens that
            // have a logo ahead of those without, since false sorts before true.
            val sortedList = it!!.filter { it.tokenSum.token.getAvailableBalance().toDouble() > 0.0 }
                .sortedWith(
                    compareByDescending<TokenSumWithTrend> {
                        it.tokenSum.token.getCurrencyBalance(it.tokenSum.sumAvailableBalance, unitIsGone = true)
                            .toDouble()
                    }
                        .thenByDescending { it.tokenSum.token.availableBalance }
                        .thenBy { it.tokenSum.token.logo.isNullOrEmpty() })
            // Both branches rebuild tokenList, so clearing the search later can show the full,
            // current list.
            if (searchContent.isNullOrEmpty()) {
                tokenList.clear()
                tokenList.addAll(sortedList.map { it.tokenSum })
                tokenAssetListAdapter.submitList(tokenList)

                if (tokenList.isEmpty()) {
                    binding.includeList.tvNoData.visibility = View.VISIBLE
                } else {
                    binding.includeList.tvNoData.visibility = View.GONE
                }
            } else {
                tokenList.clear()
                tokenList.addAll(sortedList.map { it.tokenSum })
                filterTokenList.clear()
                filterTokenList.addAll(tokenList.filter {
                    it.token.symbol.contains(
                        searchContent,
                        true
                    ) || it.token.contractAddress!!.contains(searchContent, true)
                })
                tokenAssetListAdapter.submitList(filterTokenList)
                if (filterTokenList.isEmpty()) {
                    binding.includeList.tvNoData.visibility = View.VISIBLE
                } else {
                    binding.includeList.tvNoData.visibility = View.GONE
                }
            }
        })


        homeViewModel.balanceChangeNotify.observe(this, {
            getTokenList()
        })

        // Any state emission posts an add-token bus message, which getMessage turns into a fresh
        // getTokenList call.
        tokenViewModel.state.observe(this, {
            EventBusUtils.addToken()
        })
        tokenViewModel.deleteTokenFlag.observe(this, {
            // Only a flag of exactly 1 counts as a successful delete; null or any other value
            // shows the failure tip.
            if (it == null || it != 1) {
                toast(getString(R.string.delete_token_tips))
            } else {
                EventBusUtils.addToken()
            }
        })
        getTokenList()
    }


    private fun getTokenList() {
        homeViewModel.getTokenList(chainIndex)
    }

    private fun getBalanceAndPrice() {
        homeViewModel.getAllTokenBalance()
    }

    override fun setListener() {
        binding.smartRefreshLayout.setOnRefreshListener {
            // Ends the refresh indicator after 2000 ms whether or not the request has finished.
            it.finishRefresh(2000)
            getTokenList()
        }
        tokenAssetListAdapter.addOnItemChildClickListener(R.id.swithIv, this)

        binding.llAddToken.setOnClickListener {
            val bundle = Bundle().apply {
                putInt("chainIndex", chainIndex)
            }
            jump(requireActivity(), AddTokenActivity::class.java, bundle)
        }
    }


    override fun onItemClick(adapter: BaseQuickAdapter<TokenSum, *>, view: View, position: Int) {
        // Reads from the adapter's items, so the position indexes whichever list was last
        // submitted, filtered or full.
        val token = tokenAssetListAdapter.items[position]
        if (token.token.isShow) {
            tokenViewModel.deleteToken(token.token.contractAddress!!, token.token.chainIndex)
        } else {
            tokenViewModel.addToken(token.token.contractAddress!!, token.token.chainIndex)
        }
        // The flag is flipped locally right after sending the request, without waiting for its
        // result, and the row is redrawn to match.
        token.token.isShow = !token.token.isShow
        tokenAssetListAdapter.notifyItemChanged(position)
    }

    override fun getMessage(msg: Message) {
        super.getMessage(msg)
        if (EventBusUtils.isAddToken(msg) || EventBusUtils.isRefreshAddChianList(msg)) {
            //重新获取
            getTokenList()
        }
    }

    override fun getRigisterEventBus(): Boolean {
        return true
    }


}
