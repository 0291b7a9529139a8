/*
 * Shows the supported chains from Constants.chainList in a list, marks the ones the wallet has
 * added, and lets the user search and toggle them. Data flows one way: a tap calls
 * AddChainViewModel.updateChain, its success changes state, and the state observer reloads
 * walletChainList, which is pushed into the adapter. The search box never touches the database. It
 * only swaps which Chain list the adapter shows: filterChainList while a keyword is typed, the
 * full supportChainList otherwise.
 */
package com.raldetro.web3.ui.home.chain

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.raldetro.web3.R
import com.raldetro.web3.adapter.ChainListAdapter
import com.raldetro.web3.constant.Constants
import com.raldetro.web3.databinding.ActivityAddChainBinding
import com.raldetro.web3.db.model.Chain
import com.raldetro.web3.db.model.WalletChain
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.utils.EventBusUtils

class AddChainActivity : BaseActivity<ActivityAddChainBinding>() {


    private val viewModel: AddChainViewModel by viewModels()
    private var supportChainList: List<Chain> = Constants.chainList
    private val filterChainList: MutableList<Chain> = mutableListOf()
    /**
     * Filled from the rows that getAllChainByAdd returns. It is cleared and refilled in place, so
     * the adapter keeps a reference to the same list object.
     */
    private var walletSelectChainList = mutableListOf<WalletChain>()
    /**
     * Built lazily from the full supported list, so the first access in initView creates it with
     * every chain shown.
     */
    private val chainListAdapter: ChainListAdapter by lazy {
        ChainListAdapter(supportChainList)
    }

    override fun initView() {
        initTitle(getString(R.string.network))
        with(binding.includedList.recyclerview) {
            layoutManager = LinearLayoutManager(this@AddChainActivity)
            isNestedScrollingEnabled = false
            adapter = chainListAdapter
        }
    }

    override fun initData() {
        viewModel.walletChainList.observe(this) {
            walletSelectChainList.clear()
            walletSelectChainList.addAll(it)
            chainListAdapter.setWalletSelectChainList(walletSelectChainList)
        }
        // Every state change means a toggle was saved. The list is reloaded from the database and
        // EventBusUtils.refreshAddChianList is called.
        viewModel.state.observe(this) {
            viewModel.getWalletChainList()
            EventBusUtils.refreshAddChianList()
        }
        // Runs the first load; updates after that come only through the state observer.
        viewModel.getWalletChainList()
    }

    override fun setListener() {
        chainListAdapter.setOnItemClickListener { adapter, view, position ->
            if (walletSelectChainList.size == 1) {
                val walletChain = adapter.items[position]
                if (walletChain.chainIndex == walletSelectChainList[0].chainIndex) {
                    // The only selected chain cannot be toggled off
                } else {
                    val chain = adapter.items[position]
                    viewModel.updateChain(chain)
                }
            } else {
                val chain = adapter.items[position]
                viewModel.updateChain(chain)
            }

        }

        binding.deleteIv.setOnClickListener {
            // Clearing the text fires afterTextChanged with an empty keyword, which restores the
            // full list and hides this button.
            binding.etSearch.setText("")
        }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                filterChainList.clear()
                val keyword = s.toString()
                // The match ignores case on both name and symbol, so "eth" matches a chain whose
                // symbol is "ETH". An empty keyword, or an empty supported list, falls through to
                // show the full list.
                if (keyword.isNotEmpty() && supportChainList.isNotEmpty()) {
                    supportChainList.forEachIndexed { index, chain ->
                        if (chain.name.contains(keyword, true) || chain.symbol.contains(
                                keyword, true
                            )
                        ) {
                            filterChainList.add(chain)
                        }
                    }
                    chainListAdapter.submitList(filterChainList)
                    binding.deleteIv.visibility = View.VISIBLE
                } else {
                    binding.deleteIv.visibility = View.GONE
                    chainListAdapter.submitList(supportChainList)
                }
            }
        })
    }
}
