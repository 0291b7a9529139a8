/*
 * Bottom sheet for entering a receiving address on one chain. The field starts with the given
 * address. Confirm trims the input, checks it with WalletManager against the coin type whose value
 * is chainIndex, and passes it to the listener only when it is valid. The address book icon asks
 * the listener to open the address book, and a chosen address can then be put back in with
 * setAddress.
 */
package com.raldetro.web3.ui.dialog

import android.app.Activity
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView

import com.raldetro.web3.R
import com.raldetro.web3.core.manager.WalletManager
import com.raldetro.web3.ext.toast
import com.lxj.xpopup.core.BottomPopupView

import wallet.core.jni.CoinType

class ReceiveAddressDialog(
    private var context: Activity,
    private var chainIndex: Int,
    private var receiveAddress: String?
) : BottomPopupView(context) {

    private var onItemClickListener: OnItemClickListener? = null
    private lateinit var etAddress: EditText

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_receive_address
    }

    override fun onCreate() {
        super.onCreate()
        // Keeps the keyboard from opening on its own when the sheet appears.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        etAddress = findViewById<EditText>(R.id.et_address)
        findViewById<Button>(R.id.bnt_confirm).setOnClickListener {
            val address: String = etAddress.text.toString().trim()
            val isEffectiveAddress = WalletManager.instance()
                .isValidAddress(CoinType.createFromValue(chainIndex), address)
            // An invalid address shows a hint toast and leaves the sheet open so the user can
            // correct it.
            if (!isEffectiveAddress) {
                toast(context.getString(R.string.input_receive_address_error_hint))
                return@setOnClickListener
            }
            onItemClickListener?.onConfirm(address)
            dismiss()
        }
        findViewById<ImageView>(R.id.selectAddressIv).setOnClickListener {
            onItemClickListener?.onJumpAddressBook()
        }
        // receiveAddress must not be null here, or the !! throws.
        setAddress(address = receiveAddress!!)
    }

    /**
     * Needs onCreate to have run, since etAddress is lateinit. It places the cursor after the last
     * character, so "abc" leaves the cursor at 3.
     */
    fun setAddress(address: String) {
        etAddress.setText(address)
        etAddress.setSelection(address.length)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    interface OnItemClickListener {
        fun onConfirm(address: String)
        fun onJumpAddressBook()
    }

}
