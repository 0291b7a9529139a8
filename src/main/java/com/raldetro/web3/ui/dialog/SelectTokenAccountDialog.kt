/*
 * Shows a bottom sheet for picking a token account. A horizontal row of chain tabs reloads the
 * token list, a search box narrows it by symbol or contract address, and tapping a token either
 * expands its accounts or reports the token and closes. Rows come from observing the view model's
 * tokenSumWithAccountsList, which getTokenSumList refreshes for the current chainIndex. The dialog
 * registers with EventBusUtils in onCreate and unregisters in onDismiss, and it also closes when a
 * close message arrives.
 */
package com.raldetro.web3.ui.dialog

import android.content.Context
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldetro.web3.MyApp
import com.raldetro.web3.R
import com.raldetro.web3.adapter.SelectTokenAdapter
import com.raldetro.web3.databinding.DialogSelectTokenAccountBinding
import com.raldetro.web3.db.model.Token
import com.raldetro.web3.db.model.TokenSumWithAccounts
import com.raldetro.web3.db.model.WalletChain
import com.raldetro.web3.ui.home.token.TokenViewModel
import com.raldetro.web3.utils.ChainUtils
import com.raldetro.web3.utils.DensityUtils
import com.raldetro.web3.utils.EventBusUtils
import com.lxj.xpopup.core.BottomPopupView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SelectTokenAccountDialog(_context: Context, val viewModel: TokenViewModel) :
    BottomPopupView(_context) {

    private lateinit var mBinding: DialogSelectTokenAccountBinding
    /**
     * This is set to "None" in onCreate, and a tap on an item confirms only while it holds that
     * value.
     */
    private lateinit var type: String

    private var chainAddList = mutableListOf<WalletChain>()
    private lateinit var selectChainAdapter: TagChainAdapter
    private lateinit var selectTokenAdapter: SelectTokenAdapter
    private var tokenList = mutableListOf<TokenSumWithAccounts>()
    private var filterTokenList = mutableListOf<TokenSumWithAccounts>()
    /**
     * It starts at -1, is passed to the tab adapter and the view model, and is replaced by the
     * chainIndex of the tapped tab.
     */
    private var chainIndex = -1

    private var contractAddress = ""
    /**
     * When this is true, the observer keeps only tokens whose contract address equals
     * contractAddress and marks them expanded.
     */
    private var isQueryContractAddress = false

    override fun onCreate() {
        super.onCreate()
        EventBusUtils.register(this)
        mBinding = DialogSelectTokenAccountBinding.bind(popupImplView)

        mBinding.tvTitle.text = context.getString(R.string.select_account)
        mBinding.ibClose.setOnClickListener {
            dismiss()
        }

        // The adapter starts from the still empty chainAddList, which loadData fills.
        selectChainAdapter = TagChainAdapter(chainAddList, chainIndex)
        mBinding.tabLayout.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = selectChainAdapter
        }

        type = "None"

        // type is assigned just above because the adapter constructor reads it.
        selectTokenAdapter = SelectTokenAdapter(tokenList, type)
        mBinding.includedList.recyclerview.run {
            layoutManager = LinearLayoutManager(mBinding.includedList.recyclerview.context)
            adapter = selectTokenAdapter
        }

        // These calls run after both adapters and mBinding exist, since each of them uses those.
        loadData()
        initData()
        setListener()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_token_account
    }

    override fun getMaxHeight(): Int {
        // The sheet may grow to the screen height minus the status bar, for example 2400 - 80 =
        // 2320 px.
        val screenHeight = DensityUtils.getScreenHeight(context)
        return screenHeight - DensityUtils.getStatusBarHeight(context)
    }

    private fun loadData() {
        chainAddList.clear()
        // The entry from ChainUtils.addAllWalletChain() goes first, so tab position 0 always maps
        // to it and the database chains follow.
        chainAddList.add(ChainUtils.addAllWalletChain())

        chainAddList.addAll(MyApp.appDatabase?.walletChainDao()!!.getAllChainByAdd())
        selectChainAdapter.submitList(chainAddList)
        selectChainAdapter.setOnItemClickListener { adapter, view, position ->
            chainIndex = chainAddList[position].chainIndex
            // The highlight moves to the new chain before the token list is requested again.
            selectChainAdapter.setSelectChainIndex(chainIndex)

            getTokenSumList()
        }
    }

    fun initData() {
        // Each emission replaces the contents of tokenList, and the popup itself is the lifecycle
        // owner of the observer.
        viewModel.tokenSumWithAccountsList.observe(this) {
            tokenList.clear()
            if (isQueryContractAddress) {
                tokenList.addAll(it.filter { item->
                    item.tokenSum.token.contractAddress == contractAddress })
                tokenList.forEach {
                    it.isShow = true
                }
            } else {
                tokenList.addAll(it)
            }
            selectTokenAdapter.submitList(tokenList)
        }
        // This first request uses the initial chainIndex of -1.
        getTokenSumList()
    }

    private fun getTokenSumList() {
        viewModel.getTokenSumList(chainIndex)
    }

    fun setListener() {
        selectTokenAdapter.setOnItemClickListener { adapter, view, position ->
            if (selectTokenAdapter.items[position].accountList.size > 1) {
                // A token with more than one account toggles isShow to expand or collapse its
                // account list, and only that row is redrawn.
                selectTokenAdapter.items[position].isShow = !selectTokenAdapter.items[position].isShow
                selectTokenAdapter.notifyItemChanged(position)
            } else {
                if (type == "None") {
                    // If no listener is set, the token is not reported, but the dialog still
                    // closes.
                    onClickListener?.onConfirm(selectTokenAdapter.items[position].tokenSum.token)
                    dismiss()
                }
            }
        }

        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                filterTokenList.clear()
                val searchString: String = s.toString()
                // An empty query, or an empty token list, shows the full tokenList again.
                if (searchString.isNotEmpty() && tokenList.isNotEmpty()) {
                    // The match is a case-insensitive substring test, so "eth" matches the symbol
                    // "ETH" or any contract address that contains "eth".
                    filterTokenList.addAll(tokenList.filter { it.tokenSum.token.symbol.contains(searchString, ignoreCase = true) || it.tokenSum.token.contractAddress!!.contains(searchString, ignoreCase = true) })
                    selectTokenAdapter.submitList(filterTokenList)
                } else {
                    selectTokenAdapter.submitList(tokenList)
                }
            }

        })
    }

    interface OnItemClickListener {
        fun onConfirm(token: Token)
    }

    private var onClickListener: OnItemClickListener? = null

    fun setOnClickListener(listener: OnItemClickListener) {
        this.onClickListener = listener
    }

    override fun onDismiss() {
        // Unregistering here stops close messages from reaching a dialog that has been dismissed.
        EventBusUtils.unregister(this)
        super.onDismiss()
    }

    /**
     * Because the subscription is sticky, the last sticky Message posted is also delivered at
     * registration, and EventBusUtils.iscloseDialog decides whether it closes this dialog.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun getMessage(msg: Message) {
        if (EventBusUtils.iscloseDialog(msg)) {
            dismiss()
        }
    }
}
