/*
 * Shows the Solana fee section of a transfer form. It turns three priority-fee estimates from the
 * view model into fast, normal and slow tiers, displays the chosen tier's base, priority and total
 * fee with currency values, and submits the transfer with that tier's priority fee. initView
 * starts a ten-second countdown whose finish requests fresh estimates. initData observes those
 * estimates, rebuilds gasFeeList and refreshes the display and the selection popup. gasFeeList and
 * gasType are shared by the popup callback, setGasInfo and sendTransaction, so the list must be
 * filled before they read it. onDestory stops the timer loop.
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
import androidx.core.content.ContextCompat
import com.raldetro.web3.R
import com.raldetro.web3.core.chain.sol.SolViewModel
import com.raldetro.web3.databinding.TransferGasSolViewBinding
import com.raldetro.web3.ext.onClick
import com.raldetro.web3.ext.setVisible
import com.raldetro.web3.ext.toast
import com.raldetro.web3.model.SolGasFeeParam
import com.raldetro.web3.model.TransactionParam
import com.raldetro.web3.ui.dialog.SelectSolKgfDialog
import com.raldetro.web3.utils.BigDecimalUtils
import com.raldetro.web3.utils.LogUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

class SolGasFeeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseGasFeeView<SolViewModel>(context, attrs, defStyleAttr) {

    /**
     * Holds three entries once estimates arrive, in the order fast, normal, slow, and the popup
     * dialog is handed this same list object.
     */
    private val gasFeeList: MutableList<SolGasFeeParam> = ArrayList()

    /**
     * Index into gasFeeList; it starts at 1 so the normal tier, the one flagged isSelect, is shown
     * before the user picks another.
     */
    private var gasType = 1
    private lateinit var binding: TransferGasSolViewBinding

    private var selectKgfDialog: SelectSolKgfDialog? = null
    private var basePopupView: BasePopupView? = null
    private var memoVisible = false

    init {
        // 初始化布局
        binding = TransferGasSolViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun initView() {
        startCountDown()
    }

    override fun initData() {
        // Each estimate replaces the whole list: index 0 takes extreme, 1 takes high and 2 takes
        // medium, so gasType keeps pointing at the same tier across refreshes.
        viewModel?.estimatePriorityFees?.observe(lifecycleOwner) { item ->
            gasFeeList.clear()
            gasFeeList.add(
                SolGasFeeParam(
                    priorityFee = item.per_compute_unit?.extreme!!,
                    type = context.getString(R.string.fast),
                    time = "1Mins"
                )
            )
            gasFeeList.add(
                SolGasFeeParam(
                    priorityFee = item.per_compute_unit?.high!!,
                    type = context.getString(R.string.normal),
                    time = "3Mins",
                    isSelect = true
                )
            )
            gasFeeList.add(
                SolGasFeeParam(
                    priorityFee = item.per_compute_unit?.medium!!,
                    type = context.getString(R.string.slow),
                    time = "15Mins"
                )
            )
            // The pulse's start callback redraws the fees, so the new numbers appear as the row
            // fades in.
            startRefreshAnim()
            selectKgfDialog?.refreshData(gasFeeList)
        }
        viewModel?.estimatePriorityFees()
    }

    override fun sendTransaction(
        transferAmount: String,
        isGasPoolTransaction: Boolean,
        sendType: Int
    ) {
        // Until the first estimate arrives the list is empty and gasFeeList[gasType] would throw,
        // so the send is refused with a failure toast.
        if (gasFeeList.isEmpty()) {
            toast(context.getString(R.string.transfer_failed))
            return
        }
        viewModel?.sendTransaction(
            TransactionParam(
                fromAddress = token.ownerAddress,
                contractAddress = token.contractAddress!!,
                toAddress = etAddress.text.toString(),
                amount = transferAmount,
                decimals = token.decimals,
                accountId = token.accountId,
                feePrice = gasFeeList[gasType].priorityFee,
                memo = binding.etMemo.text.toString(),
            )
        )
    }

    override fun setListener() {
        binding.rlSelectKgf.onClick {
            showSelectKgfPop()
        }
        binding.tvAdvancedMode.onClick {
            // The first tap reveals the memo field with a down arrow, and the next tap hides it
            // with an up arrow.
            if (!memoVisible) {
                binding.etMemo.setVisible(true)
                val drawable = ContextCompat.getDrawable(context, R.mipmap.down_small_gray_arrow)
                drawable?.let {
                    // setCompoundDrawables draws with the drawable's own bounds, so without
                    // setBounds the arrow would not appear.
                    it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                }
                binding.tvAdvancedMode.setCompoundDrawables(null, null, drawable, null)
            } else {
                binding.etMemo.setVisible(false)
                val drawable = ContextCompat.getDrawable(context, R.mipmap.up_small_gray_arrow)
                drawable?.let {
                    it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                }
                binding.tvAdvancedMode.setCompoundDrawables(null, null, drawable, null)
            }
            memoVisible = !memoVisible
        }

        etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val amount = s.toString()
                // Empty input hides the currency line instead of converting an empty amount.
                if (amount.isEmpty()) {
                    tvUsdAmount?.setVisible(false)
                } else {
                    tvUsdAmount?.setVisible(true)
                    tvUsdAmount?.text = token.getCurrencyBalance(amount)
                }
            }
        })
    }

    private fun startRefreshAnim() {
        // Fades from half to full opacity in 500 ms, then REVERSE with one repeat plays it back,
        // for about one second in total.
        val animation = AlphaAnimation(0.5f, 1f)
        animation.duration = 500 // 动画持续时间
        animation.repeatMode = Animation.REVERSE
        animation.repeatCount = 1
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                setGasInfo()
            }

            override fun onAnimationEnd(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
        })
        binding.rlSelectKgf.startAnimation(animation)
    }


    /**
     * 计算gas 并设置
     */
    fun setGasInfo() {
        // Needs a non-empty list; it is reached from the animation start after a refresh and from
        // the popup selection.
        val param = gasFeeList[gasType]

        val tokenAmountSol = chainToken?.getAvailableBalance(param.baseFee.toDouble(), 6)
        binding.tvBaseFee.text = "${tokenAmountSol}${chainToken?.symbol}"
        binding.tvBaseFeeUsd.text = chainToken?.getCurrencyBalance(tokenAmountSol!!, 5)

        // The priority fee is scaled by 200000 / 1000000 before formatting to six places, for
        // example 5000 becomes 1000.0.
        val priorityFeeSol = chainToken?.getAvailableBalance(param.priorityFee.toDouble() * 200000 / 1000000, 6)
        binding.tvPriorityFee.text = "${priorityFeeSol}${chainToken?.symbol}"
        binding.tvPriorityFeeUsd.text = chainToken?.getCurrencyBalance(priorityFeeSol!!, 5)

        // The total adds the same scaled priority value to baseFee through BigDecimalUtils, so
        // baseFee 5000 plus 1000.0 gives 6000.0.
        val totalFee =
            BigDecimalUtils.add(
                param.baseFee,
                ((param.priorityFee.toDouble() * 200000 / 1000000).toString())
            )

        val priceSol = chainToken?.getAvailableBalance(totalFee.toDouble(), 6)
        binding.tvTotalFee.text = "${priceSol}${chainToken?.symbol}"
        binding.tvTotalFeeUsd.text = chainToken?.getCurrencyBalance(priceSol!!, 5)

        binding.tvTime.text = param.time
        binding.tvSpeed.text = param.type
        // gasFee is written as a plain string without exponent notation for the base view to use.
        gasFee = totalFee.toPlainString()
    }

    private fun showSelectKgfPop() {
        // The dialog and popup are built only once and later calls reuse them; fresh estimates
        // reach the dialog through refreshData.
        if (null == basePopupView) {
            selectKgfDialog = SelectSolKgfDialog(context, gasFeeList, chainToken, token)
            selectKgfDialog?.setOnItemClickListener(object :
                SelectSolKgfDialog.OnItemClickListener {
                override fun onSelectItemGasFee(position: Int) {
                    // The tapped row position becomes the tier index, and then the display is
                    // recomputed.
                    gasType = position
                    setGasInfo()
                }
            })
            basePopupView = XPopup.Builder(context).asCustom(selectKgfDialog)
        }
        basePopupView?.show()
    }

    private var countDownTimer: CountDownTimer? = null;

    override fun onDestory() {
        LogUtils.e("取消定时器。。。。。。。。。。。。。。")
        // Cancelling ends the cycle; otherwise onFinish would keep restarting the timer and
        // requesting estimates after the view is gone.
        countDownTimer?.cancel()
    }

    private fun startCountDown() {
        // Ticks about once a second for ten seconds, and each tick lowers the bar by 10 and shows
        // the seconds left.
        countDownTimer = object : CountDownTimer(10000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.progressBar.setProgress(binding.progressBar.progress - 10, true)
                binding.tvUpdateTime.text =
                    context.getString(R.string.updated_after, (millisUntilFinished / 1000).toString())
                LogUtils.e("startCountDown", millisUntilFinished.toString())
            }

            override fun onFinish() {
                // Refilling the bar, restarting the timer and requesting new estimates makes the
                // refresh repeat every ten seconds.
                binding.progressBar.progress = 100
                countDownTimer?.start()
                viewModel?.estimatePriorityFees()
            }
        }
        countDownTimer?.start()
    }
}
