/*
 * Shows the details of one on-chain transfer or contract deployment and keeps them current until
 * the transfer settles. initData reads the launch extras. With sendType 0 it first loads the chain
 * token, then the contract token, and only then starts polling. With any other sendType it starts
 * polling at once. Each poll result reaches updateUI through the view model's transferDetail
 * LiveData. updateUI redraws every field and stops the poll when status becomes 0 or 1. Copy,
 * explorer and back handlers read the latest detail stored by updateUI.
 */
package com.raldetro.web3.ui.home.transfer

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.raldetro.web3.MyApp
import com.raldetro.web3.R
import com.raldetro.web3.databinding.ActivityTransferDetailBinding
import com.raldetro.web3.db.model.Token
import com.raldetro.web3.ext.formatAddress
import com.raldetro.web3.ext.jump
import com.raldetro.web3.ext.loadChainIcon
import com.raldetro.web3.ext.onClick
import com.raldetro.web3.ext.setVisible
import com.raldetro.web3.helper.interval.Interval
import com.raldetro.web3.model.TransferDetail
import com.raldetro.web3.ui.WebActivity
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.ui.user.gaspool.GasPoolActivity
import com.raldetro.web3.utils.AppUtils.copyText
import com.raldetro.web3.utils.ChainUtils.getChainExplorerLogo
import com.raldetro.web3.utils.ChainUtils.getChainExplorerUrl
import com.raldetro.web3.utils.CoinConvertUtils
import com.raldetro.web3.utils.DateUtils.getTime
import com.raldetro.web3.utils.DensityUtils.dp2px
import com.king.zxing.util.CodeUtils
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

class TransferDetailActivity : BaseActivity<ActivityTransferDetailBinding>() {

    /**
     * Passed unchanged to the view model's detail request.
     */
    private var indexType = 0
    /**
     * Selects the rendering path. 0 means amounts are formatted through the loaded tokens. Any
     * other value uses the raw value and the currency names carried by the detail itself.
     */
    private var sendType = 0
    /**
     * The initializer is overwritten in initData, where a missing extra gives 0. So only an
     * explicit extra of 2 sends the user to GasPoolActivity when leaving.
     */
    private var jumpType = 1//2 GasPool详情页面
    /**
     * Set by the contractToken observer. On the sendType 0 path it supplies the owner address for
     * the direction test and the chain index for icons and links.
     */
    private var contractToken: Token? = null
    private var chainToken: Token? = null
    /**
     * -1 when the extra is absent. updateUI then adopts the detail's own chainIndex, so later
     * explorer links and error-log requests use a real chain.
     */
    private var chainIndex: Int = 0
    private var contractAddress = ""
    private var address = ""
    private var hash = ""
    private var symbol: String? = ""
    private var transferDetail: TransferDetail? = null
    /**
     * A ticker whose callback requests the transfer detail again. Only one flow subscribes and
     * starts it: the contractToken observer when sendType is 0, otherwise the else branch at the
     * end of initData. It is stopped once the status is final and also in onDestroy.
     */
    private val mInterval: Interval by lazy { Interval(-1L, 3, TimeUnit.SECONDS, 0L) }
    private val transferViewModel: TransferViewModel by viewModels()

    /**
     * Evaluated once, on first use. Every detail without its own transactionTime therefore shows
     * this same fallback time, not the time of each poll.
     */
    private val transactionTime by lazy { getTime(System.currentTimeMillis()) }

    override fun getNavigationBarColor(): Int {
        return R.color.color_F6F7F8
    }

    override fun initView() {
        val title = getString(R.string.transfer_detail)
        initTitle(title)
    }

    override fun initData() {
        // The extras bundle and the "hash" key are required; if either is missing, the !! throws
        // here. The other keys fall back to defaults.
        intent.extras!!.let {
            hash = it.getString("hash")!!
            symbol = it.getString("symbol", "")
            chainIndex = it.getInt("chainIndex", -1)
            jumpType = it.getInt("jumpType", 0)
            address = it.getString("address", "")
            contractAddress = it.getString("contractAddress", "")
            sendType = it.getInt("sendType", 0)
            indexType = it.getInt("indexType", 0)
            transferDetail = it.getParcelable("transferDetail")
        }
        // Step one of the sendType 0 chain. Once the chain token arrives, the contract token is
        // requested for the same chain, contract and address.
        transferViewModel.chainToken.observe(this) {
            chainToken = it
            transferViewModel.getContractTokenList(
                chainIndex,
                contractAddress,
                address
            )
        }

        // Step two. A non-gas-pool detail passed in the intent is uploaded and drawn right away.
        // Polling starts whether or not a detail was passed.
        transferViewModel.contractToken.observe(this) {
            contractToken = it
            transferDetail?.let { it1 ->
                if (!it1.isGasPoolTransaction) {
                    transferViewModel.uploadTranactionInfo(transferDetail!!)
                }
                updateUI(transferDetail)
            }
            mInterval.subscribe { getTranferDetail() }.start()
        }
        transferViewModel.transferDetail.observe(this) {
            updateUI(it)
        }
        // Filled after getTransferErrorLog runs for a failed transfer. An empty or null message
        // leaves the failure text hidden.
        transferViewModel.errorLog.observe(this) {
            it?.let {
                if (it.isNotEmpty()) {
                    binding.tvFailRanson.visibility = View.VISIBLE
                    binding.tvFailRanson.text = it
                }
            }
        }
        if (sendType == 0) {
            transferViewModel.getChainToken(chainIndex)
        } else {
            // Comparing with false means a null transferDetail skips the upload instead of
            // reaching the !! below.
            if (transferDetail?.isGasPoolTransaction == false) {
                transferViewModel.uploadTranactionInfo(transferDetail!!)
            }
            mInterval.subscribe { getTranferDetail() }.start()
        }
    }

    private fun getTranferDetail() {
        transferViewModel.getTranferDetail(hash, chainIndex, sendType, address, indexType)
    }

    /**
     * Called with the intent's detail and with each poll result. The whole redraw sits in a try
     * block. If anything throws, such as a !! on a missing token, the stack trace is printed and
     * the rest of the update is skipped for that call.
     */
    private fun updateUI(transferDetail: TransferDetail?) {
        this.transferDetail = transferDetail
        transferDetail?.let {
            try {
                if (chainIndex == -1) {
                    chainIndex = it.chainIndex
                }
                // The first non-null detail replaces the loading shimmer with the content
                // container.
                binding.shimmerFrameLayout.stopShimmer()
                binding.shimmerFrameLayout.setVisible(false)
                binding.llContainer.setVisible(true)
                binding.tvBlockHeight.text =
                    if (!it.blockHeight.isNullOrEmpty()) it.blockHeight else "--"
                binding.tvFromAddress.text = it.fromAddress.formatAddress()
                binding.tvToAddress.text = it.toAddress.formatAddress()
                binding.tvOrderNumber.text = hash.formatAddress()
                binding.tvTime.text = if (it.transactionTime == null) {
                    transactionTime
                } else {
                    it.transactionTime
                }
                // The token address rows stay hidden unless the detail carries an address for
                // them. Once shown, they stay visible on later polls.
                if (!it.fromTokenAddress.isNullOrEmpty()) {
                    binding.llFromGladdress.setVisible(true)
                    binding.tvFromGladdress.text = it.fromTokenAddress.formatAddress()
                }
                if (!it.toTokenAddress.isNullOrEmpty()) {
                    binding.llToGladdress.setVisible(true)
                    binding.tvToGladdress.text = it.toTokenAddress.formatAddress()
                }
                var direction = "-"
                if (sendType == 0) {
                    // The direction comes from a case-insensitive check: does the sender address
                    // contain the owner address of the loaded contract token? If so the amount is
                    // outgoing and gets "-", otherwise "+".
                    if (it.fromAddress.contains(contractToken?.ownerAddress!!, true)) {
                        // The sign comes only from the direction test, because the value is made
                        // absolute first. For example, a value of "-2.5" becomes 2.5 and is shown
                        // as "-" or "+" plus getAvailableBalance(2.5) and the symbol. An empty
                        // value counts as 0.
                        binding.tvAmount.text = "-" + contractToken?.getAvailableBalance(
                            BigDecimal(
                                if (it.value.isNullOrEmpty()) "0" else it.value
                            ).abs().toDouble()
                        ) + " " + symbol
                    } else {
                        binding.tvAmount.text = "+" + contractToken?.getAvailableBalance(
                            BigDecimal(
                                if (it.value.isNullOrEmpty()) "0" else it.value
                            ).abs().toDouble()
                        ) + " " + symbol
                        direction = "+"
                    }
                    // A missing or empty gasFee counts as zero. The "GAS POOL：" prefix appears
                    // only when a gas hash exists.
                    binding.tvGasFee.text = "${if (!it.gasHash.isNullOrEmpty()) "GAS POOL：" else ""}${
                        chainToken?.getAvailableBalance(
                            if (it.gasFee.isNullOrEmpty()) 0.toDouble() else it.gasFee!!.toDouble()
                        )
                    } ${chainToken?.symbol}"
                } else {
                    // For gas-pool style transfers, gasPoolTxType 1 and 4 are shown as incoming;
                    // every other type keeps "-".
                    if (it.gasPoolTxType == 1 || it.gasPoolTxType == 4) {
                        direction = "+"
                    }
                    // The value is printed as received, with no balance formatting. The unit is
                    // the detail's contractShortName rather than the symbol extra.
                    binding.tvAmount.text = "${direction}${it.value} ${it.contractShortName}"
                    // The gas fee is converted by CoinConvertUtils from the fee currency's short
                    // name. toString turns a null name or fee into the text "null" before
                    // conversion.
                    binding.tvGasFee.text =
                        "${if (!it.gasHash.isNullOrEmpty()) "GAS POOL：" else ""}${
                            CoinConvertUtils.getSwapCoinAmount(
                                it.gasFeeCurrencyShortName.toString(),
                                it.gasFee.toString()
                            )
                        } ${it.gasFeeCurrencyShortName}"
                }
                // A "deploy" method is labelled as contract creation and hides the amount,
                // whatever the direction test decided.
                if (it.method == "deploy") {
                    binding.tvType.text = getString(R.string.user_create_contract)
                    binding.tvAmount.setVisible(false)
                } else {
                    if (direction == "+") {
                        binding.tvType.text = getString(R.string.receive)
                    } else {
                        binding.tvType.text = getString(R.string.send)
                    }
                }
                // The chain for icons, links and account lookups comes from the contract token
                // when sendType is 0. Otherwise it comes from the detail. A null contract token
                // throws here and is caught below.
                val index = if (sendType == 0) {
                    contractToken?.chainIndex!!
                } else {
                    it.chainIndex
                }

                // Only for chain index 195 are the bandwidth and energy rows used. Both rows are
                // shown or hidden together, based on energyUsageTotal alone. A missing netUsage is
                // shown as 0.
                if (index == 195) {
                    binding.tvBandwidth.visibility =
                        if (!it.energyUsageTotal.isNullOrEmpty()) View.VISIBLE else View.GONE
                    binding.tvEnergy.visibility =
                        if (!it.energyUsageTotal.isNullOrEmpty()) View.VISIBLE else View.GONE
                    binding.tvBandwidth.text = "${if (!it.netUsage.isNullOrEmpty()) it.netUsage else "0"} " + getString(R.string.bandwidth)
                    binding.tvEnergy.text = "${if (!it.energyUsageTotal.isNullOrEmpty()) it.energyUsageTotal else "0"} " + getString(R.string.energy)
                }
                binding.explorerIcon.loadChainIcon(index, getChainExplorerLogo(index))
                // The QR code encodes the same explorer URL plus hash that the explorer button
                // opens, drawn at 88dp.
                val bitmap = CodeUtils.createQRCode(
                    getChainExplorerUrl(index) + hash,
                    dp2px(this, 88F)
                );
                binding.qrcode.setImageBitmap(bitmap)
                // Looks up a local account on this chain for each side of the transfer. When one
                // is found, its name is shown in parentheses next to the address.
                val account =
                    MyApp.appDatabase?.accountDao()?.getAccountByToken(index, it.fromAddress)
                account?.let { account ->
                    binding.tvFromAccount.visibility = View.VISIBLE
                    binding.tvFromAccount.text = "(" + account.accountName + ")"
                }
                val toAccount =
                    MyApp.appDatabase?.accountDao()?.getAccountByToken(index, it.toAddress)
                toAccount?.let { account ->
                    binding.tvToAccount.visibility = View.VISIBLE
                    binding.tvToAccount.text = "(" + account.accountName + ")"
                }
                // Status 0 and 1 are final: polling stops and the status icon is set. Status 2 and
                // 3 keep polling. Any other status leaves the status area as it was.
                when (it.status) {
                    0, 1 -> {
                        mInterval.stop()
                        // Failure also fetches the error log. When a gas hash exists, both
                        // progress steps are marked complete with the fail icon and the connecting
                        // line turns red.
                        if (it.status == 0) {
                            getTransferErrorLog()
                            binding.statusIv.setImageResource(R.mipmap.fail)
                            if (it.method == "deploy") {
                                binding.tvStatus.text = getString(R.string.user_create_contract_failure)
                            } else {
                                binding.tvStatus.text = getString(R.string.transfer_failed)
                            }

                            if (!it.gasHash.isNullOrEmpty()) {
                                binding.llGasPoolProgress.setVisible(true)
                                binding.llGasPoolTxid.setVisible(true)
                                binding.tvGasPoolTxid.text = it.gasHash.formatAddress()
                                binding.gasPoolProgressbar.indeterminateMode = false
                                binding.sendProgressbar.indeterminateMode = false
                                binding.gasPoolCompleteIv.setVisible(true)
                                binding.sendCompleteIv.setVisible(true)
                                binding.gasPoolCompleteIv.setImageResource(R.mipmap.fail)
                                binding.sendCompleteIv.setImageResource(R.mipmap.fail)
                                binding.sendLine.setBackgroundColor(
                                    ContextCompat.getColor(
                                        this,
                                        R.color.color_E64545
                                    )
                                )
                            }
                        } else {
                            binding.statusIv.setImageResource(R.mipmap.success)
                            if (it.method == "deploy") {
                                binding.tvStatus.text =
                                    getString(R.string.user_create_contract_success2)
                            } else {
                                binding.tvStatus.text = getString(R.string.transfer_success)
                            }

                            // Success with a gas hash marks both steps complete and colours the
                            // line green. The icons keep whatever image the layout or an earlier
                            // update gave them.
                            if (!it.gasHash.isNullOrEmpty()) {
                                binding.llGasPoolProgress.setVisible(true)
                                binding.llGasPoolTxid.setVisible(true)
                                binding.tvGasPoolTxid.text = it.gasHash.formatAddress()
                                binding.gasPoolProgressbar.indeterminateMode = false
                                binding.sendProgressbar.indeterminateMode = false
                                binding.gasPoolCompleteIv.setVisible(true)
                                binding.sendCompleteIv.setVisible(true)
                                binding.sendLine.setBackgroundColor(
                                    ContextCompat.getColor(
                                        this,
                                        R.color.color_3DD7B8
                                    )
                                )
                            }
                        }
                    }
                    // Status 2 shows the gas pool step still running and the send step idle.
                    2 -> {
                        binding.statusIv.setImageResource(R.mipmap.wait)
                        binding.tvStatus.text = getString(R.string.transfer_wait)
                        if (it.method == "deploy") {
                            binding.tvStatus.text = getString(R.string.user_create_contracting)
                        } else {
                            binding.tvStatus.text = getString(R.string.transfer_wait)
                        }
                        if (!it.gasHash.isNullOrEmpty()) {
                            binding.llGasPoolProgress.setVisible(true)
                            binding.llGasPoolTxid.setVisible(true)
                            binding.tvGasPoolTxid.text = it.gasHash.formatAddress()
                            binding.gasPoolProgressbar.indeterminateMode = true
                            binding.sendProgressbar.indeterminateMode = false

                        }
                    }
                    // Status 3 shows the gas pool step finished and the send step running, with
                    // the line already green.
                    3 -> {
                        binding.statusIv.setImageResource(R.mipmap.wait)
                        binding.tvStatus.text = getString(R.string.transfer_wait)
                        if (!it.gasHash.isNullOrEmpty()) {
                            binding.llGasPoolProgress.setVisible(true)
                            binding.llGasPoolTxid.setVisible(true)
                            binding.tvGasPoolTxid.text = it.gasHash.formatAddress()
                            binding.gasPoolProgressbar.indeterminateMode = false
                            binding.sendProgressbar.indeterminateMode = true
                            binding.gasPoolCompleteIv.setVisible(true)
                            binding.sendLine.setBackgroundColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.color_3DD7B8
                                )
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Uses chainIndex, so it sees any value adopted from the detail in updateUI.
     */
    private fun getTransferErrorLog() {
        transferViewModel.getTransferErrorLog(chainIndex, hash)
    }

    override fun setListener() {
        // The toolbar back button and the system back callback below behave the same way. With
        // jumpType 2 the gas pool screen is opened before this one finishes.
        binding.toolbar.ivBack.onClick {
            if (jumpType == 2) {
                jump(GasPoolActivity::class.java)
            }
            finish()
        }
        // The copy handlers read the latest stored detail. Before any detail exists, toString on a
        // null field copies the text "null".
        binding.tvFromAddress.onClick {
            copyText(
                this@TransferDetailActivity, transferDetail?.fromAddress.toString()
            )
        }

        binding.tvToAddress.onClick {
            copyText(
                this@TransferDetailActivity, transferDetail?.toAddress.toString()
            )
        }

        binding.tvFromGladdress.onClick {
            copyText(
                this@TransferDetailActivity, transferDetail?.fromTokenAddress.toString()
            )
        }

        binding.tvToGladdress.onClick {
            copyText(
                this@TransferDetailActivity, transferDetail?.toTokenAddress.toString()
            )
        }

        // The order number field shows a shortened hash, but the full hash is copied.
        binding.tvOrderNumber.onClick {
            copyText(
                this@TransferDetailActivity, hash
            )
        }

        binding.tvBlockHeight.onClick {
            copyText(
                this@TransferDetailActivity, transferDetail?.blockHeight.toString()
            )
        }

        binding.llBlockchainExplorer.onClick {
            goBlockExplorer()
        }
        // Copies the same explorer address that goBlockExplorer opens.
        binding.tvQueryLink.onClick {
            copyText(
                this@TransferDetailActivity, (getChainExplorerUrl(chainIndex) + hash)
            )
        }
        binding.tvGasPoolTxid.onClick {
            copyText(
                this@TransferDetailActivity, transferDetail?.gasHash.toString()
            )
        }
        // Registered with this activity as lifecycle owner, so it is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (jumpType == 2) {
                        jump(GasPoolActivity::class.java)
                    }
                    finish()
                }
            })
    }

    /**
     * Uses chainIndex rather than the token-derived index from updateUI. The two can differ when
     * sendType is 0 and the contract token reports another chain.
     */
    private fun goBlockExplorer() {
        val bundle = Bundle()
        bundle.putString("url", getChainExplorerUrl(chainIndex) + hash)
        jump(WebActivity::class.java, bundle)
    }

    /**
     * Stops and cancels the ticker so no further detail requests fire after the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        mInterval.stop()
        mInterval.cancel()
    }

    override fun isUseImmersionBar() = true

}
