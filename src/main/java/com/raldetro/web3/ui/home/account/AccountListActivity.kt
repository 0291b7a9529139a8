/*
 * Shows one token's holdings across the wallet's accounts, with a combined balance, per-account
 * rows and recent transfers grouped by day. The token arrives as the "tokenSum" extra, and every
 * request and navigation uses its chainIndex and contractAddress. AccountViewModel drives the
 * flow. An account list result refills accountList, requests transfers for those addresses and
 * recomputes the totals. The transfer result then builds a sorted, date-grouped list for the
 * recent adapter. Pull-to-refresh, onResume, balance-change notices and a successful account add
 * all restart this chain by asking for the account list again.
 */
package com.raldetro.web3.ui.home.account

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldetro.web3.MyApp
import com.raldetro.web3.R
import com.raldetro.web3.adapter.AccountListAdapter
import com.raldetro.web3.adapter.MultipleAccountRecentTransRecordAdapter
import com.raldetro.web3.constant.Constants
import com.raldetro.web3.databinding.ActivityAccountListBinding
import com.raldetro.web3.db.model.AccountSum
import com.raldetro.web3.db.model.TokenSumWithTrend
import com.raldetro.web3.ext.dismissLoading
import com.raldetro.web3.ext.formatAddress
import com.raldetro.web3.ext.jump
import com.raldetro.web3.ext.jumpTop
import com.raldetro.web3.ext.loadChainIcon
import com.raldetro.web3.ext.loadTokenIcon
import com.raldetro.web3.ext.onClick
import com.raldetro.web3.ext.setVisible
import com.raldetro.web3.ext.showLoading
import com.raldetro.web3.ext.toast
import com.raldetro.web3.model.GroupTransferRecord
import com.raldetro.web3.model.SwapToken
import com.raldetro.web3.model.TransferDetail
import com.raldetro.web3.ui.WebActivity
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.ui.base.BaseViewModel
import com.raldetro.web3.ui.home.approval.ApprovalManagementActivity
import com.raldetro.web3.ui.home.token.SelectTokenActivity
import com.raldetro.web3.ui.home.transfer.PaymentSetAmountCodeActivity
import com.raldetro.web3.ui.home.transfer.TransferActivity
import com.raldetro.web3.ui.main.MainActivity
import com.raldetro.web3.utils.BigDecimalUtils
import com.raldetro.web3.utils.ChainUtils
import com.raldetro.web3.utils.CoinConvertUtils
import com.raldetro.web3.utils.DateUtils
import com.raldetro.web3.utils.DensityUtils
import com.raldetro.web3.utils.EventBusUtils
import com.raldetro.web3.utils.LogUtils
import com.raldetro.web3.view.ItemVDecoration

class AccountListActivity : BaseActivity<ActivityAccountListBinding>() {
    private val accountViewModel: AccountViewModel by viewModels()
    /**
     * Both adapters are built around this same list object, so it is refilled in place with clear
     * and addAll rather than replaced. findFirstMissAccount also sorts it in place, which changes
     * the order both adapters read.
     */
    private val accountList: MutableList<AccountSum> = mutableListOf()
    private val accountListAdapter: AccountListAdapter by lazy {
        AccountListAdapter(accountList)
    }

    /**
     * Holds the transfers for the current accounts, sorted newest first before grouping. A record
     * between two listed accounts appears here twice, and the second copy is flagged.
     */
    private val transRecordList: MutableList<TransferDetail> = mutableListOf()

    /**
     * Holds the per-day groups that groupList() builds from transRecordList for the
     * recent-transfer adapter.
     */
    private val groupList: MutableList<GroupTransferRecord> = mutableListOf()

    /**
     * Set from the intent in initData, and reading it before then throws. The refresh listener
     * reads it only when a refresh actually fires.
     */
    private lateinit var tokenSum: TokenSumWithTrend

    private val recentTransRecordAdapter: MultipleAccountRecentTransRecordAdapter by lazy {
        MultipleAccountRecentTransRecordAdapter(groupList, accountList)
    }

    override fun initView() {
        binding.smartRefreshLayout.setEnableLoadMore(false)
        binding.accountRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.accountRecyclerView.isNestedScrollingEnabled = false
        binding.accountRecyclerView.adapter = accountListAdapter
        binding.includeRecentList.recyclerview.layoutManager = LinearLayoutManager(this)
        binding.includeRecentList.recyclerview.isNestedScrollingEnabled = false
        binding.includeRecentList.recyclerview.adapter = recentTransRecordAdapter
        binding.includeRecentList.recyclerview.addItemDecoration(
            ItemVDecoration(
                DensityUtils.dp2px(
                    this,
                    8f
                )
            )
        )
        // Pulling down reloads the accounts and asks for balances of every stored token row with
        // this contract address and chain index.
        binding.smartRefreshLayout.setOnRefreshListener {
            getAccountList()
            accountViewModel.getAllTokenBalance(MyApp.appDatabase?.tokenDao()!!.getTokenListByContractAddressAndChainIndex(tokenSum.tokenSum.token.contractAddress!!, tokenSum.tokenSum.token.chainIndex))
        }
    }

    override fun initData() {
        // The extra is required, and a missing one fails here with a null-pointer exception.
        tokenSum = intent.extras?.getParcelable<TokenSumWithTrend>("tokenSum")!!
        tokenSum.trend?.let {
            binding.tvPrice.text = "$ ${BigDecimalUtils.setScale(it.price ?: "0")}"
            // Negative changes already carry their minus sign, so only non-negative values get a
            // "+" prefix before the scaled number and "%".
            binding.tvChange.text = if (it.usd_24h_change.startsWith("-")) {
                "${BigDecimalUtils.setScale(it.usd_24h_change)}%"
            } else {
                "+${BigDecimalUtils.setScale(it.usd_24h_change)}%"
            }
        }
        if (tokenSum.tokenSum.token.chainIndex == 0) {
            binding.tvExchange.visibility = View.GONE
        }
        val wallet =
            MyApp.appDatabase?.walletDao()!!.getWalletInfoById()
        // Adding accounts is offered only when a wallet record exists and its walletType is 0.
        binding.tvAddAccount.setVisible(wallet != null && wallet.walletType == 0)
        // Each new account list triggers a transfer request for exactly these accounts and
        // recomputes the header totals, so transfers and totals follow the latest list.
        accountViewModel.accountList.observe(this) { list ->
            accountList.clear()
            accountList.addAll(list)
            accountListAdapter.submitList(accountList)
            getTransferList()
            setAccountTotalAsset()
        }
        accountViewModel.transferList.observe(this) { transferRecord ->
            recentTransRecordAdapter.setAccountList(accountList)
            // The pull-to-refresh spinner ends when transfers arrive, not when the account list
            // does.
            binding.smartRefreshLayout.finishRefresh()
            transRecordList.clear()
            transRecordList.addAll(transferRecord.records)

            // A transfer is added a second time, as a copy with flag = true, when its sender and
            // receiver differ and both are accounts in accountList. Address matches ignore case.
            // Self-transfers and transfers with an outside party appear only once.
            transferRecord.records.forEach {
                if (!it.fromAddress.equals(it.toAddress, true)) {
                    val fromAccount = accountList.find { find ->
                        find.account.ownerAddress.equals(it.fromAddress, true)
                    }
                    if (fromAccount != null) {
                        val toAccount = accountList.find { find ->
                            find.account.ownerAddress.equals(it.toAddress, true)
                        }
                        if (toAccount != null) {
                            transRecordList.add(
                                TransferDetail(
                                    id = it.id,
                                    txHash = it.txHash,
                                    gasFee = it.gasFee,
                                    fromAddress = it.fromAddress,
                                    toAddress = it.toAddress,
                                    value = it.value,
                                    status = it.status,
                                    contractAddress = it.contractAddress,
                                    transactionTime = it.transactionTime,
                                    chainIndex = it.chainIndex,
                                    energyUsageTotal = it.energyUsageTotal,
                                    netUsage = it.netUsage,
                                    flag = true,
                                    type = it.type
                                )
                            )
                        }
                    }
                }
            }
            // Sorting by transactionTime in descending order puts the newest first, and groupList
            // relies on this to order its days.
            if (transRecordList.size > 1) {
                transRecordList.sortByDescending { it.transactionTime }
            }
            groupList()

            binding.includeRecentList.tvNoData.visibility =
                if (transRecordList.isEmpty()) View.VISIBLE else View.GONE
        }

        // SUCCESS shows the added toast and notifies the app, then autoRefresh fires the refresh
        // listener to reload accounts and balances. Any other state shows the failure toast.
        accountViewModel.state.observe(this) {
            if (it == BaseViewModel.LiveDataStatus.SUCCESS) {
                toast(getString(R.string.add_account_success))
                EventBusUtils.addAccount()
                binding.smartRefreshLayout.autoRefresh()
            } else {
                toast(getString(R.string.add_account_failure))
            }
        }
        accountViewModel.isLoading.observe(this) {
            if (it) {
                showLoading(this@AccountListActivity, getString(R.string.add_account))
            } else {
                dismissLoading(this@AccountListActivity)
            }
        }
        // A balance-change notice only re-requests the account list. That list's observer then
        // refreshes transfers and totals.
        accountViewModel.balanceChangeNotify.observe(this) {
            LogUtils.d("balanceChangeNotify", "accountList更新余额-------------------")
            getAccountList()
        }
        // The header starts from the passed-in token sums. setAccountTotalAsset overwrites it once
        // the account list arrives.
        initAccountBasicInfo()
    }

    private fun groupList() {
        groupList.clear()
        // A linked map keeps days in first-seen order. Because records are already sorted newest
        // first, days come out newest first, and records keep their order within a day. For
        // example, records on day A, day A and day B give two groups: A with two records, then B.
        val groupByDate = linkedMapOf<String, MutableList<TransferDetail>>()
        transRecordList.forEach { record ->
            val date = DateUtils.getYYYYMMDD(record.transactionTime.toString())
            groupByDate.getOrPut(date) { mutableListOf() }.add(record)
        }
        groupByDate.forEach { entry ->
            groupList.add(GroupTransferRecord(entry.key, entry.value.toMutableList()))
        }
        recentTransRecordAdapter.submitList(groupList)
    }

    private fun getTransferList() {
        // Requests page 1 with 10 records for all listed owner addresses joined by commas, along
        // with this token's chain and contract. An empty account list sends an empty address
        // string.
        accountViewModel.getTransferList(
            accountList.joinToString(",") { it.account.ownerAddress },
            1,
            10,
            tokenSum.tokenSum.token.chainIndex,
            tokenSum.tokenSum.token.contractAddress!!,
            isLoading = false
        )
    }

    private fun getAccountList() {
        accountViewModel.getAccountList(tokenSum.tokenSum)
    }

    override fun onResume() {
        super.onResume()
        // The account list is reloaded on every resume. The balance request waits until a list has
        // been received at least once, since only the accountList observer fills accountList.
        getAccountList()
        if (accountList.isNotEmpty()) {
            accountViewModel.getAllTokenBalance(MyApp.appDatabase?.tokenDao()!!.getTokenListByContractAddressAndChainIndex(tokenSum.tokenSum.token.contractAddress!!, tokenSum.tokenSum.token.chainIndex))
        }
    }

    private fun initAccountBasicInfo() {
        // With no contract address, the subtitle shows the chain name instead of the shortened
        // address. The explorer icon is hidden as well, because its URL is built by appending that
        // address.
        val subTitle = if (tokenSum.tokenSum.token.contractAddress.isNullOrEmpty()) {
            ChainUtils.getChainName(tokenSum.tokenSum.token.chainIndex)
        } else {
            tokenSum.tokenSum.token.contractAddress!!.formatAddress()
        }
        initTitle(tokenSum.tokenSum.token.symbol, R.mipmap.gray_tips, subTitle)
        if (tokenSum.tokenSum.token.contractAddress.isNullOrEmpty()) {
            binding.toolbar.rightIv.visibility = View.GONE
        }
        binding.tokenLogo.loadTokenIcon(tokenSum.tokenSum.token.logo)
        binding.chainIcon.loadChainIcon(tokenSum.tokenSum.token.chainIndex, ChainUtils.getChainLogo(tokenSum.tokenSum.token.chainIndex))
        binding.tvTotalAsset.text = tokenSum.tokenSum.token.getTokenBalance(tokenSum.tokenSum.sumAvailableBalance, tokenSum.tokenSum.sumFreezeBalance)
        binding.tvSymbol.text = tokenSum.tokenSum.token.symbol
        binding.tvTotalAssetUsd.text =
            "≈ ${tokenSum.tokenSum.token.getCurrencyBalance(tokenSum.tokenSum.sumAvailableBalance, tokenSum.tokenSum.sumFreezeBalance, unitIsGone = true).toString()}${CoinConvertUtils.getCurrencyUnit()}"
    }

    private fun setAccountTotalAsset() {
        // Both totals start at "0", so an empty account list shows zero balances.
        var sumBalance = "0"
        var sumCoinCurrencyBalance = "0"
        accountList.forEach {
            // Each step sums as strings through BigDecimalUtils and keeps the result as a
            // string.
            sumBalance = BigDecimalUtils.add(sumBalance, it.getAccountBalance()).toString()
            sumCoinCurrencyBalance =
                BigDecimalUtils.add(sumCoinCurrencyBalance, it.getCurrencyBalance(true))
                    .toString()
        }
        // The token total has trailing zeros stripped, while the currency total is rounded with
        // setScale instead.
        binding.tvTotalAsset.text = BigDecimalUtils.stripTrailingZeros(sumBalance)
        binding.tvTotalAssetUsd.text = "≈ ${BigDecimalUtils.setScale(sumCoinCurrencyBalance)}${
            CoinConvertUtils.getCurrencyUnit()
        }"
        // With a single account, its availableBalance is copied onto the token. Send and Receive
        // pass this same token object on when there is only one account.
        if (accountList.size == 1) {
            tokenSum.tokenSum.token.availableBalance =
                accountList[0].availableBalance
        }
    }

    override fun setListener() {
        // The clicked account and the token's contract address go in the bundle for
        // AccountInfoActivity.
        accountListAdapter.setOnItemClickListener { _, _, position ->
            jump(AccountInfoActivity::class.java, bundleOf("accountSum" to accountList[position], "contractAddress" to tokenSum.tokenSum.token.contractAddress))
        }
        binding.tvAddAccount.onClick {
            // Arguments run left to right, so findFirstMissAccount sorts the list before
            // accountList[0] is read. The template account is then the one with the lowest
            // accountIndex. Nothing happens while the list is empty.
            if (accountList.isEmpty()) return@onClick
            // The new account takes the first free accountIndex from findFirstMissAccount.
            accountViewModel.addAccount(
                tokenSum.tokenSum.token.chainIndex,
                findFirstMissAccount(),
                accountList[0].account
            )
        }
        binding.tvSend.setOnClickListener {
            // With more than one account, the user first picks one on SelectTokenActivity.
            // Otherwise the transfer screen opens directly with the token.
            if (accountList.size > 1) {
                jump(
                    SelectTokenActivity::class.java,
                    bundleOf(
                        "type" to "Send",
                        "chainIndex" to tokenSum.tokenSum.token.chainIndex,
                        "contractAddress" to tokenSum.tokenSum.token.contractAddress!!,
                        "isQueryContractAddress" to true
                    )
                )
            } else {
                jump(TransferActivity::class.java, bundleOf("token" to tokenSum.tokenSum.token))
            }
        }
        binding.tvReceive.setOnClickListener {
            // Receiving is blocked until Constants.isBackUp is set, and the backup prompt shows
            // instead.
            if (!Constants.isBackUp) {
                showBackupWalletPop()
                return@setOnClickListener
            }
            if (accountList.size > 1) {
                jump(
                    SelectTokenActivity::class.java,
                    bundleOf(
                        "type" to "Receive",
                        "chainIndex" to tokenSum.tokenSum.token.chainIndex,
                        "contractAddress" to tokenSum.tokenSum.token.contractAddress!!,
                        "isQueryContractAddress" to true
                    )
                )
            } else {
                jump(
                    PaymentSetAmountCodeActivity::class.java,
                    bundleOf("token" to tokenSum.tokenSum.token)
                )
            }
        }
        binding.tvExchange.setOnClickListener {
            // Publishes the token as a SwapToken event, then brings MainActivity to the front. A
            // null contract address throws here.
            EventBusUtils.swithSwap(
                SwapToken(
                    tokenSum.tokenSum.token.chainIndex,
                    tokenSum.tokenSum.token.contractAddress!!
                )
            )
            jumpTop(MainActivity::class.java)
        }
        binding.tvAuth.setOnClickListener {
            jump(
                ApprovalManagementActivity::class.java,
                bundleOf("chainIndex" to tokenSum.tokenSum.token.chainIndex)
            )
        }
        // The record screen is opened with the first account in accountList, once it has loaded.
        binding.recordIv.onClick {
            if (accountList.isEmpty()) return@onClick
            jump(
                AccountTransferRecordActivity::class.java,
                bundleOf(
                    "token" to tokenSum.tokenSum.token,
                    "account" to accountList[0].account
                )
            )
        }
        binding.toolbar.rightIv.onClick {
            val bundle = Bundle()
            // Builds a token page URL from the chain's explorer URL. Every "tx" becomes "token",
            // or every "transaction" becomes "token20", and the contract address is appended. For
            // example, a URL ending in "/tx/" becomes one ending in "/token/" plus the address. If
            // neither word appears, the explorer URL is used unchanged.
            var chainExplorerUrl = ChainUtils.getChainExplorerUrl(tokenSum.tokenSum.token.chainIndex)
            if (chainExplorerUrl.contains("tx")) {
                chainExplorerUrl =
                    (ChainUtils.getChainExplorerUrl(tokenSum.tokenSum.token.chainIndex)
                        .replace("tx", "token")) + tokenSum.tokenSum.token.contractAddress
            } else if (chainExplorerUrl.contains("transaction")) {
                chainExplorerUrl =
                    (ChainUtils.getChainExplorerUrl(tokenSum.tokenSum.token.chainIndex)
                        .replace("transaction", "token20")) + tokenSum.tokenSum.token.contractAddress
            }
            bundle.putString("url", chainExplorerUrl)
            jump(WebActivity::class.java, bundle)
        }
        binding.consecutiveScrollerLayout.setOnVerticalScrollChangeListener { _, scrollY, _, _ ->
            if (scrollY > 0) {
                // Once scrolled, the header fades from transparent toward white over the first 255
                // pixels. A scrollY of 51 gives 0.2, which is alpha 51 of 255, and any scrollY
                // from 255 up is opaque. Back at 0, the gradient drawable returns.
                val alphaValue = (scrollY / 255f).coerceIn(0f, 1f)
                binding.rlHeader.setBackgroundColor(
                    ColorUtils.setAlphaComponent(
                        ContextCompat.getColor(this, R.color.white),
                        (alphaValue * 255).toInt()
                    )
                )
            } else {
                binding.rlHeader.setBackgroundResource(R.drawable.bg_top_gradient)
            }
        }
    }

    override fun isUseImmersionBar(): Boolean {
        return true
    }

    /**
     * 查找第一个未添加的账户 并且最大只能查到排序里的最后一个账户
     */
    private fun findFirstMissAccount(): Int {
        // Returns the first gap in accountIndex, scanning upward from 0 over the sorted list.
        // Indexes 0, 1, 3 return 2; 0, 1, 2 return 3; 1, 2 return 0; an empty list returns 0.
        // Duplicates stop the scan early, so 0, 0 returns 1 at the second entry. Lists of size 0
        // or 1 are already in order, so sorting is skipped.
        if (accountList.size > 1) {
            accountList.sortBy { it.account.accountIndex }
        }
        var index = 0
        for (sum in accountList) {
            if (index != sum.account.accountIndex) {
                return index
            }
            index++
        }
        return index
    }
}
