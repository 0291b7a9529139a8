/*
 * Centered confirmation popup for a USDT swap that shows the amount. A confirm tap is reported to
 * an optional listener before the popup closes itself, while cancel only closes it.
 */
package com.raldetro.web3.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.raldetro.web3.R
import com.raldetro.web3.ext.onClick
import com.lxj.xpopup.core.CenterPopupView

class UsdtSwapConfrimDialog(context: Context, private var swapAmount: String) :
    CenterPopupView(context) {
    private var onClickListener: OnClickListener? = null

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.bnt_cancel).onClick {
            dismiss()
        }
        findViewById<View>(R.id.bnt_confirm).onClick {
            // The listener runs before dismiss. With no listener set, confirm simply closes the
            // dialog.
            onClickListener?.onConfirm()
            dismiss()
        }
        // The same amount string fills both placeholders of the format resource.
        findViewById<TextView>(R.id.tv_usdt_swap_number).text=context.getString(R.string.dialog_discover_swap_usdt_amount,swapAmount,swapAmount)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_usdt_swap_confrim
    }

    fun setOnClickListener(listener: OnClickListener?) {
        onClickListener = listener
    }

    interface OnClickListener {
        fun onConfirm()
    }
}
