/*
 * Runs a one-token send screen. It reads the token from the launch intent, picks a chain-specific
 * view model and gas-fee view by chain index, and fills the address and amount from the intent, a
 * scan or the address book. On confirm it checks the address and amount, then decides whether gas
 * is paid from the wallet's chain token or from the gas pool. It then shows a confirmation dialog
 * and, after a password, hands the amount to the gas-fee view to send. The view model's
 * transaction result either opens the detail screen with a built TransferDetail or shows a toast.
 */
package com.raldetro.web3.ui.home.transfer

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.raldetro.web3.R
import com.raldetro.web3.core.manager.WalletManager
import com.raldetro.web3.databinding.ActivityTransferBinding
import com.raldetro.web3.db.model.Token
import com.raldetro.web3.ext.dismissLoading
import com.raldetro.web3.ext.jump
import com.raldetro.web3.ext.loadChainIcon
import com.raldetro.web3.ext.loadTokenIcon
import com.raldetro.web3.ext.onClick
import com.raldetro.web3.ext.showLoading
import com.raldetro.web3.ext.string
import com.raldetro.web3.ext.toast
import com.raldetro.web3.factory.GasFeeViewFactory
import com.raldetro.web3.factory.MultiChainViewModelFactory
import com.raldetro.web3.helper.DialogHelper
import com.raldetro.web3.http.ApiConstants
import com.raldetro.web3.model.TransferDetail
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.ui.base.BaseViewModel
import com.raldetro.web3.ui.dialog.ConfirmTransferDialog
import com.raldetro.web3.ui.home.token.SelectTokenActivity
import com.raldetro.web3.ui.user.address.AddressBookActivity
import com.raldetro.web3.ui.user.gaspool.GasPoolModel
import com.raldetro.web3.utils.ChainUtils
import com.raldetro.web3.utils.CoinConvertUtils
import com.raldetro.web3.utils.DateUtils
import com.raldetro.web3.utils.EventBusUtils
import com.raldetro.web3.utils.LogUtils
import com.raldetro.web3.utils.MMKVUtils
import com.king.camera.scan.CameraScan
import com.lxj.xpopup.XPopup
import wallet.core.jni.CoinType
import wallet.core.jni.SolanaAddress

class TransferActivity : BaseActivity<ActivityTransferBinding>() {

    /**
     * The scan screen and the address book share this launcher, so results from both are read from
     * the CameraScan.SCAN_RESULT extra.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    private lateinit var token: Token
    /**
     * Stays null until transferViewModel.chainToken emits; confirm stops early while it is null,
     * and showConfirmInfoPop relies on it being set.
     */
    private var chainToken: Token? = null
    /**
     * Built in initFactory from the chain index; it supplies totalGasFee, errorMsg, energy and
     * bandwidth, and performs the actual send.
     */
    private lateinit var baseGasFeeView: BaseGasFeeView<*>

    /**
     * Chosen by MultiChainViewModelFactory from the CoinType name and must be set before initData
     * attaches its isLoading and transactionResult observers.
     */
    private lateinit var viewModel: BaseViewModel

    // Token amount to send
    private var transferAmount = "0"

    // Gas Pool balance
    private var gasPoolBalance = "0"

    // Is Gas Pool Transaction
    private var isGasPoolTransaction = false

    /**
     * Loads the chain's own token, whose balance pays gas for this token's transfers.
     */
    private val transferViewModel: TransferViewModel by viewModels()
    /**
     * Supplies the gas pool balance used as the alternative gas source on confirm.
     */
    private val gasPoolModel: GasPoolModel by viewModels()

    override fun initView() {
        // Scan transfer payment address
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result?.resultCode == Activity.RESULT_OK && null != result) {
                    val data: Intent? = result.data
                    val scanResult: String? = data?.getStringExtra(CameraScan.SCAN_RESULT)
                    // A scan holding both "amount" and "chainIndex" is treated as a query string,
                    // for example "toAddress=X&amount=1.5&chainIndex=N". Prefixing baseUrl and "?"
                    // lets Uri read it, filling address X and amount 1.5; any other text becomes
                    // the address as a whole.
                    if (scanResult!!.contains("amount") && scanResult.contains("chainIndex")) {
                        val uri: Uri = Uri.parse(ApiConstants.baseUrl + "?" + scanResult)
                        val amount = uri.getQueryParameter("amount")
                        val address = uri.getQueryParameter("toAddress")
                        binding.etAmount.setText(amount)
                        binding.etAddress.setText(address)
                    } else {
                        binding.etAddress.setText(scanResult)
                    }
                }
            }
    }
    /**
     * Selects the loading text: 1 shows the send_transaction string, and any other value shows
     * "Loading". showConfirmInfoPop sets it to 1 before sending.
     */
    private var loadType = 1
    override fun initData() {
        // The screen requires a "token" extra; without it the !! throws before any view is set up.
        token = intent.extras?.getParcelable("token")!!
        initTitle(
            "${token.symbol}${getString(R.string.transfer)}",
            R.mipmap.scan_icon,
            ChainUtils.getChainName(token.chainIndex)
        )
        // Prefills from optional extras, with "" when a key is missing, so a payment request can
        // open the screen already filled.
        binding.etAddress.setText(intent.extras?.getString("toAddress", ""))
        binding.etAmount.setText(intent.extras?.getString("amount", ""))
        binding.toolbar.chainLogo.visibility = View.VISIBLE

        // Init view model and gas fee view for the chain
        initFactory()
        // Runs after initFactory so the fee view and view model exist before token details and
        // observers use them.
        setTokenInfo()

        // Keeps the loaded chain token for the gas checks and passes it to the fee view; the !!
        // expects a non-null emission.
        transferViewModel.chainToken.observe(this) { token ->
            chainToken = token
            baseGasFeeView.setChainTypeToken(token!!)
        }

        // Loading dialog observer
        viewModel.isLoading().observe(this) { isLoading ->
            if (isLoading) {
                // Shows a message that depends on loadType whenever the view model reports
                // loading.
                val message =
                    if (loadType == 1) getString(R.string.send_transaction) else "Loading"
                showLoading(this, message)
            } else {
                dismissLoading(this)
            }
        }

        // Transaction result observer
        viewModel.transactionResult.observe(this) { result ->
            if (result.status && result.hash.isNotEmpty()) {
                // Transaction type
                val sendDirection = 2

                // get solana associated token address
                val ownerTokenAddress =
                    if (!token.contractAddress.isNullOrEmpty() && token.chainIndex == 501) {
                        // For a contract token on chain index 501 (the branch that uses
                        // SolanaAddress), the sender's default token address is derived from owner
                        // and mint. Native coins and other chains record an empty string.
                        val ownerAddress = token.ownerAddress
                        SolanaAddress(ownerAddress).defaultTokenAddress(token.contractAddress!!)!!
                    } else {
                        ""
                    }

                val toAddress = if (!token.contractAddress.isNullOrEmpty()
                    && token.chainIndex == 501
                ) {
                    // The recipient's token address is derived the same way from the address field
                    // as it stands when the result arrives.
                    val address = binding.etAddress.text.toString().trim()
                    SolanaAddress(address)
                        .defaultTokenAddress(token.contractAddress!!)!!
                } else {
                    ""
                }

                // value comes from transferAmount, which holds the amount actually signed. For a
                // send-all this can be less than what the user typed.
                val transactionDetail = TransferDetail(
                    status = 2,
                    txHash = result.hash,
                    gasFee = baseGasFeeView.totalGasFee,
                    fromAddress = token.ownerAddress,
                    contractAddress = token.contractAddress,
                    transactionTime = DateUtils.getTime(System.currentTimeMillis()),
                    chainIndex = token.chainIndex,
                    fromTokenAddress = ownerTokenAddress,
                    toTokenAddress = toAddress,
                    hexValue = result.signData,
                    type = sendDirection,
                    toAddress = binding.etAddress.text.toString().trim(),
                    value = CoinConvertUtils.toCoin(transferAmount, token.decimals).toString(),
                    energyUsageTotal = baseGasFeeView.energy.toString(),
                    netUsage = baseGasFeeView.bandwidth.toString(),
                    isGasPoolTransaction = isGasPoolTransaction
                )
                // The transfer event is posted before navigating, so other listeners hear of the
                // send while this screen is still alive.
                EventBusUtils.sendTransfer()
                val bundle = bundleOf(
                    "hash" to result.hash,
                    "symbol" to token.symbol,
                    "chainIndex" to token.chainIndex,
                    "chainIndex" to token.chainIndex,
                    "address" to token.ownerAddress,
                    "contractAddress" to token.contractAddress,
                    "jumpType" to 1,
                    "transferDetail" to transactionDetail,
                )
                // Finishing right after the jump keeps Back from returning to the filled form.
                jump(this, TransferDetailActivity::class.java, bundle)
                finish()
            } else {
                // An empty message gives the generic failure. On chain 501 the message is replaced
                // by fixed hints: insufficient gas for contract tokens, minimum amount for the
                // native coin. Other chains show the raw message.
                if (result.msg.isNullOrEmpty()) {
                    toast(getString(R.string.transfer_failed))
                } else {
                    // Solana Ata account check
                    if (token.chainIndex == 501 && !token.contractAddress.isNullOrEmpty()) {
                        toast(getString(R.string.insufficient_gas_fee))
                    } else if (token.chainIndex == 501) {
                        toast(getString(R.string.transfer_min_amount_error))
                    } else {
                        toast(result.msg)
                    }
                }
            }
        }

        // Gas Pool Balance
        gasPoolModel.gasPoolHomeData.observe(this) { data ->
            var totalBalance = data.totalBalance
            if (totalBalance == null) {
                totalBalance = "0"
            }
            var rechargeBalance = data.rechargeBalance
            if (rechargeBalance == null) {
                rechargeBalance = "0"
            }
            // Chain index 60 uses rechargeBalance; every other chain uses totalBalance.
            gasPoolBalance = if (token.chainIndex == 60) rechargeBalance else totalBalance
        }

        // Until this returns, gasPoolBalance stays "0", so the pool test gasCost * 2 < 0 fails and
        // the pool is never chosen.
        gasPoolModel.getGasPoolHomeData_2()

        // Get chain token(Gas Token)
        transferViewModel.getChainToken(token.chainIndex, token.ownerAddress)
    }

    /**
     * Fills balance, symbol labels, chain and token logos and the network label from the current
     * token.
     */
    private fun setTokenInfo() {
        // Balance
        binding.tvBalance.text = getString(R.string.balance, token.getTokenBalance())
        binding.tvSymbol1.text = token.symbol
        binding.tvSymbol2.text = token.symbol
        binding.tvSymbol0.text = token.symbol
        // Logo
        binding.toolbar.chainLogo.loadChainIcon(token.chainIndex, ChainUtils.getChainLogo(token.chainIndex))
        binding.chainIcon.loadChainIcon(token.chainIndex, ChainUtils.getChainLogo(token.chainIndex))
        // Token
        binding.tokenLogo.loadTokenIcon(token.logo)
        // Chain network
        binding.tvChainName.text =
            getString(R.string.transfer_network, ChainUtils.getChainNetWork(token.chainIndex))
    }

    @SuppressLint("SetTextI18n")
    private fun initFactory() {
        // The chain index becomes a CoinType, and the CoinType's name is the key the factory uses
        // to return the chain's view model.
        val classMultiChainFactory =
            MultiChainViewModelFactory(this)
        viewModel = classMultiChainFactory.getViewModel(
            CoinType.createFromValue(token.chainIndex).name
        )
        // The fee view must be built before addFeeViewContainer, which attaches it and hands it
        // the inputs.
        this.baseGasFeeView =
            GasFeeViewFactory().createGasFeeView(this, token.chainIndex)
        // Add gas fee view
        addFeeViewContainer()
        // Sets the amount field again to its own text after the fee view has received etAmount, so
        // any text listener the fee view registered sees a prefilled amount.
        binding.etAmount.setText(binding.etAmount.text.toString())
    }

    private fun addFeeViewContainer() {
        // Clears the container first so exactly one fee view is attached.
        binding.llContainer.removeAllViews()
        binding.llContainer.addView(baseGasFeeView)
        // Gives the fee view the input fields, token, view model and USD label, which it reads
        // from to estimate and send.
        baseGasFeeView.onCreate(
            binding.etAddress,
            binding.etAmount,
            token,
            viewModel,
            binding.tvUsdAmount,
            this
        )
    }

    override fun setListener() {

        // Scan
        binding.toolbar.rightIv.setOnClickListener {
            // The scan result comes back through resultLauncher and fills the address, and also
            // the amount when it is a payment string.
            resultLauncher.launch(Intent(this, ScanActivity::class.java))
        }

        // Address book
        binding.selectAddressIv.setOnClickListener {
            val intent = Intent(this, AddressBookActivity::class.java)
            // The chain index is passed so the address book can match the chain; its result uses
            // the same launcher callback.
            intent.putExtra("chainIndex", token.chainIndex)
            resultLauncher.launch(intent)
        }

        // All transfer
        binding.tvAll.setOnClickListener {
            // This fills the available balance, the same value that confirm checks the amount
            // against.
            binding.etAmount.setText(token.getAvailableBalance())
        }

        // Select transfer token
        binding.llSelectSymbol.setOnClickListener {
            val bundle = bundleOf("type" to "SelectToken")
            // Opens token selection without finishing this screen.
            jump(this, SelectTokenActivity::class.java, bundle)
        }

        // Highlights the amount box while it has focus.
        binding.etAmount.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.llAmount.setBackgroundResource(R.drawable.bg_edittext_focus)
            } else {
                binding.llAmount.setBackgroundResource(R.drawable.bg_edittext_normal)
            }
        }

        // Highlights the address box while it has focus.
        binding.etAddress.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.llAddress.setBackgroundResource(R.drawable.bg_edittext_focus)
            } else {
                binding.llAddress.setBackgroundResource(R.drawable.bg_edittext_normal)
            }
        }

        binding.bntConfirm.onClick {
            // Reset on every tap so a gas pool choice from an earlier attempt does not carry over.
            isGasPoolTransaction = false
            val toAddress = binding.etAddress.text.toString().trim()
            val amount = binding.etAmount.text.toString().trim()
            if (toAddress.isEmpty()) {
                toast(getString(R.string.input_payment_address))
                return@onClick
            }
            // Sending to the wallet's own address or to the token contract is refused; the match
            // ignores case.
            if (toAddress.equals(
                    token.ownerAddress,
                    true
                ) || toAddress.equals(token.contractAddress, true)
            ) {
                toast(string(this, R.string.input_wallet_address_error_hint2))
                return@onClick
            }
            // Address check
            if (!WalletManager.instance()
                    .isValidAddress(CoinType.createFromValue(token.chainIndex), toAddress)
            ) {
                toast(getString(R.string.input_wallet_address_error_hint))
                return@onClick
            }
            // Rejects an empty amount or any amount at or below zero.
            if (amount.isEmpty() || amount.toDouble() <= 0) {
                toast(getString(R.string.input_tranfer_amount_hint))
                return@onClick
            }
            // The amount is compared with the available balance, the same value the All button
            // fills.
            if (amount.toDouble() > token.getAvailableBalance().toDouble()) {
                toast(getString(R.string.insufficient_balance))
                return@onClick
            }
            // Watch-only wallets stop here without a message.
            if (WalletManager.instance().isObserveWallet()) {
                return@onClick
            }
            // An error from the fee view's estimate blocks the send and is shown as a toast.
            val gasFee = baseGasFeeView.totalGasFee
            if (baseGasFeeView.errorMsg.isNotEmpty()) {
                toast(baseGasFeeView.errorMsg)
                return@onClick
            }

            // Until the chain token has loaded, whose balance covers the gas, confirm stops here.
            if (chainToken == null) return@onClick
            // getAvailableBalance is called with the gas fee, and checkGas compares the result
            // against balances as the gas amount.
            val chainBalance = chainToken?.getAvailableBalance(gasFee.toDouble())

            // Ethereum-family chains, matched by blockchain name, may pay gas from the gas pool;
            // all other chains only use checkGas.
            if (CoinType.createFromValue(token.chainIndex)
                    .blockchain().name.equals("ETHEREUM", true)
            ) {
                // Gas Pool Switch
                val swichGasPool = MMKVUtils.getGasPoolSwitch()

                // The gas fee is priced in USD through the chain token.
                var gasCost = chainToken?.getCurrencyBalance(
                    gasFee.toDouble(),
                    currency = "USD",
                    unitIsGone = true
                )?.toDouble() ?: 0.0
                // With the switch on, the pool is tried first and needs more than twice the USD
                // gas cost. For example, $1.20 of gas needs a pool above $2.40. Otherwise wallet
                // gas is checked without its own toast.
                if (swichGasPool) {
                    if (gasCost * 2 < gasPoolBalance.toDouble()) {
                        // Use Gas Pool Service to pay
                        isGasPoolTransaction = true
                        showConfirmInfoPop(toAddress, amount, gasFee)
                    } else {
                        if (checkGas(chainBalance, amount)) {
                            showConfirmInfoPop(toAddress, amount, gasFee)
                        } else {
                            // Gas Problem
                            toast(getString(R.string.insufficient_gas_fee))
                        }
                    }
                } else {
                    // With the switch off, wallet gas is tried first and the pool is only a
                    // fallback, using the same twice-the-cost rule.
                    if (checkGas(chainBalance, amount)) {
                        showConfirmInfoPop(toAddress, amount, gasFee)
                    } else {
                        if (gasCost * 2 < gasPoolBalance.toDouble()) {
                            // Use Gas Pool Service to pay
                            isGasPoolTransaction = true
                            showConfirmInfoPop(toAddress, amount, gasFee)
                        } else {
                            // Gas Problem
                            toast(getString(R.string.insufficient_gas_fee))
                        }
                    }
                }
            } else {
                // Non-Ethereum chains let checkGas show its own insufficient-balance or gas toast.
                if (checkGas(chainBalance, amount, true)) {
                    showConfirmInfoPop(toAddress, amount, gasFee)
                }
            }
        }
    }

    /**
     * For a native coin (empty contract address), gas must be below the available balance. An
     * amount equal to the available balance passes as a send-all; otherwise amount plus gas must
     * not exceed it. Example: with 1.0 available and 0.01 gas, 0.99 and 1.0 pass but 0.995 fails.
     * For a contract token, the chain token's available balance must cover the gas.
     * contractAddress must be non-null here.
     */
    private fun checkGas(
        chainBalance: String?,
        amount: String,
        isShowToast: Boolean = false
    ): Boolean {
        // Check gas
        if (token.contractAddress!!.isEmpty()) {
            // Normal gas check
            // Gas alone must stay below the available balance
            if (chainBalance!!.toDouble() >= token.getAvailableBalance().toDouble()) {
                // Gas alone uses up the whole balance.
                if (isShowToast) toast(getString(R.string.insufficient_balance))
                return false
            } else {
                // An amount equal to the available balance is allowed
                if (amount.toDouble() != token.getAvailableBalance().toDouble()) {
                    // Otherwise amount plus gas must not exceed the available balance
                    if ((amount.toDouble() + chainBalance!!.toDouble()) > token.getAvailableBalance().toDouble()) {
                        // Amount plus gas goes past the available balance.
                        if (isShowToast) toast(getString(R.string.insufficient_balance))
                        return false
                    }
                }
            }
            return true
        } else {
            // Token check
            if (chainToken?.getAvailableBalance()!!.toDouble() < chainBalance?.toDouble()!!) {
                // Insufficient gas
                if (isShowToast) toast(getString(R.string.insufficient_gas_fee))
                // The chain token cannot cover the gas for this contract-token transfer.
                return false
            }
            return true
        }
    }

    /**
     * chainToken!! holds because confirm returns early while chainToken is null.
     */
    private fun showConfirmInfoPop(toAddress: String, amount: String, gasFee: String) {
        val dialog = ConfirmTransferDialog(
            this, token, chainToken!!, toAddress, amount, gasFee
        )
        dialog.setOnItemClickListener(object :
            ConfirmTransferDialog.OnItemClickListener {
            override fun onConfirm() {
                // The send only starts from the password dialog's callback, after the user
                // confirms the transfer.
                DialogHelper.showPwDialog(this@TransferActivity, {
                    var amountToTransfer = amount
                    // All transfer
                    LogUtils.e("Transfer", "transfer type:----->$isGasPoolTransaction")
                    // Only a wallet-paid native-coin send-all is adjusted. Gas is subtracted from
                    // availableBalance, and chain index 0 subtracts a further 3800, before
                    // fromCoin applies the decimals. Example: 100000 available with 2000 gas on
                    // chain 0 gives "94200.0" to fromCoin.
                    if (!isGasPoolTransaction) {
                        if (token.contractAddress.isNullOrEmpty()) {
                            if (amount.toDouble() == token.getAvailableBalance().toDouble()) {
                                if (token.chainIndex == 0) {
                                    // BTC: amount to sign
                                    amountToTransfer =
                                        CoinConvertUtils.fromCoin(
                                            "${token.availableBalance - gasFee.toDouble() - 3800}",
                                            token.decimals
                                        )
                                            .toPlainString()
                                } else {
                                    // Coin: amount to sign
                                    amountToTransfer = CoinConvertUtils.fromCoin(
                                        "${token.availableBalance - gasFee.toDouble()}",
                                        token.decimals
                                    ).toPlainString()
                                }
                            }
                        }
                    }
                    // Stored so the result observer records the amount actually sent.
                    transferAmount = amountToTransfer
                    loadType = 1
                    // The fee view performs the signing and broadcast; its outcome comes back
                    // through viewModel.transactionResult.
                    baseGasFeeView.sendTransaction(transferAmount, isGasPoolTransaction)
                })
            }
        })
        // The dialog is destroyed on dismiss, so each confirm builds a fresh one.
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asCustom(dialog)
            .show()
    }

    override fun onDestroy() {
        // Releases the fee view before the activity is torn down.
        baseGasFeeView.onDestory()
        super.onDestroy()
    }
}
