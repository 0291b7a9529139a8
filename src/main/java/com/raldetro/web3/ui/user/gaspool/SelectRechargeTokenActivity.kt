/*
 * Lists the tokens that can be recharged into the gas pool, loaded from GasPoolModel, and lets the
 * user narrow them by search text and by chain. Each result from sumTokenList replaces tokenList.
 * The search watcher then builds what the adapter shows from tokenList, the keyword and
 * chainIndex. Picking a chain re-runs that watcher rather than reloading. Tapping a token either
 * expands it, shows a hint, or opens GasPoolActivity with the token's deposit details.
 */
package com.raldetro.web3.ui.user.gaspool

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldetro.web3.R
import com.raldetro.web3.adapter.SelectRechargeTokenAdapter
import com.raldetro.web3.databinding.ActivitySelectRechargeTokenBinding
import com.raldetro.web3.db.model.Token
import com.raldetro.web3.ext.jumpTop
import com.raldetro.web3.ext.loadChainIcon
import com.raldetro.web3.ext.setVisible
import com.raldetro.web3.ext.toast
import com.raldetro.web3.model.TokenContract
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.ui.dialog.SelectChainDialog
import com.raldetro.web3.utils.ChainUtils
import com.lxj.xpopup.XPopup

class SelectRechargeTokenActivity : BaseActivity<ActivitySelectRechargeTokenBinding>() {

    private lateinit var selectTokenAdapter: SelectRechargeTokenAdapter
    private val tokenList = mutableListOf<TokenContract>()
    /**
     * Rebuilt from scratch on every search edit, so any list previously handed to the adapter from
     * here changes with it.
     */
    private val filterTokenList = mutableListOf<TokenContract>()
    private val viewModel: GasPoolModel by viewModels()
    /**
     * -1 means all networks. The same value is sent to the view model and used as the chain filter
     * key.
     */
    private var chainIndex = -1

    override fun initView() {
        initTitle(getString(R.string.gas_pool_select_token_recharge2))
        binding.smartRefreshLayout.setEnableLoadMore(false)

        selectTokenAdapter = SelectRechargeTokenAdapter(tokenList)
        binding.includedList.recyclerview.run {
            layoutManager = LinearLayoutManager(this@SelectRechargeTokenActivity)
            adapter = selectTokenAdapter
        }

        initChainInfo()
    }

    override fun initData() {
        // Each result fully replaces tokenList and submits it unfiltered, whatever keyword or
        // chain filter is active. A null or empty result only shows the no-data text and does not
        // resubmit the adapter.
        viewModel.sumTokenList.observe(this) { result ->
            binding.smartRefreshLayout.finishRefresh()
            binding.stateLayout.showContent()
            tokenList.clear()
            if (result.isNullOrEmpty().not()) {
                binding.includedList.tvNoData.setVisible(false)
                tokenList.addAll(result!!)
                selectTokenAdapter.submitList(tokenList)
            } else {
                binding.includedList.tvNoData.setVisible(true)
            }
        }

        // The state layout's refresh hook and the pull-to-refresh listener both call the same
        // loader.
        binding.stateLayout.onRefresh {
            getTokenSumList()
        }.showLoading()
    }

    private fun getTokenSumList() {
        // Sends the current chainIndex, so after a chain change a refresh asks for that chain
        // only.
        viewModel.getSupportRechargeToken(chainIndex)
    }

    private fun initChainInfo() {
        // 默认全部网络
        binding.toolbar.chainLogo.loadChainIcon(chainIndex, ChainUtils.getChainLogo(chainIndex))
        binding.toolbar.tvChainName.text = ChainUtils.getChainName(chainIndex)
    }

    override fun setListener() {
        binding.smartRefreshLayout.setOnRefreshListener {
            getTokenSumList()
        }
        selectTokenAdapter.setOnItemClickListener { adapter, view, position ->
            val contract = selectTokenAdapter.items[position]
            // A token with two or more accounts only toggles its expanded state and redraws that
            // single row.
            if (!contract.accounts.isNullOrEmpty() && contract.accounts!!.size > 1) {
                contract.isExpand = !contract.isExpand
                selectTokenAdapter.notifyItemChanged(position)
                return@setOnItemClickListener
            }
            // With no accounts there is nothing to recharge into, so only a hint is shown.
            if (contract.accounts.isNullOrEmpty()) {
                getString(R.string.select_recharge_add_network_tips).toast()
                return@setOnItemClickListener
            }
            // From here the token has exactly one account. Its id and owner address come from
            // accounts[0].account, falling back to "" if that account is null. currencyShortName
            // must be non-null or this throws.
            val token = Token(
                symbol = contract.currencyShortName!!,
                chainIndex = contract.chainIndex,
                accountId = contract.accounts!!.takeIf { it.isNotEmpty() }?.get(0)?.account?.id ?: "",
                availableBalance = contract.availableBalance,
                decimals = contract.currencyPrecision,
                ownerAddress = contract.accounts!!.takeIf { it.isNotEmpty() }?.get(0)?.account?.ownerAddress ?: "",
                contractAddress = contract.contractAddress,
                logo = contract.icon
            )
            // The bundle keys "token", "receiveAddress" and "minRechargeAmount" are what the gas
            // pool screen is handed.
            val bundle = Bundle().apply {
                putParcelable("token", token)
                putString("receiveAddress", contract.depositAddress)
                putString("minRechargeAmount", contract.minDepositAmount)
            }
            jumpTop(GasPoolActivity::class.java, bundle)
        }

        binding.toolbar.llSelectChain.setOnClickListener {
            showSelectChainPop()
        }
        binding.deleteIv.setOnClickListener {
            // Clearing the text fires afterTextChanged with an empty keyword, which hides this
            // icon and restores the unfiltered list.
            binding.etSearch.setText("")
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // 清空之前的搜索结果
                filterTokenList.clear()

                val keyword = p0.toString()
                // Matching is case-insensitive on symbol or contract address. For example, keyword
                // "us" matches symbol "USDT". When tokenList is empty, the else branch runs even
                // if a keyword is typed.
                if (keyword.isNotEmpty() && tokenList.isNotEmpty()) {
                    if (chainIndex == -1) {
                        // 全网络
                        tokenList.forEach {
                            if (it.currencyShortName!!.contains(keyword, true) || it.contractAddress.contains(keyword, true)) {
                                filterTokenList.add(it)
                            }
                        }
                    } else {
                        // 选中某一个网络
                        tokenList.forEach {
                            // With a chain selected, a token must match the keyword and also be on
                            // that chain.
                            if ((it.currencyShortName!!.contains(keyword, true) || it.contractAddress.contains(keyword, true))
                                && it.chainIndex == chainIndex) {
                                filterTokenList.add(it)

                            }
                        }
                    }
                    selectTokenAdapter.submitList(filterTokenList)
                    binding.deleteIv.visibility = View.VISIBLE
                } else {
                    // With no keyword, only the chain filter applies. All of tokenList is shown
                    // for -1, otherwise a fresh filtered copy.
                    binding.deleteIv.visibility = View.GONE
                    if (chainIndex == -1) {
                        selectTokenAdapter.submitList(tokenList)
                    } else {
                        selectTokenAdapter.submitList(tokenList.filter {it.chainIndex == chainIndex })
                    }
                }
            }
        })
    }

    private fun showSelectChainPop() {
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asCustom(SelectChainDialog(this, 1, chainIndex).apply {
                setOnItemClickListener(object : SelectChainDialog.OnItemClickListener {
                    override fun onSelectChainIndex(selectIndex: Int) {
                        chainIndex = selectIndex
                        initChainInfo()
                        // Writing back the same text triggers the watcher, so the current keyword
                        // is re-applied under the new chain without fetching data.
                        binding.etSearch.setText(binding.etSearch.text.toString())
                    }
                })
            })
            .show()
    }
}
