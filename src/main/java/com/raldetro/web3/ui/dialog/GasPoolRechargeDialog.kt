/*
 * A bottom popup for recharging a gas pool. It shows the pool balance, lets the host pick a token
 * through the listener, checks the amount entered and passes the transfer to a chain-specific
 * gas-fee view that sends it. setSelectToken must run after onCreate has bound the views and
 * before confirm is pressed: it loads the native chain token, builds the view model and fee view,
 * and attaches the observers. Confirm picks the gas-pool or normal route, then opens
 * ConfirmTransferDialog, a password dialog and sendTransaction; on success the host opens
 * TransferDetailActivity and finishes.
 */
package com.raldetro.web3.ui.dialog

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.raldetro.web3.MyApp
import com.raldetro.web3.R
import com.raldetro.web3.databinding.DialogGasPoolRechargeBinding
import com.raldetro.web3.db.model.Token
import com.raldetro.web3.ext.dismissLoading
import com.raldetro.web3.ext.formatAddress
import com.raldetro.web3.ext.jump
import com.raldetro.web3.ext.loadChainIcon
import com.raldetro.web3.ext.loadTokenIcon
import com.raldetro.web3.ext.onClick
import com.raldetro.web3.ext.setVisible
import com.raldetro.web3.ext.showLoading
import com.raldetro.web3.ext.toast
import com.raldetro.web3.factory.GasFeeViewFactory
import com.raldetro.web3.factory.MultiChainViewModelFactory
import com.raldetro.web3.helper.DialogHelper
import com.raldetro.web3.model.TransferDetail
import com.raldetro.web3.ui.base.BaseViewModel
import com.raldetro.web3.ui.home.transfer.BaseGasFeeView
import com.raldetro.web3.ui.home.transfer.TransferDetailActivity
import com.raldetro.web3.utils.BigDecimalUtils
import com.raldetro.web3.utils.ChainUtils
import com.raldetro.web3.utils.CoinConvertUtils
import com.raldetro.web3.utils.DateUtils
import com.raldetro.web3.utils.DensityUtils
import com.raldetro.web3.utils.EventBusUtils
import com.raldetro.web3.utils.LogUtils
import com.raldetro.web3.utils.MMKVUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import wallet.core.jni.CoinType

class GasPoolRechargeDialog(private val activity: AppCompatActivity, private val gasPoolBalance: String) :
    BottomPopupView(activity) {
    /**
     * The token being recharged, or null until setSelectToken runs; confirm stops with a hint
     * while it is null.
     */
    private var token: Token? = null
    /**
     * The owner's token on the same chain with an empty contract address; checkGas and the fee
     * view use its balance to pay gas.
     */
    private var chainToken: Token? = null
    private var receiveAddress = ""
    private var viewModel: BaseViewModel? = null
    private var baseGasFeeView: BaseGasFeeView<*>? = null
    private var onClickListener: OnClickListener? = null
    private lateinit var binding: DialogGasPoolRechargeBinding
    /**
     * Set on each confirm press, then read later by the password callback and the result observer,
     * so it must hold the route that the confirm dialog was opened with.
     */
    private var isGasPoolTransaction = false
    /**
     * The amount actually sent, after any fee deduction; the result observer turns it back into
     * coin units for the detail screen.
     */
    private var transferAmount = "0"
    /**
     * Compared as a double, so the default "0" accepts any positive amount.
     */
    private var minRechargeAmount = "0"

    override fun onCreate() {
        super.onCreate()
        //1.绑定popup的contentView
        binding = DialogGasPoolRechargeBinding.bind(popupImplView)
        binding.tvBalance.text = BigDecimalUtils.setScale(gasPoolBalance)
        binding.closeIv.onClick {
            dismiss()
        }
        binding.rlSelectChain.onClick {
            onClickListener?.onSelectToken()
        }
        // Fills in the selected token's whole available balance; checkGas and the password step
        // treat that exact value as a whole-balance send.
        binding.tvAll.onClick {
            binding.etAmount.setText(token?.getAvailableBalance())
        }

        // Checks run in this order: token chosen, positive amount, at least minRechargeAmount, not
        // above the available balance; the first failure shows a toast and stops.
        binding.bntConfirm.onClick {
            val amount = binding.etAmount.text.toString()
            if (token == null) {
                context.getString(R.string.gas_pool_select_token_recharge_hint).toast()
                return@onClick
            }
            if (amount.isEmpty() || amount.toDouble() <= 0.0) {
                context.getString(R.string.gas_pool_input_recharge_amount_hint).toast()
                return@onClick
            }

            if (amount.toDouble() < minRechargeAmount.toDouble()) {
                context.getString(R.string.gas_pool_min_recharge_amount_hint, minRechargeAmount, token?.symbol)
                    .toast()
                return@onClick
            }

            if (amount.toDouble() > token!!.getAvailableBalance().toDouble()) {
                context.getString(R.string.insufficient_balance).toast()
                return@onClick
            }
            // Reset on each press so a gas-pool route from an earlier attempt does not carry over.
            isGasPoolTransaction = false
            var hasGas: String? = null
            // hasGas stays null when no native chain token was found; otherwise it comes from
            // chainToken.getAvailableBalance given the fee view's current totalGasFee.
            chainToken?.apply {
                hasGas = getAvailableBalance(baseGasFeeView?.totalGasFee!!.toDouble())
            }

            // The route depends on the blockchain of the token's CoinType; only the ETHEREUM
            // family can use the gas pool.
            val targetChain = CoinType.createFromValue(token!!.chainIndex!!).blockchain()
            if (targetChain.name.equals("ETHEREUM", true)) {
                val isGasPoolOpen = MMKVUtils.getGasPoolSwitch()
                var useHasGas: Double? = null
                var isEnough = false
                chainToken?.apply {
                    useHasGas = getCurrencyBalance(
                        baseGasFeeView?.totalGasFee!!.toDouble(),
                        currency = "USD",
                        unitIsGone = true
                    )?.toDouble()
                }

                // With the gas-pool switch on, every Ethereum-family transfer goes through the
                // pool with no native gas check.
                if (isGasPoolOpen) {
                    isGasPoolTransaction = true
                    showConfirmInfoPop(receiveAddress, amount, baseGasFeeView?.totalGasFee!!)
                } else {
                    // The check runs without a toast; if the gas is short, the transfer falls back
                    // to the gas pool instead of being blocked.
                    isEnough = checkGas(hasGas, amount)
                    if (isEnough) {
                        showConfirmInfoPop(receiveAddress, amount, baseGasFeeView?.totalGasFee!!)
                    } else {
                        //余额+估算gasfee 大于可用balance，提示用户使用gaspool
                        isGasPoolTransaction = true
                        showConfirmInfoPop(receiveAddress, amount, baseGasFeeView?.totalGasFee!!)

                    }
                }

            } else {
                // Other chains have no fallback: checkGas shows its own toast and the confirm
                // dialog is not opened.
                if (checkGas(hasGas, amount, true)) {
                    showConfirmInfoPop(receiveAddress, amount, baseGasFeeView?.totalGasFee!!)
                }

            }
        }

    }

    /**
     * For a native token (empty contract), the check fails if gas ≥ available, or if amount + gas
     * exceeds available. Example: balance 1.0, gas 0.01, amount 0.995 gives 1.005 > 1.0 and fails.
     * For a contract token, only the native chainToken's balance has to cover the gas.
     */
    private fun checkGas(gas: String?, amount: String, isShowToast: Boolean = false): Boolean {
        if (token?.contractAddress!!.isEmpty()) {
            if (gas!!.toDouble() >= token!!.getAvailableBalance().toDouble()) {
                if (isShowToast) {
                    context.getString(R.string.insufficient_balance).toast()
                }
                return false
            }
            // An amount equal to the whole balance skips the sum check because the password step
            // later subtracts the fee from it; for example, 1.0 becomes 0.99.
            if (amount.toDouble() != token!!.getAvailableBalance().toDouble()) {
                if (amount.toDouble() + gas.toDouble() > token!!.getAvailableBalance().toDouble()) {
                    if (isShowToast) {
                        context.getString(R.string.insufficient_balance).toast()
                    }
                    return false

                }
            }

        } else {
            if (chainToken!!.getAvailableBalance().toDouble() < gas!!.toDouble()) {
                if (isShowToast) {
                    // Chain index 195 gets its own message for an insufficient fee.
                    if (token != null && token!!.chainIndex == 195) {
                        context.getString(R.string.tron_gas_pool_recharge_insufficient_gas_fee).toast()
                    } else {
                        context.getString(R.string.insufficient_gas_fee).toast()
                    }

                }
                return false
            }
        }

        return true
    }

    /**
     * Called from initFactory each time a token is selected, against the new view model, with this
     * popup as the lifecycle owner.
     */
    private fun initViewModel() {
        viewModel?.isLoading()?.observe(this) {
            if (it) {
                activity.showLoading(context.getString(R.string.send_transaction))
            } else {
                activity.dismissLoading()
            }
        }

        viewModel?.getTransactionResult()?.observe(this) {
            // Success needs both a true status and a non-empty hash; anything else only shows the
            // failure toast.
            if (it.status && it.hash.isNotEmpty()) {
                EventBusUtils.sendTransfer()
                val transferDetail = TransferDetail(
                    txHash = it.hash,
                    gasFee = baseGasFeeView?.totalGasFee,
                    fromAddress = token?.ownerAddress!!,
                    toAddress = receiveAddress,
                    value = CoinConvertUtils.toCoin(transferAmount, token?.decimals!!).toString(),
                    status = 2,
                    contractAddress = token?.contractAddress,
                    transactionTime = DateUtils.getTime(System.currentTimeMillis()),
                    chainIndex = token?.chainIndex!!,
                    energyUsageTotal = baseGasFeeView?.energy.toString(),
                    netUsage = baseGasFeeView?.bandwidth.toString(),
                    flag = false,
                    hexValue = it.signData,
                    isGasPoolTransaction = isGasPoolTransaction,
                    sendType = 1
                )
                val bundle = Bundle()
                bundle.putString("hash", it.hash)
                bundle.putParcelable("transferDetail", transferDetail)
                bundle.putInt("sendType", 1)
                bundle.putInt("jumpType", 2)
                // The fee view is released before the detail screen opens; then the host activity
                // finishes and the popup closes.
                baseGasFeeView?.onDestory()
                activity.jump(TransferDetailActivity::class.java, bundle)
                activity.finish()
                dismiss()
            } else {
                context.getString(R.string.transfer_failed).toast()
            }
        }
    }

    /**
     * Two confirmation steps come before sending: the summary dialog, then the password dialog,
     * whose callback sends.
     */
    private fun showConfirmInfoPop(toAddress: String, amount: String, gasFee: String) {
        val dialog = ConfirmTransferDialog(context, token!!, chainToken!!, toAddress, amount, gasFee)
        dialog.setOnItemClickListener(object : ConfirmTransferDialog.OnItemClickListener {
            override fun onConfirm() {
                DialogHelper.showPwDialog(context, {
                    var finalAmount = amount
                    LogUtils.e("Transfer", "transfer type:----->${isGasPoolTransaction}")
                    // Only a normal-route native transfer of the whole available balance is
                    // reduced, by the gas fee, so amount plus fee fits. Example: 1.0 − 0.01 gives
                    // 0.99, then fromCoin with the token's decimals.
                    if (!isGasPoolTransaction) {
                        if (token?.contractAddress.isNullOrEmpty() && amount.toDouble() == token!!.getAvailableBalance()
                                .toDouble()
                        ) {
                            // Sending the whole native balance: deduct the gas fee from the amount
                            finalAmount = CoinConvertUtils.fromCoin(
                                token?.let { t -> t.availableBalance - gasFee.toDouble() }.toString(),
                                token?.decimals!!
                            ).toPlainString()
                        }
                    }
                    // Stored before sending so the result observer builds the detail from the same
                    // value.
                    transferAmount = finalAmount
                    baseGasFeeView?.sendTransaction(transferAmount, isGasPoolTransaction, 1)
                })

            }

        })
        // Destroyed on dismiss, so each confirm press builds a new summary dialog.
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asCustom(dialog)
            .show()
    }

    /**
     * Needs binding, so it must come after onCreate; each call rebuilds the view model, fee view
     * and observers for the new token.
     */
    fun setSelectToken(
        token: Token,
        receiveAddress: String,
        minRechargeAmount: String,
    ) {
        this.minRechargeAmount = minRechargeAmount
        this.token = token
        // The native token is the row with an empty contract address and the same chainIndex whose
        // owner matches, ignoring case; it is null if there is none.
        this.chainToken = MyApp.appDatabase?.tokenDao()?.getTokenListByContractAddressAndChainIndex("", token.chainIndex)
            ?.firstOrNull { it.ownerAddress.equals(token.ownerAddress, true) }
        this.receiveAddress = receiveAddress
        binding.tvSelectToken.setVisible(false)
        binding.rlTokenInfo.setVisible(true)
        binding.tvTokenBalance.text = token.getTokenBalance() + " " + token.symbol
        binding.tokenLogo.loadTokenIcon(token.logo)
        binding.chainLogo.loadChainIcon(token.chainIndex, ChainUtils.getChainLogo(token.chainIndex))
        binding.tvSymbol.text = token.symbol
        binding.tvContractAddress.text = token.contractAddress.formatAddress()
        binding.tvAmountUnit.text = token.symbol
        // Must run before setChainTypeToken, because it creates the fee view that call uses.
        initFactory()
        binding.etReceiveAddress.setText(receiveAddress)
        baseGasFeeView?.setChainTypeToken(chainToken!!)
    }

    /**
     * The view model is chosen by the CoinType name of the token's chain; the old fee view is
     * released and the container cleared so only one fee view stays attached.
     */
    private fun initFactory() {
        viewModel = MultiChainViewModelFactory(activity).getViewModel(
            CoinType.createFromValue(
                token!!.chainIndex!!
            ).name
        )
        baseGasFeeView?.onDestory()
        baseGasFeeView =
            GasFeeViewFactory().createGasFeeView(context, token?.chainIndex!!)
        binding.llContainer.removeAllViews()
        addFeeViewContainer()
        initViewModel()
    }

    /**
     * The fee view gets both edit texts, the token, the view model and this popup as lifecycle
     * owner, so it can read the address and amount and send through the view model.
     */
    private fun addFeeViewContainer() {
        binding.llContainer.addView(baseGasFeeView)
        baseGasFeeView?.let {
            it.onCreate(
                binding.etReceiveAddress,
                binding.etAmount,
                token!!,
                viewModel!!,
                lifecycleOwner = this@GasPoolRechargeDialog
            )
        }
    }



    override fun getImplLayoutId(): Int {
        return R.layout.dialog_gas_pool_recharge
    }

    /**
     * Caps the sheet at the screen height minus the status bar.
     */
    override fun getMaxHeight(): Int {
        return DensityUtils.getScreenHeight(context) - DensityUtils.getStatusBarHeight(context)
    }


    /**
     * The current fee view; null until a token has been selected.
     */
    val baseGasView: BaseGasFeeView<*>?
        get() = baseGasFeeView


    /**
     * onSelectToken is called when the chain row is tapped; the host replies by calling
     * setSelectToken.
     */
    interface OnClickListener {
        fun onSelectToken()
        fun onConfirm()
    }

    fun setOnClickListener(listener: OnClickListener) {
        onClickListener = listener
    }

}
