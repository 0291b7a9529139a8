/*
 * Shows one swap order, whose number comes from the "hex" intent extra, and keeps it current while
 * the swap is pending. initData asks the view model for the order and observes swapDetail, filling
 * every view on each non-null emission. A pending status (-1) restarts mInterval, whose finish
 * callback requests the order again, so polling continues until the status turns 0 or 1. Both
 * chain ids are matched against Constants.chainList to show local account names and to build the
 * explorer link. onDestroy stops the interval.
 */
package com.raldetro.web3.ui.exchange

import android.graphics.Paint
import android.os.Bundle
import androidx.activity.viewModels
import com.raldetro.web3.MyApp
import com.raldetro.web3.R
import com.raldetro.web3.adapter.BindAdapter
import com.raldetro.web3.constant.Constants
import com.raldetro.web3.databinding.ActivityExchangeDetailBinding
import com.raldetro.web3.ext.copy
import com.raldetro.web3.ext.formatAddress
import com.raldetro.web3.ext.jump
import com.raldetro.web3.ext.loadTokenIcon
import com.raldetro.web3.ext.onClick
import com.raldetro.web3.ext.setVisible
import com.raldetro.web3.ext.string
import com.raldetro.web3.helper.interval.Interval
import com.raldetro.web3.ui.WebActivity
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.utils.ChainUtils
import java.util.concurrent.TimeUnit

class ExchangeDetailActivity: BaseActivity<ActivityExchangeDetailBinding>() {

    private val viewModel: ExchangeViewModel by viewModels()

    private val mInterval: Interval by lazy { Interval(0, 1, TimeUnit.SECONDS, 5) }

    override fun initView() {
        initTitle(getString(R.string.swap_order))
    }

    override fun initData() {

        // A missing extra becomes an empty order number, and the request is still sent with it.
        val orderNo = intent.extras?.getString("hex") ?: ""
        viewModel.obtainSwapInfo(orderNo)

        // Reload the order once the countdown ends while the swap is still pending
        mInterval
            .subscribe {

            }
            .finish {
                // This reload leads back to the observer below, which restarts the interval while
                // the order is still -1.
                viewModel.obtainSwapInfo(orderNo)
            }

        // The loading state stays until the first non-null detail arrives, because a null emission
        // changes nothing.
        binding.page.showLoading()

        // The underline is OR-ed into the existing flags, so flags already set on the view are
        // kept.
        binding.tvWebInfo.paintFlags = binding.tvWebInfo.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        viewModel.swapDetail.observe(this) {
            it?.let { detail ->

                binding.page.showContent()

                binding.tvAmount.text = "-" + detail.fromTokenAmount

                binding.fromTokenLogo.loadTokenIcon(detail.fromTokenLogo)
                binding.ivFromChainLogo.loadTokenIcon(detail.fromChainLogo)

                binding.toTokenLogo.loadTokenIcon(detail.toTokenLogo)
                binding.ivToChainLogo.loadTokenIcon(detail.toChainLogo)

                binding.ciDex.loadTokenIcon(detail.dexLogo)
                binding.tvInfo1.text = detail.dexName

                binding.tvInfo2.text = detail.swapPrice

                binding.tvInfo4.text = detail.orderNo

                binding.tvSendInfo.text =
                    this.getString(R.string.conversion_send_amount, detail.fromTokenAmount, detail.fromTokenSymbol)
                binding.tvSendAddress.text = detail.fromAddress.formatAddress()
                binding.tvToAddress.text = detail.toAddress.formatAddress()
                binding.tvToInfo.text =
                    this.getString(R.string.conversion_accept_amount, detail.toTokenAmount, detail.toTokenSymbol)

                binding.tvSpot.text = "(" + detail.slippage + "%)"

                binding.tvGas.text = detail.estimateGasFee

                BindAdapter.transactionTime(binding.tvUseTime, detail.transactionTime)

                // A status other than -1, 0 or 1 leaves the status text and icon as they were.
                when (detail.fromStatus) {
                    -1 -> {
                        binding.tvStatus.text = string(R.string.conversion_state_ing)
                        binding.statusIv.setImageResource(R.mipmap.icon_conversion_ing)

                        // reset comes before start so that each new pending result starts the
                        // interval over from the beginning.
                        mInterval.reset()
                        mInterval.start()
                    }

                    0 -> {
                        binding.tvStatus.text = string(R.string.conversion_state_fail)
                        binding.statusIv.setImageResource(R.mipmap.icon_conversion_fail)
                    }

                    1 -> {
                        binding.tvStatus.text = string(R.string.conversion_state_complete)
                        binding.statusIv.setImageResource(R.mipmap.icon_conversion_successful)
                    }
                }

                // The listeners are set again on every emission, so the copy actions always use
                // the latest detail's addresses.
                binding.tvSendAddress.onClick {
                    detail.fromAddress.copy()
                }
                binding.tvToAddress.onClick {
                    detail.toAddress.copy()
                }

                // Chain id 195 is stored as "tron" in the chain list
                var chainId = if (detail.fromChainId == "195") "tron" else detail.fromChainId

                val sendChain = Constants.chainList.firstOrNull { it.chainId == chainId }
                sendChain?.let { chain ->
                    var accountName = MyApp.appDatabase?.accountDao()?.getAccountByToken(chain.chainIndex, detail.fromAddress ?: "")?.accountName
                    binding.tvSendChain.setVisible(accountName.isNullOrEmpty().not())
                    binding.tvSendChain.text = "(${accountName})"
                }

                chainId = if (detail.toChainId == "195") "tron" else detail.toChainId

                val toChain = Constants.chainList.firstOrNull { it.chainId == chainId }
                toChain?.let { chain ->
                    var accountName = MyApp.appDatabase?.accountDao()?.getAccountByToken(chain.chainIndex, detail.toAddress ?: "")?.accountName
                    binding.tvToChain.setVisible(accountName.isNullOrEmpty().not())
                    binding.tvToChain.text = "(${accountName})"
                }

                binding.tvWebInfo.onClick {
                    // The link opens only when the source chain was found. The URL is the chain's
                    // explorer prefix with fromTxHash appended, with no separator added.
                    if (sendChain != null) {
                        val bundle = Bundle()
                        bundle.putString("url", "${ChainUtils.getChainExplorerUrl(sendChain.chainIndex)}${detail.fromTxHash}")
                        jump(WebActivity::class.java, bundle)
                    }
                }
            }


        }

    }


    override fun onDestroy() {
        super.onDestroy()
        // The interval is stopped and cancelled so that its finish callback cannot request the
        // order after the screen is gone.
        mInterval.stop()
        mInterval.cancel()
    }

    override fun setListener() {

    }

    override fun isUseImmersionBar() = true
}
