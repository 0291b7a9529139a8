/*
 * Lists token balances grouped with their accounts so the user can pick a token or account, then
 * opens the next screen based on the mode passed in the "type" extra. initView reads the extras,
 * sets the title and attaches the adapter to tokenList. initData then fills tokenList from the
 * view model's LiveData, narrowed by mode. The state layout's refresh callback and the chain
 * dialog both reload through getTokenSumList with the current chainIndex and isHome. The search
 * box switches the adapter between tokenList and a filtered copy, and a row click either expands
 * the row or moves on.
 */
package com.raldetro.web3.ui.home.token

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldetro.web3.R
import com.raldetro.web3.adapter.SelectTokenAdapter
import com.raldetro.web3.databinding.ActivitySelectTokenBinding
import com.raldetro.web3.db.model.TokenSumWithAccounts
import com.raldetro.web3.ext.jump
import com.raldetro.web3.ext.jumpTop
import com.raldetro.web3.ext.loadChainIcon
import com.raldetro.web3.manager.ActivityLifecycleManager
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.ui.dialog.SelectChainDialog
import com.raldetro.web3.ui.home.account.AccountTransferRecordActivity
import com.raldetro.web3.ui.home.transfer.PaymentSetAmountCodeActivity
import com.raldetro.web3.ui.home.transfer.TransferActivity
import com.raldetro.web3.ui.user.feedback.FeedBackActivity
import com.raldetro.web3.ui.user.token.PublishTokenActivity
import com.raldetro.web3.ui.user.token.SubmitTokenActivity
import com.raldetro.web3.utils.ChainUtils
import com.lxj.xpopup.XPopup
import wallet.core.jni.CoinType

class SelectTokenActivity : BaseActivity<ActivitySelectTokenBinding>() {

    /**
     * Holds the name of a Type constant, and every check compares it as a string. With no "type"
     * extra, toString on null gives "null", which matches no branch, so no title is set and
     * single-account clicks do nothing.
     */
    private lateinit var type: String
    private var tokenList = mutableListOf<TokenSumWithAccounts>()
    /**
     * Reused for every search, so it is cleared before each filter rather than replaced.
     */
    private var fileterTokenList = mutableListOf<TokenSumWithAccounts>()
    private lateinit var selectTokenAdapter: SelectTokenAdapter
    /**
     * -1 means the caller fixed no chain, so the chain selector stays visible; any other value
     * hides it.
     */
    private var chainIndex = -1
    private var contractAddress = ""
    /**
     * When true, only tokens with exactly contractAddress are kept, and each is expanded to show
     * its accounts.
     */
    private var isQueryContractAddress = false
    private var isHome = false

    private val viewModel: TokenViewModel by viewModels()
    override fun initView() {
        type = intent.extras?.getString("type").toString()
        // These reads use !!, so the starting intent must carry an extras bundle or this throws.
        chainIndex = intent.extras!!.getInt("chainIndex", -1)
        contractAddress = intent.extras!!.getString("contractAddress", "")
        contractAddress = intent.extras!!.getString("contractAddress", "")
        isQueryContractAddress = intent.extras!!.getBoolean("isQueryContractAddress", false)
        isHome = intent.extras!!.getBoolean("isHome", false)

        if (chainIndex != -1) {
            binding.toolbar.llSelectChain.visibility = View.GONE
        } else {
            binding.toolbar.llSelectChain.visibility = View.VISIBLE
        }
        // Type.None has no branch here, so that mode keeps whatever title the layout already
        // shows.
        when (type) {
            Type.Send.name -> {
                if (isQueryContractAddress) {
                    initTitle(getString(R.string.select_account))
                } else {
                    initTitle(getString(R.string.select_transfer_token))
                }
            }
            Type.Receive.name -> {
                if (isQueryContractAddress) {
                    initTitle(getString(R.string.select_account))
                } else {
                    initTitle(getString(R.string.select_receive_token))
                }
            }
            Type.SelectToken.name -> {
                initTitle(getString(R.string.select_token))
            }
            Type.SelectAccount.name -> {
                initTitle(getString(R.string.select_account))
            }
            Type.SelectNativeToken.name -> {
                initTitle(getString(R.string.select_account))
            }
            Type.SelectNativeToken_TWO.name -> {
                initTitle(getString(R.string.select_account))
            }
            Type.feedback_select_account.name -> {
                initTitle(getString(R.string.select_account))
            }
        }
        // The adapter is built on the same tokenList instance that the observer clears and
        // refills.
        selectTokenAdapter = SelectTokenAdapter(tokenList, type)
        binding.includedList.recyclerview.layoutManager = LinearLayoutManager(this)
        binding.includedList.recyclerview.adapter = selectTokenAdapter
        initChainInfo()
    }

    override fun initData() {
        viewModel.tokenSumWithAccountsList.observe(this) {
            binding.stateLayout.showContent()
            tokenList.clear()
            // Both native-token modes keep only tokens with an empty contract address whose chain,
            // resolved through Wallet Core's CoinType, belongs to the Ethereum blockchain family.
            if (type == Type.SelectNativeToken.name || type == Type.SelectNativeToken_TWO.name) {
                tokenList.addAll(it.filter { token ->
                    token.tokenSum.token.contractAddress == "" && CoinType.createFromValue(token.tokenSum.token.chainIndex).blockchain().name.equals("ETHEREUM", true)
                })
            } else {
                if (isQueryContractAddress) {
                    tokenList.addAll(it.filter { token -> token.tokenSum.token.contractAddress == contractAddress })
                    // isShow is set on the shared model objects, so these rows appear expanded as
                    // soon as they are submitted.
                    tokenList.forEach { token ->
                        token.isShow = true
                    }
                } else {
                    tokenList.addAll(it)
                }
            }
            // This submits the full mode-filtered list even if search text is present, so a reload
            // replaces any active search result.
            selectTokenAdapter.submitList(tokenList)
        }

        binding.stateLayout.onRefresh {
            getTokenSumList()
        }.showLoading()
    }

    /**
     * The result is not returned here; it comes back through the tokenSumWithAccountsList observer
     * set up in initData.
     */
    private fun getTokenSumList() {
        viewModel.getTokenSumList(chainIndex, isHome)
    }

    /**
     * Uses whatever chainIndex is current, including -1, so it must run again after the dialog
     * changes the chain.
     */
    private fun initChainInfo() {
        binding.toolbar.chainLogo.loadChainIcon(
            chainIndex, ChainUtils.getChainLogo(chainIndex)
        )
        binding.toolbar.tvChainName.text = ChainUtils.getChainName(chainIndex)
    }


    override fun setListener() {
        // A row with more than one account only toggles its expanded state and redraws that row.
        // With one account or fewer, the click acts according to type.
        selectTokenAdapter.setOnItemClickListener { adapter, view, position1 ->

            if (selectTokenAdapter.items[position1].accountList.size > 1) {
                selectTokenAdapter.items[position1].isShow =
                    !selectTokenAdapter.items[position1].isShow
                selectTokenAdapter.notifyItemChanged(position1)
            } else {
                when (type) {
                    // Send and SelectToken both open the transfer screen with the chosen token,
                    // and they pass on the caller's toAddress extra unchanged.
                    Type.Send.name, Type.SelectToken.name -> {
                        val bundle = Bundle()
                        bundle.putParcelable(
                            "token", selectTokenAdapter.items[position1].tokenSum.token
                        )
                        bundle.putString(
                            "toAddress",
                            intent.extras?.getString("toAddress", "")
                        )
                        if (type == Type.SelectToken.name) {
                            // In SelectToken mode any open TransferActivity is closed first, so a
                            // fresh one is opened and this picker also finishes. Send mode leaves
                            // this screen on the back stack.
                            ActivityLifecycleManager.getInstance()
                                .finishActivityIfExists(TransferActivity::class.java)
                            jumpTop(
                                this@SelectTokenActivity, TransferActivity::class.java, bundle
                            )
                            finish()
                        } else {
                            jumpTop(
                                this@SelectTokenActivity, TransferActivity::class.java, bundle
                            )
                        }
                    }
                    // Receive uses jump instead of jumpTop and does not finish, so back returns to
                    // this list.
                    Type.Receive.name -> {
                        val bundle = Bundle()
                        bundle.putParcelable(
                            "token", selectTokenAdapter.items[position1].tokenSum.token
                        )
                        jump(
                            this@SelectTokenActivity,
                            PaymentSetAmountCodeActivity::class.java,
                            bundle
                        )
                    }
                    // With at most one account in the row, the account sent on is the first entry
                    // of accountList.
                    Type.SelectAccount.name -> {
                        val bundle = Bundle()
                        bundle.putParcelable(
                            "token", selectTokenAdapter.items[position1].tokenSum.token
                        )
                        bundle.putParcelable(
                            "account",
                            selectTokenAdapter.items[position1].accountList[0].account
                        )
                        jumpTop(this@SelectTokenActivity, AccountTransferRecordActivity::class.java, bundle)
                        finish()
                    }


                    // Only native Ethereum-family tokens reach this point because of the filter in
                    // initData, and the same holds for SelectNativeToken_TWO below.
                    Type.SelectNativeToken.name -> {
                        val bundle = Bundle()
                        bundle.putParcelable(
                            "token", selectTokenAdapter.items[position1].tokenSum.token
                        )
                        jumpTop(this@SelectTokenActivity, PublishTokenActivity::class.java, bundle)
                        finish()
                    }
                    Type.SelectNativeToken_TWO.name -> {
                        val bundle = Bundle()
                        bundle.putParcelable(
                            "token", selectTokenAdapter.items[position1].tokenSum.token
                        )
                        jumpTop(this@SelectTokenActivity, SubmitTokenActivity::class.java, bundle)
                        finish()
                    }
                    Type.feedback_select_account.name -> {
                        val bundle = Bundle()
                        bundle.putParcelable(
                            "token", selectTokenAdapter.items[position1].tokenSum.token
                        )
                        jumpTop(this@SelectTokenActivity, FeedBackActivity::class.java, bundle)
                        finish()
                    }
                }
            }
        }

        binding.toolbar.llSelectChain.setOnClickListener {
            showSelectChainPop()
        }

        // Clearing the text fires afterTextChanged with an empty key, which hides this button and
        // puts back the full tokenList.
        binding.deleteIv.setOnClickListener {
            binding.etSearch.setText("")
        }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Matching ignores case and checks the symbol or the contract address. For example,
            // key "us" matches symbol "USDT". It searches tokenList, which is already narrowed by
            // mode, and contractAddress must not be null.
            override fun afterTextChanged(s: Editable?) {
                fileterTokenList.clear()
                val key = s.toString()
                // An empty key, or an empty tokenList, skips filtering and shows the unfiltered
                // list.
                if (key.isNotEmpty() && tokenList.isNotEmpty()) {
                    fileterTokenList.addAll(tokenList.filter { token ->
                        token.tokenSum.token.symbol.contains(key, true) || token.tokenSum.token.contractAddress!!.contains(key, true)
                    })
                    selectTokenAdapter.submitList(fileterTokenList)

                    binding.deleteIv.visibility = View.VISIBLE
                } else {
                    binding.deleteIv.visibility = View.GONE
                    selectTokenAdapter.submitList(tokenList)
                }
            }

        })
    }

    /**
     * 选择链的pop
     */
    private fun showSelectChainPop() {
        // The dialog receives 3 only in SelectNativeToken mode and 1 otherwise, along with the
        // current chainIndex.
        val dialog = SelectChainDialog(
            this, if (type == Type.SelectNativeToken.name) 3 else 1, chainIndex
        )
        dialog.setOnItemClickListener(object : SelectChainDialog.OnItemClickListener {
            // The parameter shadows the field, so the assignment goes through
            // this@SelectTokenActivity. The icon, the name and the list are then refreshed in that
            // order for the new chain.
            override fun onSelectChainIndex(chainIndex: Int) {
                this@SelectTokenActivity.chainIndex = chainIndex
                initChainInfo()
                getTokenSumList()
            }
        })
        // isDestroyOnDismiss(true) means a new dialog is built on every tap instead of reusing the
        // old one.
        XPopup.Builder(this).isDestroyOnDismiss(true)
            .asCustom(dialog).show()
    }

    /**
     * Callers pass these names as the "type" string extra. A renamed constant would stop matching
     * the strings that callers send.
     */
    enum class Type() {
        Send, Receive, SelectToken, SelectAccount, None, SelectNativeToken, SelectNativeToken_TWO, feedback_select_account
    }

}
