/*
 * Lets the user choose how much of a token to approve for a swap: unlimited, the full available
 * balance, or a typed amount. It then asks ExchangeViewModel to build the approve transaction and
 * opens the confirm screen with the result. The chosen mode lives in `type`. The Max and Unlimited
 * clicks and the field's focus listener change it, and initSelectTextView repaints the UI to
 * match. A TextWatcher on the amount field checks each edit and enables or disables the confirm
 * button.
 */
package com.raldetro.web3.ui.exchange

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.raldetro.web3.R
import com.raldetro.web3.databinding.ActivityExchangeAuthBinding
import com.raldetro.web3.ext.dismissLoading
import com.raldetro.web3.ext.jump
import com.raldetro.web3.ext.onClick
import com.raldetro.web3.ext.setVisible
import com.raldetro.web3.ext.showLoading
import com.raldetro.web3.model.ChainModel
import com.raldetro.web3.model.TokenContract
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.utils.CoinConvertUtils
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

/**
 * 兑换页  授权页面
 */
class ExchangeAuthActivity : BaseActivity<ActivityExchangeAuthBinding>() {
    private val viewModel: ExchangeViewModel by viewModels()
    /**
     * Starts at 1, so the call from initView runs the branch that does not read tokenContract,
     * which is assigned only on the next line.
     */
    private var type = 1   //0最大   1无限制   -1自定义
    private lateinit var tokenContract: TokenContract
    private lateinit var chainModel: ChainModel
    /**
     * The lowest amount, in display units, that a typed value must reach. It is compared as a
     * Double in afterTextChanged.
     */
    private var authAmount  = "0"
    override fun initView() {
        initTitle("")
        initSelectTextView()
        // The !! makes the screen throw if the caller leaves out these extras.
        tokenContract = intent.extras?.getParcelable("tokenContract")!!
        chainModel = intent.extras?.getParcelable("chain")!!
        authAmount = intent.extras?.getString("authAmount","0")!!
        binding.tvAuthToken.text = tokenContract.currencyShortName
        binding.tvBalance.text = getString(R.string.balance, tokenContract.availableBalance_2)
    }

    override fun initData() {
        // Each approve result is forwarded along with the field's current text as "amount". In
        // unlimited mode that text is the unlimited label, not a number.
        viewModel.swapApprove.observe(this) {
            val bundle = Bundle()
            bundle.putParcelable("tokenContract", tokenContract)
            bundle.putParcelable("chain", chainModel)
            bundle.putParcelable("swapApprove", it)
            bundle.putString("amount", binding.etAuthNumber.text.toString())
            jump(this, ExchangeConfrimAuthActivity::class.java, bundle)
        }
        viewModel.isLoading.observe(this){
            if (it){
                showLoading(this)
            }else{
                dismissLoading(this)
            }
        }
    }

    override fun setListener() {
        binding.bntConfirm.onClick {
            val amount = if (type == 1) {
                // 2^256 − 1, the largest unsigned 256-bit value, is sent as the unlimited
                // allowance. shiftLeft(256) gives 2^256, and subtracting one leaves all 256 bits
                // set.
                BigDecimal(BigInteger.ONE.shiftLeft(256) - BigInteger.ONE)
            } else {
                // Max mode and custom mode both send the typed text, converted with
                // currencyPrecision. Rounding up to scale 0 removes any fraction, so a converted
                // value of 1.2 becomes 2.
                CoinConvertUtils.toCoin(binding.etAuthNumber.text.toString(), tokenContract.currencyPrecision).stripTrailingZeros().setScale(0, RoundingMode.UP)
            }
            val tokenContractAddress = chainModel.tokenContractAddress!!
            viewModel.swapApproveTransaction(tokenContract,tokenContractAddress,amount)
        }
        binding.tvMax.onClick {
            type = 0
            initSelectTextView()
        }
        binding.tvUnlimited.onClick {
            type = 1
            initSelectTextView()
        }
        // Focusing the field while it shows the unlimited label clears it and switches to custom
        // mode (-1), which greys out both choices.
        binding.etAuthNumber.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && binding.etAuthNumber.text.toString() == getString(R.string.exchange_auth_unlimited)) {
                binding.etAuthNumber.setText("")
                type = -1
                initSelectTextView()
            }
        }
        binding.etAuthNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val inputStr = s.toString()
                if (inputStr != getString(R.string.exchange_auth_unlimited)) {
                    if (inputStr.isEmpty() || (inputStr.toDoubleOrNull() ?: 0.0) == 0.0) {
                        binding.tvAuthTips.setVisible(true)
                        binding.bntConfirm.isEnabled = false
                        binding.tvAuthTips.text = getString(R.string.exchange_auth_tip3)
                        binding.bntConfirm.setBackgroundResource(R.drawable.bg_solid_ecedf3_20dp)
                        binding.bntConfirm.setTextColor(ContextCompat.getColor(this@ExchangeAuthActivity,R.color.color_878B99))
                        return
                    } else if(inputStr.toDouble() < authAmount.toDouble()) {
                        binding.tvAuthTips.setVisible(true)
                        binding.bntConfirm.isEnabled = false
                        binding.tvAuthTips.text = getString(R.string.exchange_auth_tip4)
                        binding.bntConfirm.setBackgroundResource(R.drawable.bg_solid_ecedf3_20dp)
                        binding.bntConfirm.setTextColor(ContextCompat.getColor(this@ExchangeAuthActivity,R.color.color_878B99))
                        return
                    } else {
                        binding.tvAuthTips.setVisible(false)
                    }
                }else{
                    // The unlimited label keeps the tip visible and falls through to enable
                    // confirm. The tip's text comes from initSelectTextView.
                    binding.tvAuthTips.setVisible(true)
                }
                binding.bntConfirm.isEnabled = true
                binding.bntConfirm.setBackgroundResource(R.drawable.bnt_background_20dp)
                binding.bntConfirm.setTextColor(ContextCompat.getColor(this@ExchangeAuthActivity,R.color.black))

            }
        })
    }

    private fun initSelectTextView() {
        when (type) {
            0 -> {  //max
                binding.tvMax.setTextColor(ContextCompat.getColor(this, R.color.black))
                binding.tvUnlimited.setTextColor(ContextCompat.getColor(this, R.color.color_5F6277))
                // setText fires the TextWatcher, so the balance value is checked against
                // authAmount straight away.
                binding.etAuthNumber.setText(tokenContract.availableBalance_2)
                binding.tvAuthTips.text = getString(R.string.exchange_auth_tip2)
            }
            1 -> {   //无限
                binding.tvMax.setTextColor(ContextCompat.getColor(this, R.color.color_5F6277))
                binding.tvUnlimited.setTextColor(ContextCompat.getColor(this, R.color.black))
                // This also fires the TextWatcher, which takes the unlimited branch and enables
                // confirm.
                binding.etAuthNumber.setText(getString(R.string.exchange_auth_unlimited))
                binding.tvAuthTips.text = getString(R.string.exchange_auth_tip1)
            }
            else -> {
                binding.tvMax.setTextColor(ContextCompat.getColor(this, R.color.color_5F6277))
                binding.tvUnlimited.setTextColor(ContextCompat.getColor(this, R.color.color_5F6277))
            }
        }
    }
}
