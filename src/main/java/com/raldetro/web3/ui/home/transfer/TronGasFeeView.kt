/*
 * Shows the network fee for a TRON transfer and lets contract-token transfers rent energy in place
 * of paying for it. Account resources and chain parameters are requested once when data loads.
 * After that, a valid address, an amount edit or turning the switch on starts a fee estimate, and
 * the estimate sets gasFee and the fee text. If the switch is on and energy falls short, a rental
 * request follows, and its reply replaces gasFee with the rental price plus any bandwidth TRX. The
 * observers share the resource balances, the fee without rental, the bandwidth TRX and the last
 * rental reply, and sendTransaction reads that reply.
 */
package com.raldetro.web3.ui.home.transfer

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.raldetro.web3.R
import com.raldetro.web3.core.chain.tron.Fee
import com.raldetro.web3.core.chain.tron.TronViewModel
import com.raldetro.web3.core.chain.tron.conf.ChainParameterManager
import com.raldetro.web3.core.manager.WalletManager
import com.raldetro.web3.databinding.TransferGasTronViewBinding
import com.raldetro.web3.ext.setVisible
import com.raldetro.web3.ext.toast
import com.raldetro.web3.model.EnergyRentData
import com.raldetro.web3.model.TransactionParam
import com.raldetro.web3.utils.BigDecimalUtils
import com.raldetro.web3.utils.CoinConvertUtils
import com.raldetro.web3.utils.LogUtils
import wallet.core.jni.CoinType

class TronGasFeeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseGasFeeView<TronViewModel>(context, attrs, defStyleAttr) {

    private val binding =
        TransferGasTronViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * One instance is passed to getChainParameter and to every estimateFee call; the fee observer
     * reads its transactionFee and energyFee as per-unit prices.
     */
    private val chainParameterManager by lazy { ChainParameterManager() }
    /**
     * Remaining bandwidth units, set by the resourceInfo observer; it stays 0 until that arrives,
     * so any earlier fee counts as payable.
     */
    private var bandwidthBalance = 0L
    private var energyBalance = 0L
    /**
     * Suns owed without rental, counting only the bandwidth and energy parts the balances can't
     * cover; switching rental off puts this back into gasFee.
     */
    private var notRentTotalGasFee = 0L
    /**
     * TRX text for uncovered bandwidth, added to the rental price because rental covers energy
     * only.
     */
    private var needBandwidthTrx = "0"
    /**
     * Last successful rental reply; when it is set and the switch is on, sendTransaction goes
     * through uploadEnergyRentHash. Each new contract-token estimate clears it.
     */
    private var energyRentData: EnergyRentData? = null
    override fun initView() {
        // An empty contract address means native TRX, which gets no rental switch.
        binding.llEnergyRentSwith.visibility = if (token.contractAddress!!.isEmpty()) View.GONE else View.VISIBLE
        // The struck-through text shows the non-rental fee beside the rental fee.
        binding.tvOriginalGasFee.paint.flags = (Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG)
    }

    override fun initData() {
        viewModel?.resourceInfo?.observe(lifecycleOwner) {
            // Free plus staked bandwidth minus what is used, e.g. 600 + 0 - 100 - 0 = 500 units.
            bandwidthBalance = it.freeNetLimit + it.netLimit - it.freeNetUsed - it.netUsed
            energyBalance = it.energyLimit - it.energyUsed
        }

        viewModel?.fee?.observe(lifecycleOwner) {
            val total = it.sumOf { fee -> fee.feeInSuns }
            val bandWidth = it.firstOrNull { fee -> fee is Fee.Bandwidth } as? Fee.Bandwidth
            useBandwidth = bandWidth?.points ?: 0
            val energy = it.firstOrNull { fee -> fee is Fee.Energy } as? Fee.Energy
            useEnergy = energy?.required ?: 0
            if (token.contractAddress!!.isNotEmpty()) {
                notRentTotalGasFee = 0L
                needBandwidthTrx = "0"
                energyRentData = null
                val energyFee = it.firstOrNull { fee -> fee is Fee.Energy }?.feeInSuns ?: 0L
                val bandwidthFee = it.firstOrNull { fee -> fee is Fee.Bandwidth }?.feeInSuns ?: 0L
                // Bandwidth is charged only when its fee exceeds what the balance can pay for,
                // e.g. balance 500 at transactionFee 1000 covers up to 500000 suns.
                if (bandwidthFee > bandwidthBalance * chainParameterManager.transactionFee) {
                    notRentTotalGasFee = bandwidthFee.toLong()
                    needBandwidthTrx = chainToken?.getAvailableBalance(bandwidthFee.toDouble())!!
                }

                // The energy part adds to the total only when the balance can't cover it; a part
                // that is covered adds nothing.
                if (energyFee > energyBalance * chainParameterManager.energyFee) {
                    notRentTotalGasFee += energyFee.toLong()
                }
                gasFee = notRentTotalGasFee.toString()
                binding.tvEstimateGas.text =
                    "${chainToken?.getAvailableBalance(notRentTotalGasFee.toDouble())} TRX≈${chainToken?.getCurrencyBalance(
                        notRentTotalGasFee.toDouble(), 0.0)}"

                LogUtils.e(TAG, "gasFee:" + gasFee + "----" + chainToken?.getAvailableBalance(notRentTotalGasFee.toDouble()))
                // Dividing the fee by the unit price gives energy units: 4200000 / 420 = 10000,
                // minus a balance of 2000 leaves 8000, so at least 32000 is requested.
                if (energyFee > energyBalance * chainParameterManager.energyFee && binding.swith.isChecked) {
                    val rentEnergyRequired = energyFee / chainParameterManager.energyFee - energyBalance
                    energyRent(if (rentEnergyRequired > 32000L) rentEnergyRequired.toString() else "32000")
                }
            } else {
                // For native TRX the whole estimate is free when bandwidth covers it, else the
                // full total is charged.
                if (total <= bandwidthBalance * chainParameterManager.transactionFee) {
                    binding.tvEstimateGas.text = "0 TRX≈$0"
                    gasFee = "0"
                } else {
                    gasFee = total.toString()
                    binding.tvEstimateGas.text = "${token.getAvailableBalance(total.toDouble())} TRX≈${token.getCurrencyBalance(total.toDouble(), 0.0)}"
                }
                LogUtils.e(TAG, "gasFee:" + gasFee + "----" + token.getTokenBalance(total.toDouble(), 0.0))
            }
        }

        // Hides the spinner, then handles the rental reply.
        viewModel?.energyRent?.observe(lifecycleOwner) {
            binding.progressBar.setVisibility(GONE)
            // Code 100 is success; the reply is applied only if the switch is still on, since it
            // may have been turned off while waiting.
            if (it.resCode == 100) {
                // 能量租赁数据
                if (binding.swith.isChecked) {
                    energyRentData = it.data
                    binding.tvOriginalGasFee.text = "${chainToken?.getAvailableBalance(gasFee.toDouble())} TRX≈${chainToken?.getCurrencyBalance(gasFee.toDouble(), 0.0)}"
                    binding.tvEnergyRentFee.text =
                        "${BigDecimalUtils.add(it.data.pledgeTrxNum, needBandwidthTrx).toPlainString()} TRX≈${chainToken?.getCurrencyBalance(
                            BigDecimalUtils.add(it.data.pledgeTrxNum, needBandwidthTrx).toPlainString())}"
                    // From here gasFee holds the rental price plus bandwidth TRX, converted with
                    // chainToken's decimals, in place of the suns value.
                    gasFee = CoinConvertUtils.toCoin(BigDecimalUtils.add(it.data.pledgeTrxNum, needBandwidthTrx).toPlainString(),
                        chainToken?.decimals!!).toPlainString()
                }
            } else {
                (context as Activity).runOnUiThread {
                    // Codes 101, 124 and 121 are shown as too little TRX; any other code shows the
                    // server's message.
                    if (it.resCode == 101|| it.resCode== 124||it.resCode==121) {
                        toast("TRX" + context.getString(R.string.insufficient_balance))
                    } else {
                        toast(it.resMsg)
                    }
                    // Unchecking fires the switch listener, which hides the rental view and puts
                    // the non-rental fee back into gasFee.
                    binding.swith.isChecked = false
                }
            }
        }
        // 获取资源信息
        viewModel?.getAccountResource(token.ownerAddress)
        // Both requests are made once here; later estimates reuse these results.
        viewModel?.getChainParameter(chainParameterManager)
    }

    override fun setListener() {
        etAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val currentAddress = s.toString().trim()
                // Estimates only once the text is a valid TRON address, so partial input sends no
                // request.
                if (WalletManager.instance().isValidAddress(CoinType.TRON, currentAddress)) {
                    estimatFee()
                }
            }
        })

        etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // An amount change re-estimates only with a valid address, but the currency value
                // below updates either way.
                if (WalletManager.instance().isValidAddress(CoinType.TRON, etAddress.text.toString().trim())) {
                    estimatFee()
                }
                val str = s.toString()
                if (str.isEmpty()) {
                    tvUsdAmount?.setVisible(false)
                } else {
                    tvUsdAmount?.setVisible(true)
                    tvUsdAmount?.text = token.getCurrencyBalance(str)
                }
            }
        })

        binding.swith.setOnCheckedChangeListener { _, isChecked ->
            LogUtils.e(TAG, "swith---" + isChecked)
            // Turning rental on re-estimates so the fee observer can ask for rental; turning it
            // off needs no new request.
            if (isChecked) {
                binding.llEnergyRentView.setVisibility(VISIBLE)
                if (WalletManager.instance().isValidAddress(CoinType.TRON, etAddress.text.toString().trim())) {
                    estimatFee()
                }
            } else {
                binding.llEnergyRentView.setVisibility(GONE)
                gasFee = notRentTotalGasFee.toString()
            }
        }
    }

    /**
     * 预估手续费
     */
    private fun estimatFee() {
        // An empty amount is sent as "0" so an estimate can still be made before the amount is
        // typed.
        viewModel?.estimateFee(chainParameterManager, TransactionParam(token.ownerAddress, token.contractAddress!!, etAddress.text.toString().trim(),
            if (etAmount.text.toString().isEmpty()) "0" else etAmount.text.toString(), token.decimals, token.accountId))
    }

    /**
     * 能量租赁
     */
    private fun energyRent(energyNumber: String) {
        viewModel?.energyRent(token.ownerAddress, energyNumber)
    }

    override fun sendTransaction(transferAmount: String, isGasPoolTransaction: Boolean, sendType: Int) {

        // Uses the transferAmount passed in, not the amount field.
        val transactionParam = TransactionParam(token.ownerAddress, token.contractAddress!!, etAddress.text.toString().trim(), transferAmount, token.decimals, token.accountId)
        if (energyRentData != null && binding.swith.isChecked) {
            viewModel?.uploadEnergyRentHash(energyRentData!!, transactionParam)
        } else {
            viewModel?.sendTransaction(transactionParam)
        }
    }

    override fun onDestory() {
    }
}
