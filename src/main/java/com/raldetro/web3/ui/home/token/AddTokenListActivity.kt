/*
 * Shows a paged, searchable list of token contracts for one chain and lets the user add or remove
 * each one from their saved tokens. Pages come from TokenViewModel.getHotTokenList, using the
 * chain index, pageNum and the trimmed search text. The hotTokenList observer either replaces
 * dataList or appends to it, depending on pageNum. Saved tokens arrive separately through
 * tokenList and are passed to the adapter alongside the contracts. After a successful add or
 * delete, the saved tokens are reloaded and EventBusUtils.addToken is called.
 */
package com.raldetro.web3.ui.home.token

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldetro.web3.R
import com.raldetro.web3.adapter.AddTokenListAdapter
import com.raldetro.web3.databinding.ActivityAddTokenListBinding
import com.raldetro.web3.db.model.Token
import com.raldetro.web3.ext.loadChainIcon
import com.raldetro.web3.ext.toast
import com.raldetro.web3.http.ApiSource
import com.raldetro.web3.model.TokenContract
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.ui.dialog.SelectChainDialog
import com.raldetro.web3.ui.home.HomeViewModel
import com.raldetro.web3.utils.ChainUtils
import com.raldetro.web3.utils.EventBusUtils
import com.lxj.xpopup.XPopup

class AddTokenListActivity : BaseActivity<ActivityAddTokenListBinding>() {
    /**
     * Stays -1 until initData reads the "chainIndex" extra; the chain picker can overwrite it
     * later.
     */
    private var chainIndex: Int = -1
    private val dataList = mutableListOf<TokenContract>()
    private val tokenList = mutableListOf<Token>()
    private val viewModel: TokenViewModel by viewModels()
    private val homeViewModel: HomeViewModel by viewModels()
    /**
     * One-based page counter shared by the fetch and the observer: a result that arrives while it
     * is 1 replaces the list, and any later page is appended.
     */
    private var pageNum = 1
    /**
     * The adapter receives the same dataList and tokenList instances that the observers fill.
     */
    private val addTokenListAdapter by lazy {
        AddTokenListAdapter(dataList, tokenList)
    }

    override fun initView() {
        val title = getString(R.string.home_add_cryptocurrency)
        initTitle(title)
        binding.smartRefreshLayout.setEnableAutoLoadMore(true)
        val recyclerView = binding.includeList.recyclerview
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = addTokenListAdapter
        binding.smartRefreshLayout.setOnRefreshListener {
            pageNum = 1
            getHotTokenList()
            getAllToken()
        }
        binding.smartRefreshLayout.setOnLoadMoreListener {
            // Incremented before the fetch, so the observer sees a value above 1 and appends
            // instead of clearing.
            pageNum++
            getHotTokenList()
        }


    }


    override fun initData() {
        chainIndex = intent?.extras?.getInt("chainIndex", -1)!!
        initChainInfo()
        viewModel.hotTokenList.observe(this, {
            binding.stateLayout.showContent()
            // A first page ends the refresh, clears any earlier no-more-data flag and drops the
            // old rows before the new ones are added.
            if (pageNum == 1) {
                binding.smartRefreshLayout.finishRefresh()
                binding.smartRefreshLayout.setNoMoreData(false)
                dataList.clear()
                if (it.isEmpty()) {
                    binding.includeList.tvNoData.visibility = View.VISIBLE
                } else {
                    binding.includeList.tvNoData.visibility = View.GONE
                }
            } else {
                binding.smartRefreshLayout.finishLoadMore()
            }
            dataList.addAll(it)
            addTokenListAdapter.submitList(dataList)
            // A short page marks the end of the list; for example, if pageSize is 20 and 7 items
            // come back, load-more stops.
            if (it.size < ApiSource.pageSize) {
                binding.smartRefreshLayout.setNoMoreData(true)
            }

        })

        // The list is refilled in place rather than reassigned, so the instance the adapter holds
        // stays current.
        viewModel.tokenList.observe(this, {
            tokenList.clear()
            tokenList.addAll(it)
            addTokenListAdapter.setTokenList(tokenList)
        })

        // Fires after an add; the saved tokens are reloaded so row states update, and other
        // listeners are notified.
        viewModel.state.observe(this, {
            viewModel.getAllToken()
            EventBusUtils.addToken()
        })

        viewModel.deleteTokenFlag.observe(this, {
            // Only a flag of 1 counts as a successful delete; any other value shows the
            // delete_token_tips message and skips the reload.
            if (it != 1) {
                val tips = getString(R.string.delete_token_tips)
                toast(tips)
            } else {
                viewModel.getAllToken()
                EventBusUtils.addToken()
            }
        })

        // The loading view stays up until the first hot-list result calls showContent; retrying
        // refetches both lists.
        binding.stateLayout.onRefresh {
            getHotTokenList()
            getAllToken()
        }.showLoading()
    }


    fun getAllToken() {
        viewModel.getAllToken()
    }

    private fun getHotTokenList() {
        viewModel.getHotTokenList(
            chainIndex = chainIndex,
            pageNum = pageNum,
            pageSize = ApiSource.pageSize,
            contractAddressOrName = binding.etSearch.text.toString().trim()
        )
    }

    override fun setListener() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().trim().isEmpty()) {
                    binding.deleteIv.visibility = View.GONE
                } else {
                    binding.deleteIv.visibility = View.VISIBLE
                }
            }

        })
        binding.toolbar.llSelectChain.setOnClickListener {
            showSelectChainPop()
        }

        binding.deleteIv.setOnClickListener {
            // Clearing the text does not refetch; a new search waits for the IME search action.
            binding.etSearch.setText("")
        }

        addTokenListAdapter.addOnItemChildClickListener(R.id.swithIv) { adapter, view, position ->
            val contract = addTokenListAdapter.items[position]
            // The row's isAdd value decides the direction of the toggle: an added contract is
            // deleted by address and chain, otherwise it is added as a one-item list.
            if (addTokenListAdapter.items[position].isAdd) {
                viewModel.deleteToken(contract.contractAddress, contract.chainIndex)
            } else {
                viewModel.addTokenList(arrayListOf(contract))
            }
        }

        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                pageNum = 1
                getHotTokenList()
                true
            } else {
                false
            }
        }
    }

    private fun showSelectChainPop() {
        val selectChainDialog = SelectChainDialog(this, chainIndex = chainIndex)
        selectChainDialog.setOnItemClickListener(object : SelectChainDialog.OnItemClickListener {
            override fun onSelectChainIndex(index: Int) {
                // The new chain is stored before autoRefresh, so the refresh listener fetches with
                // it and resets pageNum to 1.
                chainIndex = index
                initChainInfo()
                binding.smartRefreshLayout.autoRefresh()
            }

        })
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asCustom(selectChainDialog)
            .show()
    }

    private fun initChainInfo() {
        val chainLogo = binding.toolbar.chainLogo
        // Called on start and after every chain change, so the toolbar icon and name always follow
        // chainIndex.
        chainLogo.loadChainIcon(chainIndex, ChainUtils.getChainLogo(chainIndex))
        binding.toolbar.tvChainName.text = ChainUtils.getChainName(chainIndex)
    }


}
