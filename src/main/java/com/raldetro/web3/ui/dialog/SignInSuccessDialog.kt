/*
 * Centered popup for a completed sign-in that has no buttons or listener and closes itself 1500 ms
 * after it is created.
 */
package com.raldetro.web3.ui.dialog

import android.content.Context
import com.raldetro.web3.R
import com.lxj.xpopup.core.CenterPopupView

class SignInSuccessDialog(context: Context) : CenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        delayDismiss(1500)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_sign_in_success
    }

}
