/*
 * Shows one token's balance and its paged transfer history for an account, grouped by day. The
 * Token and AccountSum come as parcelables in the launching intent. initView builds the list and
 * the refresh and load-more handlers, initData observes the view model's transfer and balance
 * LiveData, and onResume reloads page one. Each transfer response either replaces or extends
 * transferList depending on pageNum, and the day groups are then rebuilt and resubmitted to the
 * adapter. The receive, send and swap buttons pass the token on to their screens.
 */
package com.raldetro.web3.ui.home.account

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldetro.web3.R
import com.raldetro.web3.adapter.HistoryTransRecordAdapter
import com.raldetro.web3.constant.Constants
import com.raldetro.web3.databinding.ActivityTokenHistoryBinding
import com.raldetro.web3.db.model.AccountSum
import com.raldetro.web3.db.model.Token
import com.raldetro.web3.ext.jump
import com.raldetro.web3.ext.jumpTop
import com.raldetro.web3.ext.loadTokenIcon
import com.raldetro.web3.ext.onClick
import com.raldetro.web3.http.ApiSource
import com.raldetro.web3.model.GroupTransferRecord
import com.raldetro.web3.model.SwapToken
import com.raldetro.web3.model.TransferDetail
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.ui.home.transfer.PaymentSetAmountCodeActivity
import com.raldetro.web3.ui.home.transfer.TransferActivity
import com.raldetro.web3.ui.main.MainActivity
import com.raldetro.web3.utils.AppUtils
import com.raldetro.web3.utils.CoinConvertUtils
import com.raldetro.web3.utils.DateUtils
import com.raldetro.web3.utils.DensityUtils
import com.raldetro.web3.utils.EventBusUtils
import com.raldetro.web3.utils.LogUtils
import com.raldetro.web3.view.ItemVDecoration

class TokenHistoryActivity : BaseActivity<ActivityTokenHistoryBinding>() {
    private var historyTransRecordAdapter: HistoryTransRecordAdapter? = null
    private var token: Token? = null
    private var accountSum: AccountSum? = null
    private val accountViewModel by viewModels<AccountViewModel>()
    private val groupList= mutableListOf<GroupTransferRecord>()
    private val transferList= mutableListOf<TransferDetail>()

    /**
     * Page to request next: reset to 1 on refresh and resume, raised by one on load more, and read
     * by the transfer observer to decide between replacing and appending.
     */
    private var pageNum = 1


    override fun initView() {
        initTitle(getString(R.string.token_asset_detail))
        token = intent?.extras?.getParcelable<Token>("token")
        accountSum = intent?.extras?.getParcelable<AccountSum>("accountSum")
        // The exchange entry is hidden only for tokens whose chainIndex is 0.
        if (token!=null && token?.chainIndex==0){
            binding.rlExchange.visibility = View.GONE
        }

        binding.smartRefreshLayout.setEnableAutoLoadMore(true)
        // The token extra must be present, or this throws before the list is set up.
        historyTransRecordAdapter = HistoryTransRecordAdapter(groupList, token!!)
        binding.includedRecordList.recyclerview.apply {
            layoutManager = LinearLayoutManager(this@TokenHistoryActivity)
            isNestedScrollingEnabled = false
            adapter = historyTransRecordAdapter
            val dp2px = DensityUtils.dp2px(this@TokenHistoryActivity, 8f)
            addItemDecoration(ItemVDecoration(dp2px))
        }
        binding.smartRefreshLayout.setOnRefreshListener {
            pageNum = 1
            getTokenBalance()
            getTransferList()
        }
        binding.smartRefreshLayout.setOnLoadMoreListener {
            pageNum++
            getTransferList()
        }
    }

    override fun onResume() {
        super.onResume()
        pageNum = 1
        getTransferList()
        getTokenBalance()
    }

    override fun initData() {
        initTokenInfo()
        accountViewModel.transferList.observe(this){
            binding.stateLayout.showContent()
            // A first-page response starts over: it drops stored transfers and re-enables load
            // more. The empty text is shown only when page one has no records.
            if (pageNum == 1) {
                binding.smartRefreshLayout.finishRefresh()
                binding.smartRefreshLayout.setNoMoreData(false)
                transferList.clear()
                if (it.records.isEmpty()) {
                    binding.includedRecordList.tvNoData.visibility = View.VISIBLE
                } else {
                    binding.includedRecordList.tvNoData.visibility = View.GONE
                }
            } else {
                binding.smartRefreshLayout.finishLoadMore()
            }
            transferList.addAll(it.records)
            // Groups are rebuilt from every accumulated transfer, not just the new page. A day
            // split across pages merges: two records from page one and one from page two on the
            // same day form one group of three.
            groupList.clear()
            groupList()
            // Load more stops once the stored count equals the server's total. The check uses
            // equality, so it never fires if the counts pass each other.
            if (transferList.size == it.total) {
                binding.smartRefreshLayout.setNoMoreData(true)
            }

        }

        accountViewModel.balanceChangeNotify.observe(this){
          LogUtils.d("balanceChangeNotify","TokenHistory更新余额-------------------")
          // A balance update applies only to the entry with the same chainIndex and
          // case-insensitively equal owner and contract addresses. That entry replaces the current
          // token and the header is redrawn.
          val tokenTemp = it.find {
              token!=null && it.chainIndex==token?.chainIndex && token?.ownerAddress.equals(it.ownerAddress,true)&& token?.contractAddress.equals(it.contractAddress,true)
          }
            if (tokenTemp!=null){
                token = tokenTemp
                initTokenInfo()
            }
        }
        // Retry from the state layout reloads whatever pageNum is current.
        binding.stateLayout.onRefresh {
            getTransferList()
        }.showLoading()

    }

    private fun groupList() {
        // groupBy keeps keys in first-seen order, so days appear in the order the server listed
        // the transfers.
        val groupedMap = transferList.groupBy { DateUtils.getMMDD(it.transactionTime.toString()) }
        groupedMap.forEach { (date, list) ->
            groupList.add(GroupTransferRecord(date, list.toMutableList()))
        }
        historyTransRecordAdapter?.submitList(groupList)
    }

    fun getTokenBalance() {
        accountViewModel.getAllTokenBalance(arrayListOf(token!!))
    }

    private fun initTokenInfo() {
        binding.tokenLogo.loadTokenIcon(token?.logo)
        // accountSum and its account must be non-null here.
        binding.tvAccountName.text = accountSum?.account!!.accountName
        binding.tvSymbol.text = token?.symbol
        binding.tvTokenName.text = token?.symbol
        binding.tvBalance.text = token?.getTokenBalance()
        binding.tvBalanceUsd.text = token?.getCurrencyBalance()
        binding.tvAddress.text = token?.getTokenAddress()
        // Replaces the text set two lines up with a value prefixed by "≈" and followed by the
        // currency unit.
        binding.tvBalanceUsd.text = "≈ ${token?.getCurrencyBalance(unitIsGone = true)}${CoinConvertUtils.getCurrencyUnit()}"

    }

    private fun getTransferList() {
        // The owner address, chainIndex and contract address must all be set, or this throws.
        accountViewModel.getTransferList(token?.ownerAddress!!, pageNum, ApiSource.pageSize, token?.chainIndex!!,token?.contractAddress!!)
    }

    override fun setListener() {

        binding.rlReceive.setOnClickListener {
            // Receiving needs a backed-up wallet; otherwise the backup prompt is shown instead.
            if (!Constants.isBackUp()) {
                showBackupWalletPop()
            } else {
                val bundle = Bundle()
                bundle.putParcelable("token",token)
                jump(PaymentSetAmountCodeActivity::class.java, bundle)
            }
        }
        binding.rlSend.setOnClickListener {
            val bundle = Bundle()
            bundle.putParcelable("token",token)
            jump(TransferActivity::class.java, bundle)
        }

        binding.rlExchange.setOnClickListener {
            EventBusUtils.swithSwap(SwapToken(accountSum?.account!!.chainIndex,token?.contractAddress!!))
            jumpTop(MainActivity::class.java)
        }
        binding.tvAddress.onClick {
            AppUtils.copyText(this,token?.ownerAddress!!)
        }

        binding.consecutiveScrollerLayout.setOnVerticalScrollChangeListener { view, scrollX, scrollY, oldScrollY ->
            LogUtils.d("setOnVerticalScrollChangeListener", "$scrollX------$scrollY")
            // The header fades from the gradient to white as the offset grows. The alpha is offset
            // / 255 clamped to 0..1, so an offset of 510 gives 2.0, clamped to 1, which is fully
            // opaque; 0 or less restores the gradient.
            if (scrollX > 0) {
                val alpha = scrollX / 255.0f
                val alphaFactor = alpha.coerceIn(0f, 1f)
                binding.rlHeader.setBackgroundColor(ColorUtils.setAlphaComponent(ContextCompat.getColor(this, R.color.white), (alphaFactor * 255).toInt()))
            } else {
                binding.rlHeader.setBackgroundResource(R.drawable.bg_top_gradient)
            }
        }

    }
    override fun isUseImmersionBar(): Boolean {
        return true
    }
}
