/*
 * Lets the user type a receive amount in either the token or the stored currency, shows the
 * converted counterpart as they type, and returns both amounts with the chosen direction to the
 * caller. initData reads the token, direction and starting amounts from the intent extras. The
 * text watcher keeps toAmount in step with the input, and confirm sends fromAmount, toAmount and
 * swithFlag back through setResult.
 */
package com.raldetro.web3.ui.home.transfer

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import com.raldetro.web3.R
import com.raldetro.web3.databinding.ActivitySetReceiveAmountBinding
import com.raldetro.web3.db.model.Token
import com.raldetro.web3.ext.onClick
import com.raldetro.web3.ext.toast
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.utils.AppUtils
import com.raldetro.web3.utils.CoinConvertUtils
import com.raldetro.web3.utils.DensityUtils
import com.raldetro.web3.utils.MMKVUtils

class SetReceiveAmountActivity : BaseActivity<ActivitySetReceiveAmountBinding>() {

    private var fromAmount = "0"//发送数
    private var toAmount = "0"//接收数
    /**
     * True means the input is in token units and the converted value is in the stored currency;
     * false swaps the two.
     */
    private var swithFlag = true//切换标识
    private lateinit var token: Token

    override fun initView() {
        initTitle(getString(R.string.account_collection))
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // The non-null assertions throw if the launching intent has no extras or no token, so
        // callers must always supply it.
        token = intent.extras!!.getParcelable<Token>("token")!!
        swithFlag = intent.extras!!.getBoolean("swithFlag", true)
        fromAmount = intent.extras!!.getString("fromAmount", "0")!!
        toAmount = intent.extras!!.getString("toAmount", "0")!!

        binding.etFromAmount.requestFocus()


        setReceiveInfo()
        // Limit the input width to the space left beside the symbol label
        binding.llFromView.post {
            binding.etFromAmount.maxWidth = binding.llFromView.measuredWidth - binding.tvSymbol.measuredWidth - DensityUtils.dp2px(this, 5f)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setReceiveInfo() {
        if (swithFlag) {
            binding.tvSymbol.text = token.symbol
            binding.tvToAmount.text = toAmount + " " + MMKVUtils.getCurrency()
        } else {
            binding.tvSymbol.text = MMKVUtils.getCurrency()
            binding.tvToAmount.text = toAmount + " " + token.symbol
        }

        binding.etFromAmount.setText(fromAmount)
    }

    override fun setListener() {

        binding.llAmount.onClick {
            AppUtils.showSoft(this, binding.etFromAmount)
        }

        binding.bntConfirm.onClick {
            fromAmount = binding.etFromAmount.text.toString()
            // Empty, zero or non-numeric input is rejected; "abc" parses to null, falls back to
            // 0.0 and shows the hint.
            if (fromAmount.isEmpty() || (fromAmount.toDoubleOrNull() ?: 0.0) == 0.0) {
                toast(getString(R.string.receive_set_amount_hint))
                return@onClick
            }
            val intent = Intent(this, PaymentSetAmountCodeActivity::class.java)
            intent.putExtra("fromAmount", fromAmount)
            intent.putExtra("toAmount", toAmount)
            intent.putExtra("swithFlag", swithFlag)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        binding.swithIv.onClick {
            swithFlag = !swithFlag
            // The previous converted value becomes the new input, so the watcher recomputes
            // toAmount in the new direction and the two amounts stay paired.
            binding.etFromAmount.setText(toAmount)
            binding.tvSymbol.text = if (swithFlag) token.symbol else MMKVUtils.getCurrency()

        }

        binding.etFromAmount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                if (text.isEmpty() || (text.toDoubleOrNull() ?: 0.0) == 0.0) {
                    // The label names the target unit: the currency when typing tokens, the token
                    // symbol when typing currency.
                    val currency = if (swithFlag) MMKVUtils.getCurrency() else token.symbol
                    toAmount = "0"
                    binding.tvToAmount.text = "0.00 $currency"

                } else {
                    if (swithFlag) {
                        // toAmount stores the converted string that confirm later returns
                        // unchanged.
                        toAmount = token.getCurrencyBalance(text, unitIsGone = false)
                        binding.tvToAmount.text = toAmount + " " + MMKVUtils.getCurrency()
                    } else {
                        toAmount = CoinConvertUtils.getTokenAmountToCurrency(text, token)
                        binding.tvToAmount.text = toAmount + " " + token.symbol
                    }

                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

    }


}
