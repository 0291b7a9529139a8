/*
 * Shows a bottom sheet for entering a receiving address, with a hint whose first character is
 * colored red. The group button calls the caller's selectAddress hook, and an address chosen there
 * can be written back into the field through setAddress. Confirming with a non-empty field passes
 * the text to addressCallback and closes the sheet; an empty field shows a toast instead.
 */
package com.raldetro.web3.ui.dialog

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.FragmentActivity
import com.raldetro.web3.R
import com.raldetro.web3.databinding.DialogSetExchangeAddressBinding
import com.raldetro.web3.ext.color
import com.raldetro.web3.ext.onClick
import com.raldetro.web3.ext.string
import com.raldetro.web3.ext.toast
import com.lxj.xpopup.core.BottomPopupView

class SetExchangeAddressDialog(
    private val activity: FragmentActivity,
    private val addressCallback: (address: String) -> Unit,
    private val selectAddress: () -> Unit,
) :
    BottomPopupView(activity) {

    /**
     * Bound in onCreate, so setAddress must not be called before the popup has been created, or
     * the lateinit access throws.
     */
    lateinit var mBinding: DialogSetExchangeAddressBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_set_exchange_address
    }

    override fun onCreate() {
        super.onCreate()
        mBinding = DialogSetExchangeAddressBinding.bind(popupImplView)
        val spannableString = SpannableString(string(this, R.string.conversion_input_address_hint))
        // The span covers characters 0 to 1 exclusive, so only the first character of the hint
        // changes color.
        spannableString.setSpan(
            ForegroundColorSpan(color(this, R.color.color_ce2020)),
            0,
            1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mBinding.tvTips.text = spannableString
        mBinding.ibGroup.onClick {
            this.selectAddress()
        }
        mBinding.ibClose.onClick {
            dismiss()
        }
        mBinding.bntConfirm.onClick {
            // Only the empty string is rejected; whitespace-only input is not trimmed and still
            // reaches the callback.
            if (mBinding.edAddress.text.toString().isNotEmpty()) {
                addressCallback(mBinding.edAddress.text.toString())
                dismiss()
            } else {
                toast(string(this, R.string.input_payment_address))
            }
        }
    }

    /**
     * 设置收款地址
     */
    fun setAddress(address: String) {
        mBinding.edAddress.setText(address)
        // Moves the cursor to the end of the inserted address.
        mBinding.edAddress.setSelection(address.length)
    }
}
