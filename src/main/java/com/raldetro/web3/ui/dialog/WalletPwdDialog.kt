/*
 * Bottom sheet that asks for the wallet password on a custom keypad and lets the caller proceed
 * only when the entry matches the stored value. The stored hash is read once when the sheet is
 * created. Each finished entry is SHA-256 hashed and compared with it, and a mismatch shows an
 * error toast and clears the keypad for another try.
 */
package com.raldetro.web3.ui.dialog

import android.content.Context
import android.widget.ImageView
import com.raldetro.web3.R
import com.raldetro.web3.ext.sha256
import com.raldetro.web3.ext.toast
import com.raldetro.web3.utils.MMKVUtils
import com.raldetro.web3.view.OnPasswordInputFinish
import com.raldetro.web3.view.PopPasswordView
import com.lxj.xpopup.core.BottomPopupView

class WalletPwdDialog(context: Context) : BottomPopupView(context) {
    private var onPwdverifyListener: OnPwdverifyListener? = null


    override fun onCreate() {
        super.onCreate()
        val closeBnt = findViewById<ImageView>(R.id.closeIv)
        closeBnt.setOnClickListener {
            dismiss()
        }
        // Read once in onCreate, so a password change made while the sheet is open is not seen.
        val walletPwd = MMKVUtils.getPassword()
        val keyboardView = findViewById<PopPasswordView>(R.id.keyboardView)
        keyboardView.setOnFinishInput(object : OnPasswordInputFinish {
            override fun inputFinish(password:String) {
                // The comparison is a plain string comparison, so the stored value must use the
                // same text encoding that sha256() returns.
                if(walletPwd!= password.sha256()){
                    val inputWalletPassword = context.getString(R.string.password_error)
                    toast(inputWalletPassword)
                    keyboardView.clearData()
                    // Returning here keeps the sheet open and leaves the listener uncalled after a
                    // wrong entry.
                    return;
                }
                // Confirm fires only on a match, and before the sheet dismisses.
                onPwdverifyListener?.onConfirm()
                dismiss()
            }
        })

    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_wallet_pwd
    }

    fun setOnItemClickListener(listener: OnPwdverifyListener?) {
        onPwdverifyListener = listener
    }

    interface OnPwdverifyListener {
        fun onConfirm()
    }


}
