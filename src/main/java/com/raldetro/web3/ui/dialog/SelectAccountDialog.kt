/*
 * A bottom sheet that lists the accounts holding one token contract, loads them through the
 * exchange view model, and passes the chosen account back to the caller. onCreate fills the chain
 * header, sets up the list, then subscribes to the view model's account list and asks it to load
 * for the contract's chain index and address. The adapter and the click handler share accountList.
 * Tapping a row writes that account's owner address and available balance into the same
 * TokenContract instance that was passed in, notifies the listener and closes the sheet.
 */
package com.raldetro.web3.ui.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raldetro.web3.R
import com.raldetro.web3.db.model.AccountSum
import com.raldetro.web3.ext.loadChainIcon
import com.raldetro.web3.model.TokenContract
import com.raldetro.web3.ui.exchange.ExchangeViewModel
import com.raldetro.web3.utils.DensityUtils
import com.lxj.xpopup.core.BottomPopupView

/**
 * 钱包选择列表
 */
class SelectAccountDialog(
    context: Context,
    private val tokenContract: TokenContract,
    private val viewModel: ExchangeViewModel,
) : BottomPopupView(context) {
    private lateinit var accountRecyclerView: RecyclerView
    private var onItemClickListener: OnItemClickListener? = null

    /**
     * Backing list that the adapter shows. The click handler reads it by position, so it must hold
     * the same rows the adapter displays.
     */
    private val accountList = mutableListOf<AccountSum>()
    private val selectSwapAccountAdapter by lazy { SelectSwapAccountAdapter(accountList, tokenContract) }

    override fun onCreate() {
        super.onCreate()
        accountRecyclerView = findViewById(R.id.recyclerview)
        findViewById<ImageView>(R.id.chainLogo).loadChainIcon(tokenContract.chainIndex, tokenContract.chainIcon)
        findViewById<TextView>(R.id.tv_chain_name).text = tokenContract.chainName
        findViewById<ImageView>(R.id.backIv).setOnClickListener { dismiss() }
        setUpRecyclerView()
        initData()
    }

    private fun setUpRecyclerView() {
        accountRecyclerView.layoutManager = LinearLayoutManager(accountRecyclerView.context)
        accountRecyclerView.adapter = selectSwapAccountAdapter
        // This sets fields on the caller's tokenContract object itself, so the listener receives
        // that same instance, now carrying the picked account's address and balance.
        selectSwapAccountAdapter.setOnItemClickListener { _, _, i ->
            tokenContract.walletAddress = accountList[i].account.ownerAddress
            tokenContract.availableBalance = accountList[i].availableBalance
            onItemClickListener?.onSelectToken(tokenContract)
            dismiss()
        }
    }

    fun initData() {
        // The observer is bound to this popup's lifecycle. Each emission clears the list and
        // refills it, so repeated loads replace the rows instead of appending to them.
        viewModel.accountList.observe(this, Observer {
            accountList.clear()
            accountList.addAll(it)
            selectSwapAccountAdapter.submitList(accountList)
        })
        // The load request is sent only after the observer is registered.
        viewModel.getAccountList(tokenContract.chainIndex, tokenContract.contractAddress)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_account
    }

    /**
     * The sheet may grow to the full screen minus the status bar. For example, a 2400 px screen
     * with an 80 px status bar gives a limit of 2320 px.
     */
    override fun getMaxHeight(): Int {
        val screenHeight = DensityUtils.getScreenHeight(context)
        val statusBarHeight = DensityUtils.getStatusBarHeight(context)
        return screenHeight - statusBarHeight
    }

    interface OnItemClickListener {
        fun onSelectToken(token: TokenContract)
    }

    /**
     * Passing null removes the listener, and row taps then only close the sheet.
     */
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

}
