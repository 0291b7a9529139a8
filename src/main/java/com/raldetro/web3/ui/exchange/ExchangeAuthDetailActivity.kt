/*
 * Shows the details of one authorization order, loaded either as a transfer record through
 * TransferViewModel or as a swap record through ExchangeViewModel. The intent extras "hex",
 * "indexType" and "chainIndex" decide which source is used. Both observers fill the same views and
 * replace the copy-on-click listeners with values from the latest record. When a record reports an
 * in-progress status, mInterval is reset and started. Its finish callback requests the same record
 * again, so the page keeps refreshing until another status arrives. onDestroy stops and cancels
 * the interval.
 */
package com.raldetro.web3.ui.exchange

import androidx.activity.viewModels
import com.raldetro.web3.MyApp
import com.raldetro.web3.R
import com.raldetro.web3.adapter.BindAdapter
import com.raldetro.web3.databinding.ActivityAuthDetailBinding
import com.raldetro.web3.ext.copy
import com.raldetro.web3.ext.formatAddress
import com.raldetro.web3.ext.loadChainIcon
import com.raldetro.web3.ext.loadTokenIcon
import com.raldetro.web3.ext.onClick
import com.raldetro.web3.ext.string
import com.raldetro.web3.helper.interval.Interval
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.ui.home.transfer.TransferViewModel
import java.math.BigInteger
import java.util.concurrent.TimeUnit

class ExchangeAuthDetailActivity : BaseActivity<ActivityAuthDetailBinding>() {

    private val viewModel: ExchangeViewModel by viewModels()
    private val transferViewModel: TransferViewModel by viewModels()

    /**
     * Shared by both observers. Its finish callback is attached once in initData, and each pending
     * response calls reset before start so that every poll begins a new run.
     */
    private val mInterval by lazy {
        Interval(0, 1, TimeUnit.SECONDS, 5)
    }

    override fun initView() {
        initTitle(getString(R.string.swap_auth_detail))
    }

    override fun initData() {
        // A missing "hex" extra becomes an empty order id. indexType and chainIndex fall back to
        // -1 when the key is absent from the extras.
        val orderId = intent.extras?.getString("hex") ?: ""
        val indexType = intent.extras?.getInt("indexType", -1)
        val chainIndex = intent.extras?.getInt("chainIndex", -1)

        // A non-negative indexType selects the transfer source, and a negative one (such as the -1
        // default) selects the swap source. The finish callback below repeats this choice, so
        // refreshes keep using the source chosen here.
        if (indexType!! >= 0) {
            transferViewModel.getTranferDetail(orderId, chainIndex!!, 0, "", indexType)
        } else {
            viewModel.obtainSwapInfo(orderId)
        }
        // Reload the details when the polling interval finishes
        mInterval.subscribe { }.finish {
            if (indexType >= 0) {
                transferViewModel.getTranferDetail(orderId, chainIndex!!, 0, "", indexType)
            } else {
                viewModel.obtainSwapInfo(orderId)
            }
        }

        // The loading state stays until one of the two observers delivers data and calls
        // showContent.
        binding.page.showLoading()
        viewModel.swapDetail.observe(this) { it ->
            binding.page.showContent()
            binding.fromTokenLogo.loadTokenIcon(it.fromTokenLogo)
            binding.ivFromChainLogo.loadTokenIcon(it.fromChainLogo)
            binding.tvInfo1.text = it.fromAddress.formatAddress()
            // Listeners are set again on every emission, so a click copies the value from the most
            // recent record rather than the first one.
            binding.tvInfo1.onClick { _ ->
                it.fromAddress.copy()
            }
            binding.tvInfo2.text = it.fromTxHash.formatAddress()
            binding.tvInfo2.onClick { _ ->
                it.fromTxHash.copy()
            }

            binding.tvSendAddress.text = it.fromAddress.formatAddress()
            binding.tvToAddress.text = it.toAddress.formatAddress()
            binding.tvGas.text = it.estimateGasFee
            BindAdapter.transactionTime(binding.tvUseTime, it.transactionTime)

            // -1 means in progress and restarts polling, 0 means failed, and 1 means complete. Any
            // other value leaves the previous status text and icon in place.
            when (it.fromStatus) {
                -1 -> {
                    binding.tvStatus.text = string(this, R.string.conversion_auth_ing)
                    binding.statusIv.setImageResource(R.mipmap.icon_auth_ing)
                    mInterval.reset()
                    mInterval.start()
                }

                0 -> {
                    binding.tvStatus.text = string(this, R.string.conversion_auth_fail)
                    binding.statusIv.setImageResource(R.mipmap.icon_conversion_fail)
                }

                1 -> {
                    binding.tvStatus.text = string(this, R.string.conversion_auth_complete)
                    binding.statusIv.setImageResource(R.mipmap.icon_auth_successful)
                }
            }

            binding.tvSendAddress.onClick { _ ->
                it.fromAddress.copy()
            }

            binding.tvToAddress.onClick { _ ->
                it.toAddress.copy()
            }
        }

        transferViewModel.transferDetail.observe(this) {
            binding.page.showContent()
            binding.fromTokenLogo.loadTokenIcon(it?.contractIcon)
            binding.ivFromChainLogo.loadChainIcon(logoUrl = it?.chainIcon)
            binding.tvSendAddress.text = it?.fromAddress.formatAddress()
            binding.tvToAddress.text = it?.toAddress.formatAddress()
            binding.tvInfo1.text = it?.fromAddress.formatAddress()
            binding.tvInfo1.onClick { _ ->
                it?.fromAddress.copy()
            }
            binding.tvInfo2.text = it?.txHash.formatAddress()
            binding.tvInfo2.onClick { _ ->
                it?.txHash.copy()
            }

            // chainIndex was already unwrapped in the branch above. This observer only fires after
            // a transfer request, which needs chainIndex.
            val appDatabase = MyApp.appDatabase
            val tokenDao = appDatabase?.tokenDao()
            // Gas is formatted with the first token returned for this chainIndex, if there is one.
            // A missing gasFee is passed on as 0.0; with no such token the gas line stays empty.
            val token = tokenDao!!.getTokenListByContractAddressAndChainIndex("", chainIndex!!)
            binding.tvGas.text = token?.getOrNull(0)?.let { t ->
                t.getAvailableBalance(it?.gasFee?.toDouble() ?: 0.0) + t.symbol
            } ?: ""
            // transactionTime is shown as received here, while the swap path formats it through
            // BindAdapter.transactionTime.
            binding.tvUseTime.text = it?.transactionTime

            // The status picks the icon, and the sign of value picks the wording. For example,
            // status 1 with value "5" shows conversion_auth_complete, while status 1 with value
            // "0" shows cancle_auth_success. A null status or any other value leaves the status
            // views unchanged.
            when (it?.status) {
                0 -> {
                    val compare = BigInteger(it.value!!).compareTo(BigInteger.ZERO)

                    if (compare > 0) {
                        binding.tvStatus.text = string(this, R.string.conversion_auth_fail)
                    } else {
                        binding.tvStatus.text = string(this, R.string.cancle_auth_fail)
                    }

                    binding.statusIv.setImageResource(R.mipmap.icon_conversion_fail)
                }

                1 -> {
                    val compare = BigInteger(it.value!!).compareTo(BigInteger.ZERO)

                    if (compare > 0) {
                        binding.tvStatus.text = string(this, R.string.conversion_auth_complete)
                    } else {
                        binding.tvStatus.text = string(this, R.string.cancle_auth_success)
                    }

                    binding.statusIv.setImageResource(R.mipmap.icon_auth_successful)
                }

                2 -> {
                    val compare = BigInteger(it.value!!).compareTo(BigInteger.ZERO)

                    if (compare > 0) {
                        binding.tvStatus.text = string(this, R.string.conversion_auth_ing)
                    } else {
                        binding.tvStatus.text = string(this, R.string.cancle_auth_ing)
                    }

                    binding.statusIv.setImageResource(R.mipmap.icon_auth_ing)
                    // Only status 2 restarts polling, the same way fromStatus -1 does on the swap
                    // path.
                    mInterval.reset()
                    mInterval.start()
                }
            }

            // The address listeners are rebound to this record, which replaces those set by any
            // earlier emission.
            binding.tvSendAddress.onClick { _ ->
                it?.fromAddress.copy()
            }

            binding.tvToAddress.onClick { _ ->
                it?.toAddress.copy()
            }
        }
    }

    override fun setListener() {
    }

    /**
     * Stopping and cancelling the interval ends the polling loop, so no further reload requests
     * come from its finish callback once the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mInterval.stop()
        mInterval.cancel()
    }

    override fun isUseImmersionBar(): Boolean {
        return true
    }

}
