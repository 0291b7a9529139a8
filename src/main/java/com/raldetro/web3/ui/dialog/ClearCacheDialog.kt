/*
 * Shows the clear-success layout in a centered popup that closes itself 1500 ms after creation,
 * with no buttons or callbacks.
 */
package com.raldetro.web3.ui.dialog

import android.content.Context
import com.raldetro.web3.R
import com.lxj.xpopup.core.CenterPopupView

class ClearCacheDialog(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_clear_success
    }

    override fun onCreate() {
        super.onCreate()
        delayDismiss(1500)
    }

}
