/*
 * Shows one account's name, address, token balances with their total, and recent transfers grouped
 * by day. Each onResume asks AccountViewModel for the account's tokens. The token observer refills
 * the shared tokenList, passes it to both adapters, then requests transfers and recomputes the
 * total. The transfer observer refills transRecordList and regroups it by date. A balance-change
 * notification restarts the chain by reloading tokens, so tokens always arrive before transfers
 * are queried.
 */
package com.raldetro.web3.ui.home.account

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldetro.web3.R
import com.raldetro.web3.adapter.AccountAssetAdapter
import com.raldetro.web3.adapter.SingleAccountRecentTransRecordAdapter
import com.raldetro.web3.constant.Constants
import com.raldetro.web3.databinding.ActivityAccountInfoBinding
import com.raldetro.web3.db.model.AccountSum
import com.raldetro.web3.db.model.Token
import com.raldetro.web3.ext.jump
import com.raldetro.web3.ext.jumpTop
import com.raldetro.web3.model.GroupTransferRecord
import com.raldetro.web3.model.SwapToken
import com.raldetro.web3.model.TransferDetail
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.ui.home.transfer.PaymentCodeActivity
import com.raldetro.web3.ui.home.transfer.TransferActivity
import com.raldetro.web3.ui.main.MainActivity
import com.raldetro.web3.utils.AppUtils
import com.raldetro.web3.utils.BigDecimalUtils
import com.raldetro.web3.utils.CoinConvertUtils
import com.raldetro.web3.utils.DateUtils
import com.raldetro.web3.utils.DensityUtils
import com.raldetro.web3.utils.EventBusUtils
import com.raldetro.web3.utils.LogUtils
import com.raldetro.web3.view.ItemVDecoration

class AccountInfoActivity : BaseActivity<ActivityAccountInfoBinding>() {
    /**
     * Read from the "accountSum" extra in initData; later code dereferences it and its account
     * with !!, so the activity needs that extra with a non-null account.
     */
    private var accountSum: AccountSum? = null
    private val tokenList: MutableList<Token> = mutableListOf()
    private val accountViewModel by viewModels<AccountViewModel>()
    private var isAssetShow = true
    private var totalAssetStr = ""
    /**
     * Created lazily, so it receives isAssetShow as it stands on first access; later toggles reach
     * it through updateAssetShow.
     */
    private val accountAssetAdapter: AccountAssetAdapter by lazy { AccountAssetAdapter(tokenList, isAssetShow) }

    private val transRecordList: MutableList<TransferDetail> = mutableListOf()
    private val groupList: MutableList<GroupTransferRecord> = mutableListOf()
    private val recentTransRecordAdapter: SingleAccountRecentTransRecordAdapter by lazy { SingleAccountRecentTransRecordAdapter(groupList, tokenList) }

    override fun initData() {
        accountSum = intent.extras?.getParcelable("accountSum")
        initTitle(getString(R.string.account_info), R.mipmap.account_setting_icon)
        // Chain index 0 hides the exchange entry and, below, shows the derivation name; other
        // chains keep the exchange entry and leave the derivation name as the layout sets it.
        if (accountSum?.account?.chainIndex == 0) {
            binding.rlExchange.visibility = View.GONE
        }
        binding.tvAccountName.text = accountSum!!.account!!.accountName
        if (accountSum!!.account!!.chainIndex == 0) {
            binding.tvAddressDerivationName.visibility = View.VISIBLE
            binding.tvAddressDerivationName.text = accountSum!!.account!!.derivationName
        }
        binding.tvAddress.text = accountSum!!.account!!.accountAddress

        // The transfer query needs the tokens' contract addresses, so it is started here, only
        // after a token list has arrived.
        accountViewModel.tokenList.observe(this) {
            tokenList.clear()
            tokenList.addAll(it)
            accountAssetAdapter.submitList(tokenList)
            recentTransRecordAdapter.setTokenList(tokenList)

            getTransferList()
            setAccountTotalAsset()
        }

        accountViewModel.transferList.observe(this) {
            // Ends the pull-to-refresh indicator started by the refresh listener in initView.
            binding.smartRefreshLayout.finishRefresh()
            transRecordList.clear()
            transRecordList.addAll(it.records)
            groupList()

            if (transRecordList.isEmpty()) {
                binding.includeRecentList.tvNoData.visibility = View.VISIBLE
            } else {
                binding.includeRecentList.tvNoData.visibility = View.GONE
            }
        }

        // Reloading the token list makes the token observer request transfers and recompute the
        // total again.
        accountViewModel.balanceChangeNotify.observe(this) {
            LogUtils.d("balanceChangeNotify", "accountInfo更新余额-------------------")
            getTokenList()
        }
    }

    private fun getTokenList() {
        accountViewModel.getTokenList(accountSum!!)
    }

    /**
     * On the first resume tokenList is still empty, so only the token list is requested; later
     * resumes also refresh balances for the tokens already held.
     */
    override fun onResume() {
        super.onResume()
        getTokenList()
        if (tokenList.isNotEmpty()) {
            accountViewModel.getAllTokenBalance(tokenList)
        }
    }


    /**
     * The LinkedHashMap keeps dates in first-seen order, so groups follow the order the records
     * arrived in; records dated A, A, B give two groups, A with two entries and B with one.
     */
    private fun groupList() {
        groupList.clear()

        val map = LinkedHashMap<String, MutableList<TransferDetail>>()

        for (transferDetail in transRecordList) {
            // 使用map function来确定是否已经存在指定日期的列表
            val date = DateUtils.getYYYYMMDD(transferDetail.transactionTime.toString())
            map.getOrPut(date) { mutableListOf() }.add(transferDetail)
        }

        for ((date, details) in map) {
            groupList.add(GroupTransferRecord(date, details.toMutableList()))
        }

        recentTransRecordAdapter.submitList(groupList)
    }

    private fun getTransferList() {
        // Two tokens yield their two contract addresses in one string, separated by a comma.
        val tokenAddressList = tokenList.joinToString(",") { it.contractAddress!! }
        accountViewModel.getTransferList(
            accountSum!!.account!!.ownerAddress,
            1,
            10,
            accountSum!!.account!!.chainIndex,
            tokenAddressList,
            0,
            false
        )
    }

    /**
     * Each balance is taken without its unit at scale 0 and summed as a Double; balances 12 and 30
     * sum to 42.0, which is passed through setScale and then prefixed with the current currency
     * unit. The text is written whatever isAssetShow holds.
     */
    fun setAccountTotalAsset() {
        var assetAmount: Double = 0.0
        tokenList.forEach {
            assetAmount += it.getCurrencyBalance(unitIsGone = true, scale = 0).toDouble()
        }
        totalAssetStr =
            CoinConvertUtils.currencyUnit + BigDecimalUtils.setScale(assetAmount.toString())
        binding.tvTotalAsset.text = totalAssetStr
    }

    override fun isUseImmersionBar(): Boolean {
        return true
    }

    override fun initView() {
        binding.smartRefreshLayout.setEnableLoadMore(false)
        binding.tokenRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.tokenRecyclerView.adapter = accountAssetAdapter

        binding.includeRecentList.recyclerview.layoutManager = LinearLayoutManager(this)
        // The list sits inside consecutiveScrollerLayout, which does the scrolling, so the inner
        // list's own nested scrolling is switched off.
        binding.includeRecentList.recyclerview.setNestedScrollingEnabled(false)
        binding.includeRecentList.recyclerview.adapter = recentTransRecordAdapter
        binding.includeRecentList.recyclerview.addItemDecoration(
            ItemVDecoration(DensityUtils.dp2px(this, 8.0f))
        )

        // A pull refresh reloads transfers and, if tokens are known, their balances, but does not
        // request the token list itself.
        binding.smartRefreshLayout.setOnRefreshListener {
            getTransferList()
            if (tokenList.isNotEmpty()) {
                accountViewModel.getAllTokenBalance(tokenList)
            }
        }
    }

    override fun setListener() {
        accountAssetAdapter.setOnItemClickListener { _, _, position ->
            val bundle = Bundle()
            // The position indexes tokenList, the same list the asset adapter was built with.
            bundle.putParcelable("token", tokenList[position])
            bundle.putParcelable("accountSum", accountSum)
            jump(TokenHistoryActivity::class.java, bundle)
        }

        binding.toolbar.rightIv.setOnClickListener {
            // Passes on this activity's own extras, so the settings screen receives the same
            // "accountSum".
            jump(AccountSettingActivity::class.java, this.intent.extras)
        }

        binding.tvAddress.setOnClickListener {
            AppUtils.copyText(this, accountSum!!.account!!.ownerAddress)
        }

        binding.rlReceive.setOnClickListener {
            // Receiving requires a wallet backup; sending below has no such check.
            if (Constants.isBackUp()) {
                val bundle = Bundle()
                // Picks the first token whose contract address is null or empty; if there is none,
                // null goes into the bundle.
                val token = tokenList.firstOrNull { it.contractAddress.isNullOrEmpty() }
                bundle.putParcelable("token", token)
                jump(PaymentCodeActivity::class.java, bundle)
            } else {
                showBackupWalletPop()
            }
        }

        binding.rlSend.setOnClickListener {
            val bundle = Bundle()
            val token = tokenList.firstOrNull { it.contractAddress.isNullOrEmpty() }
            bundle.putParcelable("token", token)
            jump(TransferActivity::class.java, bundle)
        }

        binding.rlExchange.setOnClickListener {
            // Posts the account's chain index and an empty string as the swap target, then brings
            // MainActivity to the top.
            EventBusUtils.swithSwap(SwapToken(accountSum!!.account!!.chainIndex, ""))
            jumpTop(MainActivity::class.java)
        }

        binding.llTotalAsset.setOnClickListener {
            // Branches on the old value, then flips it, so the adapter receives the new state;
            // hiding shows "****" and showing restores the last computed total.
            if (isAssetShow) {
                binding.showIv.setImageResource(R.mipmap.asset_hide)
                binding.tvTotalAsset.text = "****"
            } else {
                binding.showIv.setImageResource(R.mipmap.asset_show)
                binding.tvTotalAsset.text = totalAssetStr
            }
            isAssetShow = !isAssetShow
            accountAssetAdapter.updateAssetShow(isAssetShow)
        }

        binding.consecutiveScrollerLayout.setOnVerticalScrollChangeListener { view, scrollX, scrollY, scrollKy ->
            val y = scrollX
            val oldy = scrollY
            LogUtils.d("setOnVerticalScrollChangeListener", "$y------$oldy")
            if (y > 0) {
                val alpha = (y / 255f).coerceIn(0f, 1f)
                val color = ColorUtils.setAlphaComponent(ContextCompat.getColor(this, R.color.white), (alpha * 255).toInt())
                binding.rlHeader.setBackgroundColor(color)
            } else {
                binding.rlHeader.setBackgroundResource(R.drawable.bg_top_gradient)
            }
        }
    }
}
