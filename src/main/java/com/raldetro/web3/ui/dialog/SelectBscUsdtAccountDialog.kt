/*
 * A bottom sheet that shows a wallet's accounts for one token, under a collapsible header giving
 * the token, chain, account count and summed balance. onCreate binds the inflated layout, wires
 * the close button, the list and the header toggle, then subscribes to tokenSumWithAccounts before
 * requesting it for walletId. Each emission redraws the header and replaces dataList, which the
 * adapter and the click handler share. Tapping a row hands that AccountSum to the listener and
 * closes the sheet.
 */
package com.raldetro.web3.ui.dialog

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldetro.web3.R
import com.raldetro.web3.adapter.TokenAccountAdapter
import com.raldetro.web3.databinding.DialogSelectBscUsdtAccountBinding
import com.raldetro.web3.db.model.AccountSum
import com.raldetro.web3.ext.loadChainIcon
import com.raldetro.web3.ext.loadTokenIcon
import com.raldetro.web3.ext.onClick
import com.raldetro.web3.ext.setVisible
import com.raldetro.web3.ui.discover.integral.IntegralViewModel
import com.raldetro.web3.utils.ChainUtils
import com.raldetro.web3.utils.DensityUtils
import com.lxj.xpopup.core.BottomPopupView

/**
 * 去兑换列表
 */
class SelectBscUsdtAccountDialog(
    activity: Activity,
    private val viewModel: IntegralViewModel,
    private val walletId: String,

    ) : BottomPopupView(activity) {
    private var onItemClickListener: OnItemClickListener? = null
    private lateinit var binding: DialogSelectBscUsdtAccountBinding
    private val dataList = mutableListOf<AccountSum>()
    private val selectTokenAdapter by lazy { TokenAccountAdapter(dataList) }

    override fun onCreate() {
        super.onCreate()
        // popupImplView is the layout inflated from getImplLayoutId. Binding must happen here,
        // before any other binding access.
        binding = DialogSelectBscUsdtAccountBinding.bind(popupImplView)
        binding.closeIv.onClick { dismiss() }
        setUpRecyclerView()
        initData()
        // The header toggles the account list. When it is expanded (isShow true), a tap hides the
        // list and shows the down arrow. Otherwise the list is shown with the up arrow. The flag
        // flips after each tap.
        binding.rlTokenInfo.onClick {
            if (isShow) {
                binding.recyclerView.setVisible(false)
                binding.downIv.setImageResource(R.mipmap.small_down_cir_arrow)
            } else {
                binding.recyclerView.setVisible(true)
                binding.downIv.setImageResource(R.mipmap.small_up_cir_arrow)
            }
            isShow = !isShow
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_bsc_usdt_account
    }

    private fun initData() {
        viewModel.tokenSumWithAccounts.observe(this) {
            // The symbol is compared without case, so "usdt" matches and loads the token's remote
            // logo. Any other symbol gets the bundled USDT image.
            if (it.tokenSum.token.symbol.equals("USDT", ignoreCase = true)) {
                binding.tokenLogo.loadTokenIcon(it.tokenSum.token.logo)
            } else {
                binding.tokenLogo.setImageResource(R.mipmap.usdt_logo)
            }
            binding.chainLogo.loadChainIcon(logoUrl = ChainUtils.getChainLogo(it.tokenSum.token.chainIndex))
            // The account count is shown with a plus prefix, for example three accounts give "+3".
            binding.tvAccountNum.text = "+${it.accountList.size}"
            binding.tvChainName.text = ChainUtils.getChainName(it.tokenSum.token.chainIndex)
            // The token formats both balance lines from the same summed available balance.
            binding.tvBalance.text =
                it.tokenSum.token.getTokenBalance(it.tokenSum.sumAvailableBalance)
            binding.tvBalanceUsd.text =
                it.tokenSum.token.getCurrencyBalance(it.tokenSum.sumAvailableBalance)
            dataList.clear()
            dataList.addAll(it.accountList)
            selectTokenAdapter.submitList(dataList)
        }
        viewModel.getBscUsdtTokenSum(walletId)
    }

    /**
     * Starts true because the list is visible when the sheet opens.
     */
    private var isShow = true

    private fun setUpRecyclerView() {
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = selectTokenAdapter
        selectTokenAdapter.setOnItemClickListener { _, _, i ->
            onItemClickListener?.onSelectAccount(dataList[i])
            dismiss()
        }
    }

    interface OnItemClickListener {
        fun onSelectAccount(accountSum: AccountSum)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    /**
     * Same height limit as the other sheets: screen height minus status bar height.
     */
    override fun getMaxHeight(): Int {
        val screenHeight = DensityUtils.getScreenHeight(context)
        val statusBarHeight = DensityUtils.getStatusBarHeight(context)
        return screenHeight - statusBarHeight
    }
}
