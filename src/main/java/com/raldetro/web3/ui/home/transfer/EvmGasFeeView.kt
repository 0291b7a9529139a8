/*
 * Shows and refreshes the EVM network fee for a transfer form, and sends the transfer with the fee
 * tier the user picked. Each gas estimate from the view model becomes three tiers in gasList:
 * fast, normal and slow. gasType picks one tier by index. setGasInfo shows the chosen tier, and
 * sendTransaction passes that tier's values on. Estimates are requested from initData, from every
 * edit to the amount or address fields, and from a 10-second countdown that restarts itself until
 * onDestory cancels it.
 */
package com.raldetro.web3.ui.home.transfer

import android.content.Context
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import com.raldetro.web3.R
import com.raldetro.web3.core.chain.evm.EvmViewModel
import com.raldetro.web3.databinding.TransferGasEvmViewBinding
import com.raldetro.web3.db.model.Token
import com.raldetro.web3.ext.setVisible
import com.raldetro.web3.ext.toast
import com.raldetro.web3.model.EvmGasFeeParam
import com.raldetro.web3.model.TransactionParam
import com.raldetro.web3.ui.dialog.SelectKgfDialog
import com.raldetro.web3.utils.BigDecimalUtils
import com.raldetro.web3.utils.LogUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import org.web3j.utils.Convert
import wallet.core.jni.CoinType

class EvmGasFeeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    BaseGasFeeView<EvmViewModel>(context, attrs, defStyleAttr) {
    private lateinit var binding: TransferGasEvmViewBinding
    /**
     * The three fee tiers, in the order fast (index 0), normal (1) and slow (2). The same list
     * object is handed to SelectKgfDialog, so it is cleared and refilled in place rather than
     * replaced.
     */
    private val gasList = mutableListOf<EvmGasFeeParam>()
    /**
     * Index into gasList; it starts at 1, the normal tier, which is also the entry built with the
     * true flag.
     */
    private var gasType = 1
    private var basePopupView: BasePopupView? = null
    private var selectKgfDialog: SelectKgfDialog? = null

    init {
        binding = TransferGasEvmViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private var countDownTimer: CountDownTimer? = null

    override fun initView() {
        startCountDown()
    }

    /**
     * The observer rebuilds the tiers on each estimate. For example, a gasPrice of 20000000000 wei
     * gives fast 25000000000 (×1.25), normal 24000000000 (×1.2) and slow 20000000000. All three
     * tiers share the same gas limit and L1 fee, and a missing value counts as zero.
     */
    override fun initData() {
        viewModel?.estimateGas?.observe(lifecycleOwner) {
            // Fast, normal and slow tiers derived from the estimated gas price
            gasList.clear()
            gasList.add(
                EvmGasFeeParam(
                    BigDecimalUtils.multiply(it.gasPrice ?: "0", "1.25").toBigInteger(),
                    it.gasLimit?.toBigInteger() ?: BigInteger.ZERO,
                    it.l1GasFee?.toBigInteger() ?: BigInteger.ZERO,
                    context.getString(R.string.fast),
                    "1",
                    false
                )
            )
            gasList.add(
                EvmGasFeeParam(
                    BigDecimalUtils.multiply(it.gasPrice ?: "0", "1.2").toBigInteger(),
                    it.gasLimit?.toBigInteger() ?: BigInteger.ZERO,
                    it.l1GasFee?.toBigInteger() ?: BigInteger.ZERO,
                    context.getString(R.string.normal),
                    "5",
                    true
                )
            )
            gasList.add(
                EvmGasFeeParam(
                    (it.gasPrice ?: "0").toBigInteger(),
                    it.gasLimit?.toBigInteger() ?: BigInteger.ZERO,
                    it.l1GasFee?.toBigInteger() ?: BigInteger.ZERO,
                    context.getString(R.string.slow),
                    "30",
                    false
                )
            )
            // Pushes the new tiers to an open dialog; selectKgfDialog stays null until the user
            // first opens the picker.
            selectKgfDialog?.refreshData(gasList)
            // The animation's start callback calls setGasInfo, so the fee text updates only once
            // the list has been filled.
            startRefreshAnim()
        }
        viewModel?.ethEstimateGas(
            token, etAmount.text.toString(),
            etAddress.text.toString()
        )
    }

    /**
     * Reads gasList at gasType, so it expects the list to be filled already. Wei is converted to
     * Gwei, multiplied by the gas limit, converted back to wei, and the L1 fee is added. For
     * example, 24000000000 wei is 24 Gwei; times a limit of 21000 that is 504000 Gwei, or
     * 504000000000000 wei plus the L1 fee. The label then shows "24.00Gwei".
     */
    fun setGasInfo() {
        val gasPrice = gasList[gasType].gasPrice
        val gasLimit = gasList[gasType].gasLimit
        val l1GaseFee = gasList[gasType].l1GaseFee
        val price = Convert.fromWei(gasPrice.toString(), Convert.Unit.GWEI)
        val gasFee = Convert.toWei(price * gasLimit.toBigDecimal(), Convert.Unit.GWEI).add(
            BigDecimal(l1GaseFee)
        )
        LogUtils.e(price.toPlainString() + "-----" + gasFee.toPlainString())
        this.gasFee = gasFee.toPlainString()
        binding.tvKgf.text =
            chainToken?.getAvailableBalance(gasFee.toDouble()) + " " + chainToken?.symbol
        binding.tvKgfUsd.text = chainToken?.getCurrencyBalance(gasFee.toDouble(), 0.0)
        binding.tvTime.text = gasList[gasType].type + "(" + gasList[gasType].time + context.getString(R.string.mins) + ")"
        binding.tvKgfUnit.text = price.setScale(2, RoundingMode.DOWN).toPlainString() + "Gwei"
    }

    override fun setListener() {
        binding.rlSelectKgf.setOnClickListener {
            showSelectKgfPop()
        }
        // Each amount edit asks for a fresh estimate. The result comes back through the
        // estimateGas observer, not through this callback.
        etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val amount = s.toString()
                viewModel?.ethEstimateGas(token, amount, etAddress.text.toString())
                if (amount.isEmpty()) {
                    tvUsdAmount?.setVisible(false)
                } else {
                    tvUsdAmount?.setVisible(true)
                    tvUsdAmount?.text = token.getCurrencyBalance(amount)
                }
            }
        })
        etAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel?.ethEstimateGas(
                    token,
                    etAmount.text.toString(),
                    etAddress.text.toString()
                )

            }
        })
    }

    /**
     * An empty gasList means no estimate has arrived yet, so the transfer is refused with a toast.
     * Otherwise the gas price, limit and L1 fee of the selected tier go into the transaction.
     * contractAddress is force-unwrapped, so a token whose contractAddress is null throws here.
     */
    override fun sendTransaction(transferAmount: String, isGasPoolTransaction: Boolean, sendType: Int) {
        if (gasList.isEmpty()) {
            toast(context.getString(R.string.transfer_failed))
            return
        }
        viewModel?.sendTransaction(
            TransactionParam(
                token.ownerAddress,
                token.contractAddress!!,
                etAddress.text.toString().trim(),
                transferAmount,
                token.decimals,
                token.accountId,
                CoinType.createFromValue(token.chainIndex),
                gasList[gasType].gasPrice,
                gasList[gasType].gasLimit,
                gasList[gasType].l1GaseFee,
                isGasPoolTransaction = isGasPoolTransaction,
                sendType = sendType
            )
        )
    }

    /**
     * The dialog and popup are built once, on the first tap, and reused after that. Picking an
     * item in the dialog sets gasType and redraws the fee.
     */
    private fun showSelectKgfPop() {
        if (basePopupView == null) {
            selectKgfDialog =
                SelectKgfDialog(context, gasList, chainToken, token)
            selectKgfDialog!!.setOnItemClickListener(object : SelectKgfDialog.OnItemClickListener {
                override fun onSelectItemGasFee(position: Int) {
                    gasType = position
                    setGasInfo()
                }

            })
            basePopupView = XPopup.Builder(context).asCustom(selectKgfDialog)
        }
        basePopupView?.show()
    }

    private fun startCountDown() {
        // Runs for 10 s and ticks once per second. Each tick takes 10 off the progress bar and
        // shows the seconds left.
        countDownTimer = object : CountDownTimer(10 * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                binding.progressBar.setProgress(binding.progressBar.progress - 10, true)
                binding.tvUpdateTime.text = context.getString(R.string.updated_after, (millisUntilFinished / 1000).toString())
                LogUtils.e("startCountDown", millisUntilFinished.toString())

            }

            // Resets the bar to 100, starts the same timer again and requests a new estimate. This
            // loops until onDestory cancels it.
            override fun onFinish() {
                binding.progressBar.setProgress(100)
                countDownTimer?.start()
                viewModel?.ethEstimateGas(
                    token,
                    etAmount.text.toString(),
                    etAddress.text.toString()
                )
            }

        }
        countDownTimer?.start()
    }

    private fun startRefreshAnim() {
        // Fades from 0.5 to full opacity over 500 ms, then plays once in reverse, as a short pulse
        // on the fee row.
        val alphaAnimation: Animation = AlphaAnimation(0.5f, 1.0f)
        alphaAnimation.duration = 500
        alphaAnimation.repeatMode = Animation.REVERSE
        alphaAnimation.repeatCount = 1
        alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                setGasInfo()
            }

            override fun onAnimationEnd(animation: Animation?) {
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })
        binding.rlSelectKgf.startAnimation(alphaAnimation)
    }

    override fun onDestory() {
        LogUtils.e("取消定时器。。。。。。。。。。。。。。")
        countDownTimer?.cancel()
    }
}
